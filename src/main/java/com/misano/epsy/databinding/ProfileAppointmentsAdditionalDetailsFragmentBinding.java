/*
 * Holds the LinearLayout root of profile_appointments_additional_details_fragment with only a back
 * icon and a next button. The inflate methods produce the root and hand it to bind, which checks
 * both children before it builds the instance.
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

/**
 * View binding of profile_appointments_additional_details_fragment.xml: every child below is required, so bind throws naming the first one
 * missing.
 */
public final class ProfileAppointmentsAdditionalDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named backBtn, but bind fills it from R.id.back_button.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button nextButton;

  private ProfileAppointmentsAdditionalDetailsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAppointmentsAdditionalDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAppointmentsAdditionalDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params. The flag below does the
    // attach and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.profile_appointments_additional_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAppointmentsAdditionalDetailsFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the throw below reports back_button or next_button,
    // whichever failed first.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Both children were found by this point. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ProfileAppointmentsAdditionalDetailsFragmentBinding((LinearLayout) rootView, backBtn, nextButton);
    }
    // getResourceName turns the int ID back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
