/*
 * Holds one shared zero constant; loading the class also requests a logger named after it.
 */
package com.singular.sdk.internal;

public abstract class Defaults {
    public static final int ZERO = 0;

    static {
        SingularLog.getLogger(Defaults.class.getSimpleName());
    }

}
