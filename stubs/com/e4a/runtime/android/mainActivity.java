// Stand-in for the E4A runtime (the host app's own classes); not shipped in the library's jar.
package com.e4a.runtime.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's Activity. The host starts it; getContext() gives the running instance.
 */
public class mainActivity extends Activity {
    private static mainActivity context;

    public static mainActivity getContext() {
        return context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }
}
