// Stand-in for the E4A runtime (the host app's own classes); not shipped in the library's jar.
package com.e4a.runtime;

import android.util.DisplayMetrics;

import com.e4a.runtime.android.mainActivity;

public final class 系统相关类 {
    private static DisplayMetrics metrics() {
        return mainActivity.getContext().getResources().getDisplayMetrics();
    }

    public static int 取屏幕宽度() {
        return metrics().widthPixels;
    }

    public static int 取屏幕高度() {
        return metrics().heightPixels;
    }

    /**
     * dp to pixels by the display's density.
     */
    public static int 取绝对像素(int dp) {
        return Math.round(dp * metrics().density);
    }
}
