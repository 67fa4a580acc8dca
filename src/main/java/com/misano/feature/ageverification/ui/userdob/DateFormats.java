/*
 * Shared day, abbreviated month, four-digit year formatter; immutable, so thread-safe.
 */
package com.misano.feature.ageverification.ui.userdob;

import java.time.format.DateTimeFormatter;

public abstract class DateFormats {
    public static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("dd MMM yyyy");
}
