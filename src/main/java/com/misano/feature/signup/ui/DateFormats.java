/*
 * A shared formatter giving a two-digit day, the abbreviated month name and a four-digit year.
 */
package com.misano.feature.signup.ui;

import java.time.format.DateTimeFormatter;

public abstract class DateFormats {
    public static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("dd MMM yyyy");
}
