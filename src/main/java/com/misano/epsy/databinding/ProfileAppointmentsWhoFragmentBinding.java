/*
 * Holds the LinearLayout root of profile_appointments_who_fragment with back and close icons, an
 * EditText for the entry and a next button. It has the same shape as the what binding, except that
 * the EditText comes from R.id.who_entry. bind checks the four children before the private
 * constructor stores them.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * View binding of profile_appointments_who_fragment.xml: every child below is required, so bind throws naming the first one
 * missing.
 */
public final class ProfileAppointmentsWhoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.back_button despite the field name.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText whoEntry;

  @NonNull
  public final Button nextButton;

  private ProfileAppointmentsWhoFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn, @NonNull ImageView closeBtn, @NonNull EditText whoEntry, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.closeBtn = closeBtn;
    this.whoEntry = whoEntry;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAppointmentsWhoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAppointmentsWhoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. Attaching is done below when the flag
    // asks for it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_appointments_who_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAppointmentsWhoFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that came back null. The order is
    // back_button, close_btn, who_entry, next_button.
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

      id = R.id.who_entry;
      EditText whoEntry = ViewBindings.findChildViewById(rootView, id);
      if (whoEntry == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Runs only when all four views were found. The cast needs a LinearLayout root and otherwise
      // throws ClassCastException.
      return new ProfileAppointmentsWhoFragmentBinding((LinearLayout) rootView, backBtn, closeBtn, whoEntry, nextButton);
    }
    // E.g. with who_entry missing, the message ends in its resource name, of the form
    // package:id/who_entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
