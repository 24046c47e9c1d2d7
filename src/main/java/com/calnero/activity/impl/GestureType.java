/*
 * Ten int constants, 0 through 9, that give touch gesture codes readable names for comparison.
 */
package com.calnero.activity.impl;

/**
 * 触摸手势的类型常量
 */
public class GestureType {
    public static final int 单击 = 0;
    public static final int 双击 = 1;
    public static final int 上滑 = 2;
    public static final int 下滑 = 3;
    public static final int 左滑 = 4;
    public static final int 右滑 = 5;
    public static final int 上移 = 6;
    public static final int 下移 = 7;
    public static final int 左移 = 8;
    public static final int 右移 = 9;
}
