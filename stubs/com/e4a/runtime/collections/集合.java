// Stand-in for the E4A runtime (the host app's own classes); not shipped in the library's jar.
package com.e4a.runtime.collections;

import com.e4a.runtime.variants.Variant;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of Variants, 0-based.
 */
public class 集合 {
    private final List<Variant> items = new ArrayList<>();

    public void 添加项目(Variant 项目) {
        items.add(项目);
    }

    public int 取项目总数() {
        return items.size();
    }

    public Variant 取项目(int 索引) {
        return items.get(索引);
    }
}
