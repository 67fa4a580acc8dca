/*
 * Binds the calendar day layout. inflate builds R.layout.view_calendar_day, and bind resolves
 * three TextViews, a ConstraintLayout chip, a LinearLayoutCompat and several image views below a
 * CardView root. Lookups run in a fixed order, and the first missing ID stops binding with a
 * NullPointerException naming it, so a returned binding always has every field set. The root is
 * taken by cast, so the layout's top element must be a CardView.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

/**
 * Fields are final and set once, so each binding stays tied to one inflated tree; another root
 * needs its own bind call.
 */
public final class ViewCalendarDayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * caledarDayIconsSecondary and calendarDayIconsSecondary are two distinct views with distinct
   * IDs and types, a LinearLayoutCompat and an AppCompatImageView. Code touching either must use
   * the one it means.
   */
  @NonNull
  public final LinearLayoutCompat caledarDayIconsSecondary;

  @NonNull
  public final TextView calendarDayAppointment;

  @NonNull
  public final ConstraintLayout calendarDayChip;

  @NonNull
  public final TextView calendarDayDate;

  @NonNull
  public final ImageView calendarDayEvent;

  @NonNull
  public final ImageView calendarDayIconsPrimary;

  @NonNull
  public final AppCompatImageView calendarDayIconsSecondary;

  @NonNull
  public final ImageView calendarDayJournal;

  @NonNull
  public final ImageView calendarDayMedication;

  @NonNull
  public final TextView calendarDaySeizureCounter;

  @NonNull
  public final ImageView calendarDaySideEffects;

  @NonNull
  public final ImageView calendarDaySingleDose;

  /**
   * Private and reached only from bind after every lookup succeeded. Six parameters are ImageView
   * and three are TextView, so swapping same-typed arguments compiles but mixes up fields. The
   * parameter order must track the call in bind.
   */
  private ViewCalendarDayBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat caledarDayIconsSecondary,
      @NonNull TextView calendarDayAppointment, @NonNull ConstraintLayout calendarDayChip,
      @NonNull TextView calendarDayDate, @NonNull ImageView calendarDayEvent,
      @NonNull ImageView calendarDayIconsPrimary,
      @NonNull AppCompatImageView calendarDayIconsSecondary, @NonNull ImageView calendarDayJournal,
      @NonNull ImageView calendarDayMedication, @NonNull TextView calendarDaySeizureCounter,
      @NonNull ImageView calendarDaySideEffects, @NonNull ImageView calendarDaySingleDose) {
    this.rootView = rootView;
    this.caledarDayIconsSecondary = caledarDayIconsSecondary;
    this.calendarDayAppointment = calendarDayAppointment;
    this.calendarDayChip = calendarDayChip;
    this.calendarDayDate = calendarDayDate;
    this.calendarDayEvent = calendarDayEvent;
    this.calendarDayIconsPrimary = calendarDayIconsPrimary;
    this.calendarDayIconsSecondary = calendarDayIconsSecondary;
    this.calendarDayJournal = calendarDayJournal;
    this.calendarDayMedication = calendarDayMedication;
    this.calendarDaySeizureCounter = calendarDaySeizureCounter;
    this.calendarDaySideEffects = calendarDaySideEffects;
    this.calendarDaySingleDose = calendarDaySingleDose;
  }

  /**
   * Returns the CardView passed to bind, typed as CardView rather than View so callers can use
   * card methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to derive the root's LayoutParams. Attaching is left to the explicit
    // addView below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child by ID in the order below. For example, if calendar_day_date and
   * calendar_day_journal were both missing, the date lookup fails first, the journal lookup never
   * runs, and the message names only calendar_day_date.
   */
  @NonNull
  public static ViewCalendarDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.caledar_day_icons_secondary;
      LinearLayoutCompat caledarDayIconsSecondary = ViewBindings.findChildViewById(rootView, id);
      if (caledarDayIconsSecondary == null) {
        break missingId;
      }

      id = R.id.calendar_day_appointment;
      TextView calendarDayAppointment = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayAppointment == null) {
        break missingId;
      }

      id = R.id.calendar_day_chip;
      ConstraintLayout calendarDayChip = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayChip == null) {
        break missingId;
      }

      id = R.id.calendar_day_date;
      TextView calendarDayDate = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayDate == null) {
        break missingId;
      }

      id = R.id.calendar_day_event;
      ImageView calendarDayEvent = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayEvent == null) {
        break missingId;
      }

      id = R.id.calendar_day_icons_primary;
      ImageView calendarDayIconsPrimary = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayIconsPrimary == null) {
        break missingId;
      }

      id = R.id.calendar_day_icons_secondary;
      // The assignment casts to AppCompatImageView, so the view found for this ID must be an
      // AppCompatImageView or a subclass, or it throws ClassCastException.
      AppCompatImageView calendarDayIconsSecondary = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayIconsSecondary == null) {
        break missingId;
      }

      id = R.id.calendar_day_journal;
      ImageView calendarDayJournal = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayJournal == null) {
        break missingId;
      }

      id = R.id.calendar_day_medication;
      ImageView calendarDayMedication = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayMedication == null) {
        break missingId;
      }

      id = R.id.calendar_day_seizure_counter;
      TextView calendarDaySeizureCounter = ViewBindings.findChildViewById(rootView, id);
      if (calendarDaySeizureCounter == null) {
        break missingId;
      }

      id = R.id.calendar_day_side_effects;
      ImageView calendarDaySideEffects = ViewBindings.findChildViewById(rootView, id);
      if (calendarDaySideEffects == null) {
        break missingId;
      }

      id = R.id.calendar_day_single_dose;
      ImageView calendarDaySingleDose = ViewBindings.findChildViewById(rootView, id);
      if (calendarDaySingleDose == null) {
        break missingId;
      }

      // Casting rootView to CardView only after all lookups means a wrong root class surfaces as
      // ClassCastException, and only once every child ID has been found.
      return new ViewCalendarDayBinding((CardView) rootView, caledarDayIconsSecondary,
          calendarDayAppointment, calendarDayChip, calendarDayDate, calendarDayEvent,
          calendarDayIconsPrimary, calendarDayIconsSecondary, calendarDayJournal, calendarDayMedication,
          calendarDaySeizureCounter, calendarDaySideEffects, calendarDaySingleDose);
    }
    // id still holds the lookup that failed. getResourceName turns it into the package:id/entry
    // form used in the message, for example one ending in id/calendar_day_chip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
