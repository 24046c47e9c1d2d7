/*
 * Tests EventHandlerClosure and JavaReflection, which call public methods by name on a target
 * given as a Class, a class name or an instance. Before each test, Log_e4a is switched on and
 * routed into a list, so errors the helpers swallow can be checked by their text; afterwards it is
 * switched off. The last test has JavaReflection build components for a 窗口Impl, which needs
 * mainActivity running first.
 */
package com.calnero.reflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calnero.activity.impl.RelativeLayoutsImpl;
import com.calnero.util.Log_e4a;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.impl.android.窗口Impl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReflectionTest {
    public static class Greeter {
        /**
         * The constructor is private, yet Class and class-name targets still yield an instance
         * that answers hello.
         */
        private Greeter() {
        }

        public String hello(String name) {
            return "hi " + name;
        }

        public void fail() {
            throw new IllegalStateException("broken");
        }
    }

    private final List<String> log = new ArrayList<>();

    @Before
    public void logOn() {
        Log_e4a.开启全部日志(true);
        Log_e4a.setLogs(log::add);
    }

    @After
    public void logOff() {
        Log_e4a.开启全部日志(false);
        Log_e4a.setLogs(null);
    }

    @Test
    public void closureCallsPublicMethodsByName() {
        // Each form of target (class, name, instance) must resolve the same method and give the
        // same result.
        for (Object target : new Object[]{Greeter.class, Greeter.class.getName(), new Greeter()}) {
            EventHandlerClosure closure = new EventHandlerClosure(target);
            assertEquals("hello", closure.getMethod("hello").getName());
            assertEquals("hi Ann", closure.invokeEvent("hello", "Ann"));
        }
        EventHandlerClosure closure = new EventHandlerClosure(new Greeter());
        // An exception thrown inside the method comes back as null, and its message is logged.
        assertNull(closure.invokeEvent("fail"));
        assertTrue(log.get(0).contains("broken"));
        // A wrong argument count also gives null, and the log records IllegalArgumentException.
        assertNull(closure.invokeEvent("hello", 1, 2));
        assertTrue(log.get(1).contains("IllegalArgumentException"));
        assertNull(closure.getMethod("missing"));

        // An unknown class name leaves object null, and calls return null instead of throwing.
        EventHandlerClosure unknown = new EventHandlerClosure("com.calnero.NoSuchClass");
        assertNull(unknown.object);
        assertNull(unknown.invokeEvent("hello", "Ann"));
    }

    @Test
    public void javaReflectionCallsPlainClassesByName() {
        for (Object target : new Object[]{Greeter.class, Greeter.class.getName(), new Greeter()}) {
            JavaReflection reflection = new JavaReflection(target);
            assertEquals("hello", reflection.getMethod("hello").getName());
            assertEquals("hi Bo", reflection.invokeEvent("hello", "Bo"));
        }
        JavaReflection reflection = new JavaReflection(new Greeter());
        assertNull(reflection.invokeEvent("fail"));
        assertTrue(log.get(0).contains("broken"));
        assertNull(new JavaReflection("com.calnero.NoSuchClass").object);
    }

    @Test
    public void javaReflectionMakesComponentsInAWindow() {
        Robolectric.buildActivity(mainActivity.class).setup();
        窗口Impl window = new 窗口Impl();
        // Given a window, both the class and its name produce a RelativeLayoutsImpl whose 宽度 can
        // be set to 42 and read back by name.
        for (Object target : new Object[]{RelativeLayoutsImpl.class, RelativeLayoutsImpl.class.getName()}) {
            JavaReflection reflection = new JavaReflection(target, window);
            assertTrue(reflection.object instanceof RelativeLayoutsImpl);
            reflection.invokeEvent("宽度", 42);
            assertEquals(42, reflection.invokeEvent("宽度"));
        }
        // A target that is not a component, whether an instance or the Greeter class, leaves
        // object null and finds no methods.
        JavaReflection other = new JavaReflection(new Object(), window);
        assertNull(other.object);
        assertNull(other.getMethod("宽度"));
        assertNull(new JavaReflection(Greeter.class, window).object);
    }
}
