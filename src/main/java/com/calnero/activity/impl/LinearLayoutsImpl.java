/*
 * Wraps a LinearLayout that fills its parent and adds Android Views or runtime components to it.
 * Components added without an explicit size use their own 宽度, 高度, 左边 and 顶边, while raw Views get
 * default params. Left and top become margins. With LinearLayout's default horizontal orientation,
 * they add space before a child instead of fixing its position.
 */
package com.calnero.activity.impl;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.VisibleComponent;
import com.e4a.runtime.components.impl.android.ViewComponent;

public class LinearLayoutsImpl extends ViewComponent implements VisibleComponent {

    /**
     * Set only in createView, so the add and remove methods need createView to have run.
     */
    private LinearLayout layout;

    protected LinearLayoutsImpl(ComponentContainer container) {
        super(container);
    }

    @Override
    protected View createView() {
        layout = new LinearLayout(mainActivity.getContext());
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        layout.setBackgroundColor(Color.WHITE);
        return layout;
    }

    public void addView(Object view) {
        ViewComponent v = getObjectView(view);
        if (v != null) {
            // Example: a component with 宽度 200, 高度 100, 左边 10 and 顶边 20 gets a 200 by 100 slot
            // with leftMargin 10 and topMargin 20.
            layout.addView(v.getView(), getLp(v.宽度(), v.高度(), v.左边(), v.顶边()));
        } else {
            // Anything that is neither component type must be a View, or the cast throws
            // ClassCastException.
            layout.addView((View) view);
        }
    }

    public void addView(Object view, int width, int height) {
        // With zero margins the child sits directly after the previous one.
        addView(view, width, height, 0, 0);
    }

    public void addView(Object view, int width, int height, int left, int top) {
        ViewComponent v = getObjectView(view);
        if (v != null) {
            layout.addView(v.getView(), getLp(width, height, left, top));
        } else {
            layout.addView((View) view, getLp(width, height, left, top));
        }
    }

    public void removeView(Object view) {
        ViewComponent v = getObjectView(view);
        if (v != null) {
            layout.removeView(v.getView());
        } else {
            layout.removeView((View) view);
        }
    }

    public void removeAllViews() {
        layout.removeAllViews();
    }

    private ViewComponent getObjectView(Object view) {
        if (view instanceof ViewComponent || view instanceof VisibleComponent) {
            return (ViewComponent) view;
        }
        return null;
    }

    private LinearLayout.LayoutParams getLp(int width, int height, int left, int top) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        lp.topMargin = top;
        lp.leftMargin = left;
        return lp;
    }
}
