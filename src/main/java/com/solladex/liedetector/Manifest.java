/*
 * Holds a permission name string built from the app package.
 */
package com.solladex.liedetector;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.solladex.liedetector.permission.C2D_MESSAGE";
    }
}
