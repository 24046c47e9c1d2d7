/*
 * Sends named events or method calls to e4a components and catches every Throwable, so a failing
 * handler is logged, if enabled, instead of propagating. dispatchEvent forwards to the runtime's
 * own dispatcher, and dispatchEventAsync runs it at once or posts it to HANDLER. methodCall finds,
 * or on first use creates, an EventHandlerClosure for the target and invokes the named event
 * through it.
 */
package com.calnero.util;

import android.os.Handler;

import com.calnero.reflection.EventHandlerClosure;

import java.util.HashMap;
import java.util.Map;

/**
 *	事件派发器 
 */
public final class EventDispatcher  {
	/**
	 * Errors print only when this is true and Log_e4a's own print switch is also on.
	 */
	public static boolean IS_PRINT_ERR = false;//是否开启错误信息的打印
	public static boolean IS_PRINT_DISPATCHEVENT = false;

	/**
	 * The no-argument Handler binds to the looper of the thread that first initializes this class,
	 * so posted dispatches run on that thread.
	 */
	private static final Handler HANDLER = new Handler();//构建一个HANDLER
	/**
	 * Entries are keyed by the object itself and never removed, so only equal objects share a
	 * closure.
	 */
	private static Map<Object, EventHandlerClosure> registry = new HashMap<Object, EventHandlerClosure>();
	
	/**
	 * 注册事件闭包
	 */
	public static void registerEvent(Object object) {
		registry.put(object, new EventHandlerClosure(object));
	}
	
	static class MethodPassed {
		Object component;
		String eventName;
		Object[] args;

		public MethodPassed(Object[] args, Object component, String eventName) {
			this.args = args;
			this.component = component;
			this.eventName = eventName;
		}
	}
	
	
	/**
	 * 根据isAsync直接运行或通过HANDLER异步运行event派发器
	 * @param component
	 * @param eventName
	 * @param isAsync
	 * @param args
	 */
	public static synchronized void dispatchEventAsync(final Object component,final String eventName, boolean isAsync,final Object... args) {
		// With isAsync false the event runs on the calling thread before this returns. Otherwise
		// this returns at once, and the dispatch runs later under the class lock.
		if (!isAsync) {
			dispatchEvent(component,eventName,args);
		} else {
			HANDLER.post(new Runnable() {
				@Override
				public void run() {
					dispatchEvent(component,eventName,args);
				}
			});
		}
	}
	
	/**
	 * 事件派发器，可以对异常进行捕获，方便寻找bug
	 * @param that
	 * @param eventName
	 * @param args
	 */
	public static synchronized void dispatchEvent(Object that, String eventName,Object... args) {
		try {
			com.e4a.runtime.events.EventDispatcher.dispatchEvent(that, eventName, args);
		} catch (Throwable te) {
			if(IS_PRINT_ERR)
			Log_e4a.d("类库:" + that.getClass().getName() + "_事件名:" + eventName, "出现严重错误!" + te.getMessage(), te);
		}
	}
	

	/**
	 * 缓存闭包,可以进行方法调用，而不是方法的派发
	 * 每个组件将会拥有一个事件闭包(EventHandlerClosure)
	 * 通过调用 methodCall 方法可以快速的实现代码的调用,类似于(反射)
	 */
	public static synchronized Object methodCall(Object that,String eventName,Object...args) {
			try {
				EventHandlerClosure closures = registry.get(that);
				if (closures == null) {
					registerEvent(that);
					closures = registry.get(that);
				}
				return closures.invokeEvent(eventName, args);
			} catch (Throwable te) {
				if(IS_PRINT_ERR)
				Log_e4a.d("类库:" + that.getClass().getName() + "_事件名:" + eventName, "出现严重错误!" + te.getMessage(), te);
			}
			// A null result means either the event returned null or it threw; callers cannot tell
			// the two apart.
			return null;
	}
}
