// Stand-in for the E4A runtime (the host app's own classes); not shipped in the library's jar.
package com.e4a.runtime;

public final class Objects {
    /**
     * Sets a component's designer properties; the project declares none, so there is nothing to set.
     */
    public static void initializeProperties(Object object) {
    }
}
