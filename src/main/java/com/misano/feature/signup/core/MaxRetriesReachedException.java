/*
 * Checked exception with only the default constructor, so instances carry no message.
 */
package com.misano.feature.signup.core;

public final class MaxRetriesReachedException extends Exception {
    public static final int $stable = 0;
}
