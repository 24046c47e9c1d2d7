/*
 * Checks that ApiJSONUtil round-trips a simple class through JSON: fields are read from a string,
 * written back in declaration order, and null serialises as "{}".
 */
package com.calnero.json;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ApiJSONUtilTest {
    static class Point {
        int x;
        String label;
    }

    @Test
    public void convertsBothWaysThroughGson() throws Exception {
        Point point = (Point) ApiJSONUtil.fromJson("{\"x\":3,\"label\":\"a\"}", Point.class);
        assertEquals(3, point.x);
        assertEquals("a", point.label);
        point.x = 4;
        assertEquals("{\"x\":4,\"label\":\"a\"}", ApiJSONUtil.toJson(point));
        assertEquals("{}", ApiJSONUtil.toJson(null));
    }
}
