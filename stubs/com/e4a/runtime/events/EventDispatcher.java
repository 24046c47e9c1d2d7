// Stand-in for the E4A runtime (the host app's own classes); not shipped in the library's jar.
package com.e4a.runtime.events;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class EventDispatcher {
    /**
     * Delivers the event by calling component's public method eventName with args. What that
     * method throws comes out of here.
     */
    public static void dispatchEvent(Object component, String eventName, Object... args) throws Throwable {
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals(eventName) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                try {
                    method.invoke(component, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return;
            }
        }
    }
}
