/*
 * Builds or accepts a target object and caches its public methods for lookup and invocation by
 * name. One constructor makes runtime components through a public constructor that takes a
 * ComponentContainer. The other uses a no-argument constructor or takes an existing object as it
 * is. After construction, getMethod and invokeEvent only read methodMap, and both return null when
 * object is null.
 */
package com.calnero.reflection;

import com.e4a.runtime.components.ComponentContainer;
import com.calnero.util.Log_e4a;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 快速实现 函数绑定 , 把给定类的成员方法当作 事件函数使用 ---------java-----------
 */
public class JavaReflection {
    public Object object;
    /**
     * Filled once by a constructor and keyed by position in the getMethods array. Overloads share
     * a name under different keys.
     */
    private final Map<Integer, Method> methodMap = new HashMap<>();

    /**
     * 系统类  e4a元件
     *
     * @param object 字符串类名 或者类
     */
    public JavaReflection(Object object, ComponentContainer container) {
        try {
            Class<?> systemClass;
            Constructor<?> constructor;
            if (object instanceof Class) {
                systemClass = (Class<?>) object;
                // getConstructor finds only a public constructor taking exactly
                // ComponentContainer. If there is none, it throws and object ends up null.
                constructor = systemClass.getConstructor(ComponentContainer.class);
                constructor.setAccessible(true);
                this.object = constructor.newInstance(container);
            } else if (object instanceof String) {
                String className = (String) object;
                systemClass = Class.forName(className);
                constructor = systemClass.getConstructor(ComponentContainer.class);
                constructor.setAccessible(true);
                this.object = constructor.newInstance(container);
            } else
                return;
            Method[] methodArray = systemClass.getMethods(); //这样不能引用到内部类--核心
            for (int i = 0, l = methodArray.length; i < l; i++) {
                methodArray[i].setAccessible(true);
                methodMap.put(i, methodArray[i]);
            }
        } catch (Throwable e) {
            this.object = null;
            Log_e4a.d("反射_获取方法列表错误 ", "出现严重错误!" + e.getMessage());
        }
    }

    /**
     * java类
     *
     * @param object 字符串类名 或者类
     */
    public JavaReflection(Object object) {
        try {
            Class<?> systemClass = null;
            if (object instanceof Class) {
                systemClass = (Class<?>) object;
                // Unlike the container constructor, this one accepts a private no-argument
                // constructor.
                Constructor<?> constructor = systemClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                this.object = constructor.newInstance();
            } else if (object instanceof String) {
                String className = (String) object;
                systemClass = Class.forName(className);
                Constructor<?> constructor = systemClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                this.object = constructor.newInstance();
            } else {
                this.object = object;
                // A null argument throws here, and the catch clears object.
                systemClass = object.getClass();
            }
            Method[] methodArray = systemClass.getMethods(); // 这样不能引用到内部类--核心
            for (int i = 0, l = methodArray.length; i < l; i++) {
                methodArray[i].setAccessible(true);
                methodMap.put(i, methodArray[i]);
            }
        } catch (Throwable e) {
            this.object = null;
            Log_e4a.d("反射_获取方法列表错误 ", "出现严重错误!" + e.getMessage());
        }
    }

    /**
     * @param name 注意我存储的方法名是原始的方法名,如果用IDE混淆了这不适用!
     * @return 返回所查找的方法
     */
    public Method getMethod(String name) {
        if (null != object) {
            // The first name match in map iteration order wins, whatever its parameter types.
            for (Integer key : methodMap.keySet()) {
                if (methodMap.get(key).getName().equals(name)) {
                    return methodMap.get(key);
                }
            }
        }
        return null;
    }

    /**
     * @param eventName 方法名,注意我存储的方法名是原始的方法名,如果用IDE混淆了这不适用!
     * @param args      需要的参数
     * @return 事件存在则返回值 , 否则返回null
     */
    public Object invokeEvent(String eventName, Object... args) {
        if (null != object) {
            for (Integer key : methodMap.keySet()) {
                if (methodMap.get(key).getName().equals(eventName)) {
                    try {
                        // A failed call, whether from wrong arguments or an exception inside the
                        // method, is logged, and the loop tries the next method with the same
                        // name.
                        return methodMap.get(key).invoke(object, args);
                    } catch (Throwable e) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        PrintWriter writer = new PrintWriter(stream);
                        e.printStackTrace(writer);
                        writer.close();
                        Log_e4a.d("出现异常", new String(stream.toByteArray()));
                    }
                }
            }
        }
        // Reached when no method matches or each matching call failed. Void methods also return
        // null, so null does not show which of these happened.
        return null;
    }
}
