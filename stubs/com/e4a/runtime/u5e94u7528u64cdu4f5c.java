// Stand-in for the E4A runtime (the host app's own classes); not shipped in the library's jar.
package com.e4a.runtime;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.impl.android.u7a97u53e3Impl;
import com.e4a.runtime.components.u7a97u53e3;

public final class u5e94u7528u64cdu4f5c {
    public static void 切换窗口(u7a97u53e3 窗口) {
        u7a97u53e3Impl window = (u7a97u53e3Impl) 窗口;
        mainActivity.getContext().setContentView(window.getView());
        window.切换完毕();
    }
}
