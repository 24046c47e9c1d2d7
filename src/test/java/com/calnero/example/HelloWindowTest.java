/*
 * Runs the README example end to end. With mainActivity set up, HelloWindow's onCreate places a
 * TextView at a dp-based offset, and 切换窗口 shows the window in the activity's content view. The
 * test prints the view tree it finds. It then checks that the root sits in the shown wrapper at
 * 0,0, fills the display, and holds the text.
 */
package com.calnero.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calnero.activity.CalneRoActivity;
import com.e4a.runtime.android.mainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example: a window whose onCreate adds a view, run from mainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class HelloWindowTest {

    public static class HelloWindow extends CalneRoActivity {
        @Override
        public void onCreate() {
            TextView hello = new TextView(mainActivity.getContext());
            hello.setText("Hello, window");
            // 300x80 pixels, offset by 16 dp and 24 dp, which dpPx converts to pixels for the
            // current density.
            addView(hello, 300, 80, dpPx(16), dpPx(24));
        }
    }

    @Test
    public void switchesToTheWindowAndShowsItsViews() {
        mainActivity activity = Robolectric.buildActivity(mainActivity.class).setup().get();
        HelloWindow window = new HelloWindow();
        window.切换窗口(window);

        // The content view's first child is the window's wrapper, with the root inside it.
        ViewGroup shown = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup root = (ViewGroup) window.relativeLayouts.getView();
        System.out.println("window " + shown.getClass().getSimpleName() + " holds " + root.getClass().getSimpleName()
                + " " + root.getLayoutParams().width + "x" + root.getLayoutParams().height);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            System.out.println("  " + child.getClass().getSimpleName() + " \"" + ((TextView) child).getText() + "\"");
        }

        assertSame(shown, root.getParent());
        FrameLayout.LayoutParams box = (FrameLayout.LayoutParams) root.getLayoutParams();
        assertEquals(0, box.leftMargin);
        assertEquals(0, box.topMargin);
        // The root's FrameLayout params match the screen size in pixels, so the window fills the
        // display.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, box.width);
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, box.height);
        assertEquals("Hello, window", ((TextView) root.getChildAt(0)).getText().toString());
    }
}
