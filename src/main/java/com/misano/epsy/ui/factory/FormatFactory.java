/*
 * Static helpers that turn Calendar and Date values into display and API strings and parse strings
 * back, building a fresh SimpleDateFormat on each call. Display patterns use the device default
 * locale, while the API query pattern uses Locale.US. Most formatters catch any exception and
 * return an empty string or "--" instead of failing. Parsers fall back to the current time.
 * getPrettyDatePartialWithTime pairs either a localized "today" word or a day-month string with
 * getTimeDisplayString, which chooses 24-hour or 12-hour output from the device setting.
 */
package com.misano.epsy.ui.factory;

import android.content.Context;

import com.misano.epsy.core.strings.R;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class FormatFactory {
  /**
   * The quoted ', ' emits a literal comma and space, giving output shaped like "dd MMM, yyyy".
   */
  public static final String PRETTY_DATE_FULL = "dd MMM', 'yyyy";
  public static final String API_QUERY_FORMAT = "yyyy-MM-dd";
  private static final String TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
  private static final String PRETTY_DATE_TIME_FULL = "dd MMM, HH:mm";
  private static final String INSIGHTS_DATERANGE_FORMAT_PARTIAL = "dd MMM";

  /**
   * Exactly two integer digits and no fraction: 7 formats as "07", and 123 formats as "23" because
   * the maximum drops high-order digits.
   */
  public static NumberFormat getHoursMinutesFormatter() {
    NumberFormat twoDigitFormat = NumberFormat.getInstance();
    twoDigitFormat.setMinimumIntegerDigits(2);
    twoDigitFormat.setMaximumIntegerDigits(2);
    twoDigitFormat.setMaximumFractionDigits(0);
    return twoDigitFormat;
  }

  public static String getPrettyTimestamp(Calendar calendar) {
    try {
      SimpleDateFormat prettyTimestamp = new SimpleDateFormat(PRETTY_DATE_TIME_FULL,
          Locale.getDefault());
      return prettyTimestamp.format(calendar.getTime());
    } catch (Exception e) {
      // A null calendar also ends up here and yields "--".
      return "--";
    }
  }

  public static String getPrettyDateFull(Calendar calendar) {
    try {
      SimpleDateFormat prettyDate = new SimpleDateFormat(PRETTY_DATE_FULL, Locale.getDefault());
      return prettyDate.format(calendar.getTime());
    } catch (Exception e) {
      return "";
    }
  }

  public static Date parsePrettyDateFull(String prettyDateFull) {
    try {
      SimpleDateFormat prettyDateFullParser = new SimpleDateFormat(PRETTY_DATE_FULL,
          Locale.getDefault());
      // Month abbreviations must match the default locale's, so text written under another locale
      // fails and falls back below.
      return prettyDateFullParser.parse(prettyDateFull);
    } catch (Exception e) {
      // Fall back to now when the text can't be parsed.
      return new Date();
    }
  }

  /**
   * Formats a date into "Today, <time>" if today, or "dd MMM, <time>" if not today.
   */
  public static String getPrettyDatePartialWithTime(Context context, Date date) {
    Calendar now = Calendar.getInstance();
    Calendar target = Calendar.getInstance();
    target.setTime(date);

    try {
      String daySegment;
      // Both day of year and year are compared, since a day-of-year value repeats every year; both
      // are read in the default zone.
      if (now.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR) &&
          now.get(Calendar.YEAR) == target.get(Calendar.YEAR)) {
        // If today,
        daySegment = context.getString(R.string.today);
      } else {
        // Not today
        SimpleDateFormat prettyDatePartialFiltersFormat = new SimpleDateFormat(
            INSIGHTS_DATERANGE_FORMAT_PARTIAL,
            Locale.getDefault());
        daySegment = prettyDatePartialFiltersFormat.format(target.getTime());
      }

      String timeSegment = getTimeDisplayString(context, target);

      // Yields text such as "Today, 14:05" on a 24-hour device.
      return daySegment.concat(", ").concat(timeSegment);
    } catch (Exception e) {
      return "";
    }
  }

  /**
   * Wraps the Date in a default-zone Calendar so the Calendar overload does the formatting and the
   * error handling.
   */
  public static String getPrettyDateFull(Date date) {
    Calendar date2CalEndDay = Calendar.getInstance();
    date2CalEndDay.setTime(date);
    return getPrettyDateFull(date2CalEndDay);
  }

  public static String getPrettyDatePartial(Calendar calendar) {
    // Delegates to the Date overload.
    return getPrettyDatePartial(calendar.getTime());
  }

  public static String getPrettyDatePartial(Date date) {
    try {
      SimpleDateFormat prettyDateFilters = new SimpleDateFormat(INSIGHTS_DATERANGE_FORMAT_PARTIAL,
          Locale.getDefault());
      return prettyDateFilters.format(date);
    } catch (Exception e) {
      return "";
    }
  }

  /**
   * Parses with the default zone, and only the leading yyyy-MM-dd'T'HH:mm:ss part must match,
   * because DateFormat.parse(String) ignores any trailing text.
   */
  public static Calendar getCalendarFromTimestamp(String timestamp) {
    try {
      SimpleDateFormat formatter = getTimestampFormatter();
      Date parsedDate = formatter.parse(timestamp);
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(parsedDate);
      return calendar;
    } catch (ParseException e) {
      Timber.w("Error parsing timestamp: " + timestamp + " " + "into calendar object. "
          + "Returning 'now' instead.");
      // Just return Now
      return Calendar.getInstance();
    }
  }

  public static String getPrettyDateFromTimestamp(String timestamp) {
    // Malformed text yields the current date, not an error.
    Calendar storedTime = getCalendarFromTimestamp(timestamp);
    return getPrettyDateFull(storedTime);
  }

  public static String getAPIQueryTimestamp(Calendar date) {
    try {
      // Locale.US keeps the query digits and format fixed whatever the device locale is.
      SimpleDateFormat apiQueryFormatter = new SimpleDateFormat(API_QUERY_FORMAT, Locale.US);
      return apiQueryFormatter.format(date.getTime());
    } catch (Exception e) {
      return "";
    }

  }

  public static SimpleDateFormat getReminderTimesFormatter() {
    // No explicit locale or zone, so the default locale and default zone apply.
    return new SimpleDateFormat("HH:mm");
  }

  public static SimpleDateFormat getTimestampFormatter() {
    SimpleDateFormat formatter = new SimpleDateFormat(TIMESTAMP_FORMAT, Locale.getDefault());
    formatter.setTimeZone(TimeZone.getDefault());
    return formatter;
  }

  /**
   * Same pattern as getTimestampFormatter, so a string written by one and read by the other shifts
   * by the default zone's offset from UTC.
   */
  public static SimpleDateFormat getTimestampFormatterUTC() {
    SimpleDateFormat formatter = new SimpleDateFormat(TIMESTAMP_FORMAT, Locale.getDefault());
    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    return formatter;
  }

  public static SimpleDateFormat getDobFormatter() {
    return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
  }

  public static DateFormat getDateDisplayFormatter() {
    // MEDIUM style in the default locale and zone.
    return DateFormat.getDateInstance(DateFormat.MEDIUM);
  }

  /**
   * "hELLO" becomes "Hello", and an empty string is returned unchanged.
   */
  public static String capitalizeWord(String str) {
    if (str.length() == 0) {
      return str;
    }

    if (str.length() == 1) {
      // A single character is uppercased alone, since substring(1) would be empty anyway.
      return str.toUpperCase();
    }

    try {
      return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
    } catch (Exception e) {
      return str;
    }
  }

  /**
   * Returns a pre-formatted us zipcode.
   */
  public static String formatUSZipCode(String pastedZipcode) {
    // No digits are validated: "123456789" becomes "12345-6789", "12345-6789" is left unchanged,
    // and "12345-" is trimmed to "12345".
    StringBuilder zipcode = new StringBuilder();
    zipcode.append(pastedZipcode);
    char dash = "-".charAt(0);

    // First, split the string.
    if ((zipcode.length() > 5) && (zipcode.charAt(5) != dash)) {
      zipcode.insert(5, "-");
    }

    // Strip a trailing dash after the first five digits
    if ((zipcode.length() == 6) && (zipcode.charAt(zipcode.length() - 1) == dash)) {
      zipcode.delete(zipcode.length() - 1, zipcode.length());
    }

    return zipcode.toString();
  }

  @kotlin.Deprecated(message = "Moved to TimeUtils")
  public static String getTimeDisplayString(Context context, Calendar time) {
    // Format the time to be user friendly
    if (android.text.format.DateFormat.is24HourFormat(context)) {
      DateTimeFormatter timeFormatter =
          DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault());
      // Converts through the calendar's own zone rather than the default zone, so the time shown
      // matches the calendar's fields; the 12-hour branch gives text such as "02:05 PM".
      return timeFormatter.format(
          time.toInstant().atZone(time.getTimeZone().toZoneId()).toLocalDateTime());
    } else {
      DateTimeFormatter timeFormatter =
          DateTimeFormatter.ofPattern("hh:mm a", Locale.getDefault());
      return timeFormatter.format(
          time.toInstant().atZone(time.getTimeZone().toZoneId()).toLocalDateTime());
    }
  }
}
