/*
 * Binds the profile_device_serial_number_fragment layout, rooted in a
 * KeyboardDismissConstraintLayout, to six typed public fields that include the TextInputEditText
 * serialNumber. Callers either inflate through one of two overloads or pass an existing root to
 * bind directly. bind searches the root's children for each required id in a fixed order and
 * builds the instance only when every one exists. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.misano.epsy.R;
import com.misano.epsy.ui.view.KeyboardDismissConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ProfileDeviceSerialNumberFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its specific type, so the layout's root must be a
   * KeyboardDismissConstraintLayout for bind to succeed.
   */
  @NonNull
  private final KeyboardDismissConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView headline;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final TextInputEditText serialNumber;

  @NonNull
  public final TextView subheading;

  private ProfileDeviceSerialNumberFragmentBinding(
      @NonNull KeyboardDismissConstraintLayout rootView, @NonNull Button backButton,
      @NonNull TextView headline, @NonNull Button nextButton,
      @NonNull RoundCornerProgressBar progress, @NonNull TextInputEditText serialNumber,
      @NonNull TextView subheading) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headline = headline;
    this.nextButton = nextButton;
    this.progress = progress;
    this.serialNumber = serialNumber;
    this.subheading = subheading;
  }

  @Override
  @NonNull
  public KeyboardDismissConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDeviceSerialNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent; the caller attaches it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDeviceSerialNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this returns the layout root. When attachToParent is true, the
    // addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_device_serial_number_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDeviceSerialNumberFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup first records its id, so breaking out leaves id pointing at the missing view.
    // If serial_number is absent, the first four views are found, the message names serial_number,
    // and subheading is never checked.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundCornerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.serial_number;
      TextInputEditText serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.subheading;
      TextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      // Reached only when all six views are found; a root of any other class makes this cast throw
      // a ClassCastException.
      return new ProfileDeviceSerialNumberFragmentBinding((KeyboardDismissConstraintLayout) rootView,
          backButton, headline, nextButton, progress, serialNumber, subheading);
    }
    // getResourceName expands the id into its full resource name for the message, which names only
    // the first missing view even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
