/*
 * Abstract base window that puts one full-screen RelativeLayoutsImpl into the window and sends its
 * add, remove and clear calls to that layout. The constructor builds the root first, then calls
 * the subclass's onCreate, and finally calls 创建完毕. Subclasses add their components in onCreate and
 * move to other windows with 切换窗口.
 */
package com.calnero.activity;

import android.support.annotation.ColorInt;

import com.e4a.runtime.Objects;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.components.impl.android.窗口Impl;
import com.e4a.runtime.components.窗口;
import com.e4a.runtime.应用操作;
import com.e4a.runtime.系统相关类;
import com.e4a.runtime.variants.IntegerVariant;
import com.calnero.activity.impl.RelativeLayoutsImpl;

/**
 * 做个窗口的基类,用来多窗口切换
 */
public abstract class CalneRoActivity extends 窗口Impl {
    /**
     * Root container for all children. If building it in the constructor throws, it stays null,
     * and the add and remove methods then dereference null.
     */
    public RelativeLayoutsImpl relativeLayouts;

    /**
     * Subclass field initializers run only after this constructor returns. So onCreate sees those
     * fields unset, and any value it gives a field that has an initializer is overwritten
     * afterwards.
     */
    public CalneRoActivity() {
        super();
        /* 设置变量初始值 */
        Objects.initializeProperties(this);
        /* 窗体初始化方法 */
        super.布局(IntegerVariant.getIntegerVariant(4));
        super.显示方式(1);
        super.可否滚动(false);

        try {
            relativeLayouts = new RelativeLayoutsImpl(this);
            relativeLayouts.顶边(0);
            relativeLayouts.左边(0);
            relativeLayouts.宽度(系统相关类.取屏幕宽度());
            relativeLayouts.高度(系统相关类.取屏幕高度());
            // Calls super because this class's own 添加组件 would add relativeLayouts into itself.
            super.添加组件(relativeLayouts);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /* 此处为多窗体共用 */
        onCreate();
        创建完毕();
    }

    /**
     * 窗口创建时调用,需要做好初始化工作
     */
    public abstract void onCreate();

    public void addView(Object view) {
        relativeLayouts.addView(view);
    }

    public void addView(Object view, int width, int height) {
        relativeLayouts.addView(view, width, height);
    }

    public void addView(Object view, int width, int height, int left, int top) {
        relativeLayouts.addView(view, width, height, left, top);
    }

    public void removeView(Object view) {
        relativeLayouts.removeView(view);
    }

    /**
     * Sends components to the root layout, which sizes and places them from their own 宽度, 高度, 左边
     * and 顶边.
     */
    @Override
    public void 添加组件(ViewComponent 组件) {
        relativeLayouts.addView(组件);
    }

    /**
     * Colors the screen-sized root layout; any exception is swallowed.
     */
    public void 背景颜色(@ColorInt int 背景颜色) {
        try {
            relativeLayouts.getView().setBackgroundColor(背景颜色);
        } catch (Exception e) {
        }
    }

    public void 清空组件() {
        relativeLayouts.removeAllViews();
    }

    public void 可视(boolean visible) {
    }


    public void 可用(boolean enabled) {
    }


    public void 可停留焦点(boolean focusable) {
    }


    @Override
    public void 创建完毕() {
        super.创建完毕();
    }


    @Override
    public void 切换完毕() {
        super.切换完毕();
    }


    public void 触摸手势(int 手势) {
    }

    public final void 切换窗口(窗口 窗口名) {
        应用操作.切换窗口(窗口名);
    }

    /**
     * Passes the dp value to 系统相关类.取绝对像素 and returns its result.
     */
    public final int dpPx(int dpVal) {
        return 系统相关类.取绝对像素(dpVal);
    }
}
