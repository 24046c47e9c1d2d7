// Stand-in for the E4A runtime (the host app's own classes); not shipped in the library's jar.
package com.e4a.runtime.components.impl.android;

import android.view.View;
import android.view.ViewGroup;

import com.e4a.runtime.components.ComponentContainer;

/**
 * A component around one Android view, made once by createView(). Position and size are pixels.
 */
public abstract class ViewComponent {
    private final View view;
    private int 左边;
    private int 顶边;
    private int 宽度;
    private int 高度;

    protected ViewComponent(ComponentContainer container) {
        view = createView();
    }

    protected abstract View createView();

    public View getView() {
        return view;
    }

    public int 左边() {
        return 左边;
    }

    public void 左边(int 左边) {
        this.左边 = 左边;
    }

    public int 顶边() {
        return 顶边;
    }

    public void 顶边(int 顶边) {
        this.顶边 = 顶边;
    }

    public int 宽度() {
        return 宽度;
    }

    public void 宽度(int 宽度) {
        this.宽度 = 宽度;
    }

    public int 高度() {
        return 高度;
    }

    public void 高度(int 高度) {
        this.高度 = 高度;
    }

    /**
     * Takes the view out of the parent it is in.
     */
    public void 销毁() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
