/*
 * Holds a shared formatter for the pattern yyyy-MM-dd; DateTimeFormatter is immutable, so one
 * instance can be reused across threads.
 */
package com.misano.feature.ageverification.core;

import java.time.format.DateTimeFormatter;

public abstract class DateFormats {
  public static final DateTimeFormatter ISO_DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd");
}
