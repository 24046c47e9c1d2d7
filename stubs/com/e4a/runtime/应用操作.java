// Stand-in for the E4A runtime (the host app's own classes); not shipped in the library's jar.
package com.e4a.runtime;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.impl.android.窗口Impl;
import com.e4a.runtime.components.窗口;

public final class 应用操作 {
    public static void 切换窗口(窗口 窗口) {
        窗口Impl window = (窗口Impl) 窗口;
        mainActivity.getContext().setContentView(window.getView());
        window.切换完毕();
    }
}
