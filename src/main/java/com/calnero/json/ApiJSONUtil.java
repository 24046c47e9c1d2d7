/*
 * Converts between objects and JSON through Gson, which is reached only by reflection so the code
 * runs without Gson present. When Gson is missing, fromJson returns null and toJson returns an
 * empty object.
 */
package com.calnero.json;

import com.calnero.util.Log_e4a;

import java.lang.reflect.Method;

import org.json.JSONObject;

public final class ApiJSONUtil {
    private static Class GSON_CLASS;
    /**
     * Stays null when loading or constructing Gson fails; both methods check it.
     */
    private static Object GSON;

    static {
        try {
            GSON_CLASS = Class.forName("com.google.gson.Gson");
            GSON = GSON_CLASS.getConstructor().newInstance();
        } catch (Exception e) {
            Log_e4a.d(
                    ApiJSONUtil.class.getName(),
                    "com.google.gson.Gson不存在!如果你想在调试中了解更多打印信息,你需要引入下依赖");
        }
    }

    /**
     * json 字符串转对象
     *
     * @param jsonStr 字符串
     * @param obj     目标类型
     */
    public static <T> Object fromJson(String jsonStr, Class<T> obj) throws Exception {
        T t = null;
        if (null != GSON) {
            // jsonStr must be non-null here, since its class selects the fromJson overload.
            Method method = GSON_CLASS.getDeclaredMethod("fromJson", jsonStr.getClass(), Class.class);
            t = (T) method.invoke(GSON, jsonStr, obj);
        }
        return t;
    }

    /**
     * 对象转json
     *
     * @return 含有json内容的字符串
     */
    public static String toJson(Object obj) throws Exception {
        if (null != obj && null != GSON) {
            Method method = GSON_CLASS.getDeclaredMethod("toJson", Object.class);
            return (String) method.invoke(GSON, obj);
        }
        // Yields "{}" for a null object or when Gson is missing.
        return new JSONObject().toString();
    }
}
