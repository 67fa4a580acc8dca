/*
 * Binds the profile_lead_fragment layout, whose root is a KeyboardDismissConstraintLayout holding
 * six required children, among them a TextInputEditText named leadSerialNumber. Inflating passes
 * the new root to bind, which looks up each child by ID and builds the binding, or throws naming
 * the first missing child. The binding keeps final references into the one tree it was made from
 * and returns that tree's root from getRoot.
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

public final class ProfileLeadFragmentBinding implements ViewBinding {
  /**
   * The stored root keeps the KeyboardDismissConstraintLayout type from the cast in bind, so
   * getRoot can return it without another cast.
   */
  @NonNull
  private final KeyboardDismissConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextInputEditText leadSerialNumber;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final TextView subheading;

  /**
   * Private; bind calls it only once every child has been found.
   */
  private ProfileLeadFragmentBinding(@NonNull KeyboardDismissConstraintLayout rootView,
      @NonNull Button backButton, @NonNull TextView headline,
      @NonNull TextInputEditText leadSerialNumber, @NonNull Button nextButton,
      @NonNull RoundCornerProgressBar progress, @NonNull TextView subheading) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headline = headline;
    this.leadSerialNumber = leadSerialNumber;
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
  public static ProfileLeadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLeadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; the branch below adds the root to parent
    // once, and only when asked.
    View root = inflater.inflate(R.layout.profile_lead_fragment, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLeadFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A missing child breaks out of this block with id still set to its ID. With
    // lead_serial_number and subheading both absent, lead_serial_number is reported.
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

      id = R.id.lead_serial_number;
      TextInputEditText leadSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (leadSerialNumber == null) {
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

      // Reached only after all six lookups succeed. A root of another class fails the cast with
      // ClassCastException.
      return new ProfileLeadFragmentBinding((KeyboardDismissConstraintLayout) rootView, backButton,
          headline, leadSerialNumber, nextButton, progress, subheading);
    }
    // Resolves the failing ID to its resource name so the message states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
