/*
 * Tests com.calnero.util.EventDispatcher and E4aUtil.methodCall, which call a method on an object
 * by name. dispatchEvent runs the handler at once. dispatchEventAsync also runs it at once when
 * passed false, and posts it to the main looper when passed true. Handler exceptions never escape;
 * they are logged only when IS_PRINT_ERR and Log_e4a's global switch are both on, and both static
 * switches are reset after each test.
 */
package com.calnero.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {
    public static class Button {
        final List<String> events = new ArrayList<>();

        public void 被单击(String who) {
            events.add("被单击 " + who);
        }

        public void 出错() {
            throw new IllegalStateException("handler broke");
        }

        public int add(int a, int b) {
            return a + b;
        }

        /**
         * All Buttons share one hash code; methodCallCallsByName checks that a call still lands
         * only on the instance passed in.
         */
        @Override
        public int hashCode() {
            return 7;
        }
    }

    @After
    public void quiet() {
        EventDispatcher.IS_PRINT_ERR = false;
        Log_e4a.开启全部日志(false);
        Log_e4a.setLogs(null);
    }

    @Test
    public void methodCallCallsByName() {
        Button button = new Button();
        assertEquals(5, E4aUtil.methodCall(button, "add", 2, 3));
        assertEquals(9, EventDispatcher.methodCall(button, "add", 4, 5));
        // An argument of the wrong type gives null instead of throwing.
        assertNull(EventDispatcher.methodCall(button, "add", "x"));

        Button other = new Button();
        EventDispatcher.methodCall(other, "被单击", "other");
        assertEquals(List.of("被单击 other"), other.events);
        assertEquals(List.of(), button.events);
    }

    @Test
    public void eventsAreDeliveredAtOnceOrOnTheMainLooper() {
        Button button = new Button();
        EventDispatcher.dispatchEvent(button, "被单击", "a");
        EventDispatcher.dispatchEventAsync(button, "被单击", false, "b");
        EventDispatcher.dispatchEventAsync(button, "被单击", true, "c");
        // "c" is still waiting on the main looper until it is idled.
        assertEquals(List.of("被单击 a", "被单击 b"), button.events);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("被单击 a", "被单击 b", "被单击 c"), button.events);
    }

    @Test
    public void handlerErrorsAreSwallowedAndLoggedOnlyWhenAsked() {
        List<String> log = new ArrayList<>();
        Log_e4a.setLogs(log::add);
        Log_e4a.开启全部日志(true);
        EventDispatcher.dispatchEvent(new Button(), "出错");
        // Logging is on but IS_PRINT_ERR is off, so nothing is logged.
        assertTrue(log.isEmpty());

        EventDispatcher.IS_PRINT_ERR = true;
        Log_e4a.开启全部日志(false);
        EventDispatcher.dispatchEvent(new Button(), "出错");
        // IS_PRINT_ERR is on but logging is off, so there is still nothing.
        assertTrue(log.isEmpty());

        Log_e4a.开启全部日志(true);
        EventDispatcher.dispatchEvent(new Button(), "出错");
        assertEquals(1, log.size());
        // The line names the event and includes the exception's message.
        assertTrue(log.get(0), log.get(0).contains("_事件名:出错 出现严重错误!handler broke"));
    }
}
