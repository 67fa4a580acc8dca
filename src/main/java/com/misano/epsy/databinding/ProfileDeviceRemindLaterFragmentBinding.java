/*
 * Binds the profile_device_remind_later_fragment layout to eight final public fields: five
 * buttons, two TextViews and a plain View. The two inflate overloads only inflate the layout and
 * hand off to bind. bind looks up each required id beneath the root in a fixed order and
 * constructs the instance once all eight are present. The first absent id stops the search and is
 * reported in a NullPointerException.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;
import com.google.android.material.button.MaterialButton;

public final class ProfileDeviceRemindLaterFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final MaterialButton dontRemindBtn;

  @NonNull
  public final TextView headline;

  @NonNull
  public final Button selectIn3Hours;

  @NonNull
  public final Button selectInHour;

  @NonNull
  public final Button selectTomorrow;

  /**
   * Typed only as View, so the lookup in bind accepts whatever view class carries this id without
   * a cast failure.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView subheading;

  /**
   * Private; only bind calls it, after confirming that each of the eight references is non-null.
   */
  private ProfileDeviceRemindLaterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeBtn, @NonNull MaterialButton dontRemindBtn,
      @NonNull TextView headline, @NonNull Button selectIn3Hours, @NonNull Button selectInHour,
      @NonNull Button selectTomorrow, @NonNull View spacer, @NonNull TextView subheading) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.dontRemindBtn = dontRemindBtn;
    this.headline = headline;
    this.selectIn3Hours = selectIn3Hours;
    this.selectInHour = selectInHour;
    this.selectTomorrow = selectTomorrow;
    this.spacer = spacer;
    this.subheading = subheading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDeviceRemindLaterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDeviceRemindLaterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root comes back rather than the parent. The parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.profile_device_remind_later_fragment, parent, false);
    // The attach is manual, so a true flag requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDeviceRemindLaterFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labelled block in which each failed lookup breaks out with id set to the view it wanted. If
    // select_in_hour were missing, close_btn through select_in_3_hours would be found first, then
    // id would be R.id.select_in_hour, and select_tomorrow, spacer and subheading would never be
    // searched.
    missingId: {
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dont_remind_btn;
      MaterialButton dontRemindBtn = ViewBindings.findChildViewById(rootView, id);
      if (dontRemindBtn == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.select_in_3_hours;
      Button selectIn3Hours = ViewBindings.findChildViewById(rootView, id);
      if (selectIn3Hours == null) {
        break missingId;
      }

      id = R.id.select_in_hour;
      Button selectInHour = ViewBindings.findChildViewById(rootView, id);
      if (selectInHour == null) {
        break missingId;
      }

      id = R.id.select_tomorrow;
      Button selectTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (selectTomorrow == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.subheading;
      TextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the root must be a ConstraintLayout, or this
      // cast throws.
      return new ProfileDeviceRemindLaterFragmentBinding((ConstraintLayout) rootView, closeBtn,
          dontRemindBtn, headline, selectIn3Hours, selectInHour, selectTomorrow, spacer,
          subheading);
    }
    // Converts the failing id to its resource name for the message; only that first missing view
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
