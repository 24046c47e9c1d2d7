// Stand-in for the E4A runtime (the host app's own classes); not shipped in the library's jar.
package com.e4a.runtime.components.impl.android;

import android.view.View;
import android.widget.FrameLayout;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.窗口;
import com.e4a.runtime.variants.IntegerVariant;

/**
 * A window: a root view that components are placed in by 左边, 顶边, 宽度 and 高度.
 */
public class 窗口Impl implements ComponentContainer, 窗口 {
    private final FrameLayout root;
    private IntegerVariant 布局;
    private int 显示方式;
    private boolean 可否滚动;

    public 窗口Impl() {
        root = new FrameLayout(mainActivity.getContext());
    }

    public View getView() {
        return root;
    }

    public void 添加组件(ViewComponent 组件) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(组件.宽度(), 组件.高度());
        lp.leftMargin = 组件.左边();
        lp.topMargin = 组件.顶边();
        root.addView(组件.getView(), lp);
    }

    public void 布局(IntegerVariant 布局) {
        this.布局 = 布局;
    }

    public void 显示方式(int 显示方式) {
        this.显示方式 = 显示方式;
    }

    public void 可否滚动(boolean 可否滚动) {
        this.可否滚动 = 可否滚动;
    }

    public void 创建完毕() {
    }

    public void 切换完毕() {
    }
}
