/*
 * Limits a date picker to instants strictly before now and to years up to the current one; every
 * variant value gives the same answers.
 */
package com.misano.feature.ageverification.ui.patientdob;

import androidx.compose.material3.SelectableDates;

import java.time.Instant;
import java.time.LocalDate;

public final class DatePastSelectableDates implements SelectableDates {
   public final int variant;

   public DatePastSelectableDates(int variant) {
      this.variant = variant;
   }

   @Override
   public final boolean isSelectableDate(long utcTimeMillis) {
      switch (variant) {
         case 0:
            // The clock is read on each call, and isBefore is strict, so a value equal to
            // Instant.now() is rejected.
            return Instant.ofEpochMilli(utcTimeMillis).isBefore(Instant.now());
         case 1:
            return Instant.ofEpochMilli(utcTimeMillis).isBefore(Instant.now());
         default:
            return Instant.ofEpochMilli(utcTimeMillis).isBefore(Instant.now());
      }
   }

   @Override
   public final boolean isSelectableYear(int year) {
      switch (variant) {
         case 0:
            // The current year passes and the next fails. LocalDate.now() uses the system default
            // time zone, while the millis above are UTC.
            return year <= LocalDate.now().getYear();
         case 1:
            return year <= LocalDate.now().getYear();
         default:
            return year <= LocalDate.now().getYear();
      }
   }
}
