/*
 * Holds one yyyy-MM-dd formatter, built once at class load and shared by all callers.
 */
package com.misano.feature.signup.core;

import java.time.format.DateTimeFormatter;

public abstract class SignupDateFormats {
    public static final DateTimeFormatter dateFormatter;

    static {
        dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    }
}
