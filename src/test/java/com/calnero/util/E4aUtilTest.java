/*
 * Tests E4aUtil's conversions: getString for null, numbers, text and builders, and turning E4A 集合
 * and 哈希表 of Variants into Object arrays, Lists and HashMaps. VALUES has one value per Variant
 * type number 1 to 9, plus a String tagged with type 10 to show what happens to an unknown type.
 */
package com.calnero.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.e4a.runtime.collections.哈希表;
import com.e4a.runtime.collections.集合;
import com.e4a.runtime.variants.Variant;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class E4aUtilTest {
    private static final Object THING = new Object();
    /** One value for each type number 1 to 9, then one of an unknown type. */
    private static final Object[] VALUES = {true, (byte) 2, (short) 3, 4, 5L, 6.5f, 7.25, "eight", THING, "unknown"};

    @Test
    public void getStringCoversItsTypes() {
        assertEquals("", E4aUtil.getString(null));
        assertEquals("12", E4aUtil.getString(12));
        assertEquals("text", E4aUtil.getString("text"));
        assertEquals("built", E4aUtil.getString(new StringBuilder("built")));
        assertEquals("7", E4aUtil.getString((byte) 7));
        assertEquals("9000000000", E4aUtil.getString(9000000000L));
        assertEquals("true", E4aUtil.getString(true));
        // A plain Object gives an empty string, not its toString text.
        assertEquals("", E4aUtil.getString(THING));
    }

    @Test
    public void collectionsConvertEveryType() {
        集合 collection = new 集合();
        哈希表 table = new 哈希表();
        for (int i = 0; i < VALUES.length; i++) {
            // Item i gets type number i + 1, so the last item is tagged 10.
            collection.添加项目(new Variant(i + 1, VALUES[i]));
            table.添加项目("k" + (i + 1), new Variant(i + 1, VALUES[i]));
        }
        Object[] known = Arrays.copyOf(VALUES, 9);

        Object[] array = E4aUtil.E4A集合转Object(collection);
        assertArrayEquals(known, Arrays.copyOf(array, 9));
        // The array keeps a slot for the type-10 item but leaves it null.
        assertEquals(null, array[9]);
        // The List holds only the nine known values; the type-10 item is left out.
        assertEquals(Arrays.asList(known), E4aUtil.E4A集合转List(collection));

        Map<String, Object> expected = new HashMap<>();
        for (int i = 0; i < 9; i++) {
            expected.put("k" + (i + 1), VALUES[i]);
        }
        // The map likewise has only keys k1 to k9; k10 is left out.
        assertEquals(expected, E4aUtil.E4A哈希表转HashMap(table));
        // An empty collection gives an empty list.
        assertEquals(new ArrayList<>(), E4aUtil.E4A集合转List(new 集合()));
    }
}
