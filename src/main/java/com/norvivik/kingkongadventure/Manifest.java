/*
 * Holds the app's package-qualified messaging permission name as a compile-time string constant,
 * reached as Manifest.permission.C2D_MESSAGE.
 */
package com.norvivik.kingkongadventure;

public final class Manifest {
    public static final class permission {
        /**
         * Permission to use C2DM messaging
         */
        public static final String C2D_MESSAGE = "com.norvivik.kingkongadventure.permission.C2D_MESSAGE";
    }
}
