/*
 * Binds the profile_device_model_fragment layout, whose root is a KeyboardDismissConstraintLayout,
 * to typed fields that include the TextInputEditText model. Both inflate overloads delegate to
 * bind, which looks up six required children by id in a fixed order. It returns a new instance
 * only when all six are found, and otherwise throws a NullPointerException that names the first
 * absent id.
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

public final class ProfileDeviceModelFragmentBinding implements ViewBinding {
  /**
   * Typed as KeyboardDismissConstraintLayout rather than ConstraintLayout, so getRoot hands
   * callers that exact class and bind requires the layout root to be one.
   */
  @NonNull
  private final KeyboardDismissConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextInputEditText model;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final TextView subheading;

  private ProfileDeviceModelFragmentBinding(@NonNull KeyboardDismissConstraintLayout rootView,
      @NonNull Button backButton, @NonNull TextView headline, @NonNull TextInputEditText model,
      @NonNull Button nextButton, @NonNull RoundCornerProgressBar progress,
      @NonNull TextView subheading) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headline = headline;
    this.model = model;
    this.nextButton = nextButton;
    this.progress = progress;
    this.subheading = subheading;
  }

  @Override
  @NonNull
  public KeyboardDismissConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDeviceModelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDeviceModelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params suited to that parent, and
    // keeps the inflater's return value as the layout root.
    View root = inflater.inflate(R.layout.profile_device_model_fragment, parent, false);
    // If this is true, parent must not be null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDeviceModelFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in the order backButton, headline, model, next_button, progress, subheading. id
    // is overwritten before each one, so a break leaves it on the first view that was not found.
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

      id = R.id.model;
      TextInputEditText model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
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

      id = R.id.subheading;
      TextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the bound root is not a
      // KeyboardDismissConstraintLayout, even after every child lookup has passed.
      return new ProfileDeviceModelFragmentBinding((KeyboardDismissConstraintLayout) rootView,
          backButton, headline, model, nextButton, progress, subheading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
