/*
 * Holds API_TIMEOUT, a private long constant set to 30 with no unit stated.
 */
package com.misano.epsy.config;

public final class AmplifyInitializerKt {
    private static final long API_TIMEOUT = 30L;
}
