/*
 * Shared, immutable formatter for the short weekday text of a date, such as "Mon" in an English
 * locale. It uses the default locale in effect when the class is loaded.
 */
package com.misano.feature.home.core;

import java.time.format.DateTimeFormatter;

public abstract class WeekdayFormats {
    public static final DateTimeFormatter weekdayFormatter = DateTimeFormatter.ofPattern("EEE");
}
