/*
 * Tests Log_e4a. Nothing is emitted until 开启全部日志(true); then each line goes as a string with its
 * level and tag to a sink set by setLogs, or to logcat under the tag ActivityManager when no sink
 * is set. The switch and the sink are static, so both are reset after each test.
 */
package com.calnero.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Log_e4aTest {
    @After
    public void quiet() {
        Log_e4a.开启全部日志(false);
        Log_e4a.setLogs(null);
    }

    @Test
    public void linesGoToLogsOnlyWhenSwitchedOn() {
        List<String> lines = new ArrayList<>();
        Log_e4a.setLogs(lines::add);
        Log_e4a.w("net", "slow");
        // The sink is set but logging is off, so nothing arrives.
        assertTrue(lines.isEmpty());

        Log_e4a.开启全部日志(true);
        Log_e4a.w("net", "slow");
        Log_e4a.e("db", new IllegalStateException("locked"));
        assertEquals("ActivityManager 【W/net】==>>>slow", lines.get(0));
        // Error lines carry the exception's class and message, followed by its stack trace.
        assertTrue(lines.get(1), lines.get(1).startsWith("ActivityManager【E/db】==>>>java.lang.IllegalStateException: locked"));
        assertTrue(lines.get(1).contains("\tat com.calnero.util.Log_e4aTest"));
    }

    @Test
    public void withoutLogsLinesGoToLogcat() {
        Log_e4a.开启全部日志(true);
        Log_e4a.v("ui", "drawn");
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("ActivityManager");
        // In logcat the tag is ActivityManager, and the message carries the level and the caller's
        // tag.
        assertEquals("【V/ui】==>>>drawn", items.get(items.size() - 1).msg);
    }
}
