/*
 * Wraps a full-size RelativeLayout that serves as a window's root and adds, sizes and removes
 * children on it. Each add builds RelativeLayout params either from an explicit width, height,
 * left and top, or from the component's own 宽度, 高度, 左边 and 顶边. Raw Android Views go in with
 * default params unless sizes are given. getObjectView decides between the component path and the
 * View path.
 */
package com.calnero.activity.impl;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.VisibleComponent;
import com.e4a.runtime.components.impl.android.ViewComponent;

/**
 * This is the root container of CalneRoActivity. Children get no alignment rules, so only the left
 * and top margins position them.
 */
public class RelativeLayoutsImpl extends ViewComponent implements VisibleComponent {
    /**
     * Created in createView, so the add and remove methods rely on createView having run first.
     */
    private RelativeLayout relativeLayout;

    /**
     * ViewComponent 构造函数, 注意: 构造函数还没有子类的引用，不能在构造函数中调用任何要使用子类引用的对象
     *
     * @param container 组件容器
     */
    public RelativeLayoutsImpl(ComponentContainer container) {
        super(container);
    }

    @Override
    protected View createView() {
        relativeLayout = new RelativeLayout(mainActivity.getContext());
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        // Red is only the starting background. CalneRoActivity.背景颜色 replaces it.
        relativeLayout.setBackgroundColor(Color.RED);
        return relativeLayout;
    }

    public void addView(Object view) {
        ViewComponent v = getObjectView(view);
        if (v != null) {
            // Example: a component at 左边 30 and 顶边 50, sized 200 by 100, lands 30 pixels from the
            // left and 50 from the top, 200 wide and 100 high.
            relativeLayout.addView(v.getView(), getLp(v.宽度(), v.高度(), v.左边(), v.顶边()));
        } else {
            relativeLayout.addView((View) view);
        }
    }

    public void addView(Object view, int width, int height) {
        // Both margins are 0, so the child is placed at the top-left corner.
        addView(view, width, height, 0, 0);
    }

    public void addView(Object view, int width, int height, int left, int top) {
        ViewComponent v = getObjectView(view);
        if (v != null) {
            relativeLayout.addView(v.getView(), getLp(width, height, left, top));
        } else {
            relativeLayout.addView((View) view, getLp(width, height, left, top));
        }
    }

    public void removeView(Object view) {
        ViewComponent v = getObjectView(view);
        if (v != null) {
            relativeLayout.removeView(v.getView());
        } else {
            relativeLayout.removeView((View) view);
        }
    }

    public void removeAllViews() {
        relativeLayout.removeAllViews();
    }

    private ViewComponent getObjectView(Object view) {
        if (view instanceof ViewComponent || view instanceof VisibleComponent) {
            ((ViewComponent) view).销毁();
            return (ViewComponent) view;
        }
        return null;
    }

    private RelativeLayout.LayoutParams getLp(int width, int height, int left, int top) {
        // Width and height may be pixel sizes or ViewGroup.LayoutParams constants such as
        // MATCH_PARENT.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        lp.topMargin = top;
        lp.leftMargin = left;
        return lp;
    }
}
