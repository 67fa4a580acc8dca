/*
 * Holds the LinearLayout root of profile_appointments_date_fragment together with back and close
 * icons, date and time text views, and a next button. Inflation yields the root. bind then checks
 * the five children in order and only afterwards builds the instance through the private
 * constructor.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of profile_appointments_date_fragment.xml: every child below is required, so bind throws naming the first one
 * missing.
 */
public final class ProfileAppointmentsDateFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.back_button, not from an ID named after the field.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView time;

  @NonNull
  public final Button nextButton;

  private ProfileAppointmentsDateFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn, @NonNull ImageView closeBtn, @NonNull TextView date, @NonNull TextView time, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.closeBtn = closeBtn;
    this.date = date;
    this.time = time;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAppointmentsDateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAppointmentsDateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is left to the flag below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.profile_appointments_date_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAppointmentsDateFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it at the failed ID. E.g. if time is missing,
    // id is R.id.time and the message ends in its name, of the form package:id/time.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups succeed.
      return new ProfileAppointmentsDateFragmentBinding((LinearLayout) rootView, backBtn, closeBtn, date, time, nextButton);
    }
    // The resource name is resolved only on failure, so a successful bind never looks one up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
