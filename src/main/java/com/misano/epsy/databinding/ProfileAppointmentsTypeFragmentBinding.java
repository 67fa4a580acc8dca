/*
 * Holds the LinearLayout root of profile_appointments_type_fragment with a close icon, three
 * buttons named btnEpilepsy, btnHealthcare and btnOther, and a next button. The inflate methods
 * hand the new root to bind. bind looks up all five children in order and builds the instance only
 * when each one is present.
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
 * View binding of profile_appointments_type_fragment.xml: every child below is required, so bind throws naming the first one
 * missing.
 */
public final class ProfileAppointmentsTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the date, notes, what and who bindings, this one has no back icon, so close_btn is the
   * first child checked.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button btnEpilepsy;

  @NonNull
  public final Button btnHealthcare;

  @NonNull
  public final Button btnOther;

  @NonNull
  public final Button nextButton;

  private ProfileAppointmentsTypeFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull Button btnEpilepsy, @NonNull Button btnHealthcare, @NonNull Button btnOther, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.btnEpilepsy = btnEpilepsy;
    this.btnHealthcare = btnHealthcare;
    this.btnOther = btnOther;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAppointmentsTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAppointmentsTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. Attaching happens below when the flag is set, and then a
    // non-null parent is needed.
    View root = inflater.inflate(R.layout.profile_appointments_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAppointmentsTypeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id first, so a break leaves it at the view that was missing.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.btn_epilepsy;
      Button btnEpilepsy = ViewBindings.findChildViewById(rootView, id);
      if (btnEpilepsy == null) {
        break missingId;
      }

      // E.g. if btn_healthcare is missing, btn_other and next_button are never looked up, and the
      // message names btn_healthcare in the form package:id/btn_healthcare.
      id = R.id.btn_healthcare;
      Button btnHealthcare = ViewBindings.findChildViewById(rootView, id);
      if (btnHealthcare == null) {
        break missingId;
      }

      id = R.id.btn_other;
      Button btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; the cast needs the root to be a LinearLayout.
      return new ProfileAppointmentsTypeFragmentBinding((LinearLayout) rootView, closeBtn, btnEpilepsy, btnHealthcare, btnOther, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
