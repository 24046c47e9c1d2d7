// Stand-in for the E4A runtime (the host app's own classes); not shipped in the library's jar.
package com.e4a.runtime.collections;

import com.e4a.runtime.variants.Variant;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Variants by String key, walked from 到起始位置() with 是否有下一个() and 下一个().
 */
public class 哈希表 {
    private final Map<String, Variant> items = new LinkedHashMap<>();
    private Iterator<String> keys;

    public void 添加项目(String 键, Variant 项目) {
        items.put(键, 项目);
    }

    public Variant 取项目(String 键) {
        return items.get(键);
    }

    public void 到起始位置() {
        keys = items.keySet().iterator();
    }

    public boolean 是否有下一个() {
        return keys.hasNext();
    }

    public String 下一个() {
        return keys.next();
    }
}
