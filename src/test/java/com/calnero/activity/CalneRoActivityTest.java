/*
 * Robolectric tests for CalneRoActivity, the base window class. A nested subclass records each
 * lifecycle callback in a shared static list, and each test starts mainActivity first so that
 * mainActivity.getContext() gives a live context to views made during construction. The tests
 * check that onCreate runs before 创建完毕, and that views and components placed on the root get
 * layout params from their size and position. They also check that background colour and window
 * switching reach the root, and that dpPx scales by density. RelativeLayoutsImpl and
 * LinearLayoutsImpl are exercised holding plain views and each other.
 */
package com.calnero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnero.activity.impl.LinearLayoutsImpl;
import com.calnero.activity.impl.RelativeLayoutsImpl;
import com.e4a.runtime.android.mainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalneRoActivityTest {
    /** Static: onCreate runs inside the constructor, before a subclass's own fields are set. */
    static final List<String> calls = new ArrayList<>();

    /**
     * Records each callback. Its onCreate also adds one TextView, so a fresh window's root starts
     * with one child, and tests that count children clear it first with 清空组件.
     */
    public static class Window extends CalneRoActivity {
        @Override
        public void onCreate() {
            // Records the root view's class name, which shows that relativeLayouts is already
            // built when onCreate runs.
            calls.add("onCreate " + relativeLayouts.getView().getClass().getSimpleName());
            addView(new TextView(mainActivity.getContext()));
        }

        @Override
        public void 创建完毕() {
            calls.add("创建完毕");
        }

        @Override
        public void 切换完毕() {
            // Includes this window's identity, so the switch test can tell which window was told.
            calls.add("切换完毕 " + this);
        }
    }

    private mainActivity activity;

    @Before
    public void startApp() {
        // The static list outlives each test; clearing it keeps a test's expected sequence free of
        // entries from earlier tests.
        calls.clear();
        // setup() runs mainActivity.onCreate, which stores the static context that Window's
        // constructor and its TextView need.
        activity = Robolectric.buildActivity(mainActivity.class).setup().get();
    }

    private static RelativeLayout.LayoutParams box(View view) {
        return (RelativeLayout.LayoutParams) view.getLayoutParams();
    }

    /**
     * Compares all four values as one string such as "100x50@0,0", so a failure shows the whole
     * box at once.
     */
    private static void assertBox(ViewGroup.MarginLayoutParams lp, int width, int height, int left, int top) {
        assertEquals(width + "x" + height + "@" + left + "," + top,
                lp.width + "x" + lp.height + "@" + lp.leftMargin + "," + lp.topMargin);
    }

    @Test
    public void onCreateAddsViewsBeforeCreationEnds() {
        Window window = new Window();
        assertEquals(List.of("onCreate RelativeLayout", "创建完毕"), calls);
        assertEquals(1, ((ViewGroup) window.relativeLayouts.getView()).getChildCount());
    }

    @Test
    public void addsMovesAndRemovesViewsAndComponents() {
        Window window = new Window();
        Window other = new Window();
        ViewGroup root = (ViewGroup) window.relativeLayouts.getView();
        // Removes the TextView added in onCreate, so the child counts below start from zero.
        window.清空组件();

        TextView plain = new TextView(activity);
        // Giving only a size leaves both margins at 0.
        window.addView(plain, 100, 50);
        assertBox(box(plain), 100, 50, 0, 0);

        RelativeLayoutsImpl component = new RelativeLayoutsImpl(other);
        component.左边(5);
        component.顶边(6);
        component.宽度(70);
        component.高度(80);
        other.addView(component);
        assertSame(other.relativeLayouts.getView(), component.getView().getParent());
        // The component is already inside other's root, and adding it here moves it to this root.
        // Its box then comes from the 宽度, 高度, 左边 and 顶边 set above: 70x80 at 5,6.
        window.addView(component);
        assertSame(root, component.getView().getParent());
        assertBox(box(component.getView()), 70, 80, 5, 6);

        // An explicit size and position override the component's own fields: 30x40 at 7,8.
        window.addView(component, 30, 40, 7, 8);
        assertBox(box(component.getView()), 30, 40, 7, 8);
        RelativeLayoutsImpl added = new RelativeLayoutsImpl(window);
        window.添加组件(added);
        // Three children: plain, component and added. component counts once even though it was
        // added twice.
        assertEquals(3, root.getChildCount());

        window.removeView(component);
        window.removeView(plain);
        // Only added is left after component and plain are removed.
        assertEquals(1, root.getChildCount());
        window.清空组件();
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void backgroundColourGoesToTheRoot() {
        Window window = new Window();
        window.背景颜色(Color.BLUE);
        assertEquals(Color.BLUE, ((ColorDrawable) window.relativeLayouts.getView().getBackground()).getColor());
    }

    @Test
    public void switchingShowsTheWindowAndTellsIt() {
        Window first = new Window();
        Window second = new Window();
        ViewGroup content = activity.findViewById(android.R.id.content);
        first.切换窗口(first);
        first.切换窗口(second);
        // The content view holds a wrapper, not the root: its first child is the root's parent.
        assertSame(second.relativeLayouts.getView().getParent(), content.getChildAt(0));
        assertEquals(1, content.getChildCount());
        assertEquals("切换完毕 " + second, calls.get(calls.size() - 1));
        second.切换窗口(first);
        assertSame(first.relativeLayouts.getView().getParent(), content.getChildAt(0));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpPxUsesTheDisplayDensity() {
        // xhdpi density is 2, so 15 dp becomes 30 px.
        assertEquals(30, new Window().dpPx(15));
    }

    @Test
    public void layoutComponentsHoldViews() {
        Window window = new Window();
        RelativeLayoutsImpl relative = new RelativeLayoutsImpl(window);
        LinearLayoutsImpl linear = new LinearLayoutsImpl(window) {
        };
        ViewGroup relativeView = (ViewGroup) relative.getView();
        ViewGroup linearView = (ViewGroup) linear.getView();

        View a = new View(activity);
        View b = new View(activity);
        relative.addView(a);
        relative.addView(b, 10, 20);
        assertBox(box(b), 10, 20, 0, 0);
        relative.addView(new View(activity), 10, 20, 3, 4);
        // The third child keeps its margins of 3 and 4.
        assertBox(box(relativeView.getChildAt(2)), 10, 20, 3, 4);
        relative.removeView(a);
        assertEquals(2, relativeView.getChildCount());
        relative.removeAllViews();
        assertEquals(0, relativeView.getChildCount());

        RelativeLayoutsImpl inner = new RelativeLayoutsImpl(window);
        inner.宽度(11);
        inner.高度(12);
        inner.左边(13);
        inner.顶边(14);
        // Adding a component to a linear layout uses the component's own fields as LinearLayout
        // params: 11x12 at 13,14.
        linear.addView(inner);
        assertBox((LinearLayout.LayoutParams) inner.getView().getLayoutParams(), 11, 12, 13, 14);
        linear.addView(a, 10, 20);
        linear.addView(b, 10, 20, 3, 4);
        assertBox((LinearLayout.LayoutParams) a.getLayoutParams(), 10, 20, 0, 0);
        assertBox((LinearLayout.LayoutParams) b.getLayoutParams(), 10, 20, 3, 4);
        linear.removeView(inner);
        // a and b remain after inner is removed.
        assertEquals(2, linearView.getChildCount());
        linear.removeAllViews();
        assertEquals(0, linearView.getChildCount());
    }
}
