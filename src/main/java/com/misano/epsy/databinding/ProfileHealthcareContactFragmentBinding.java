/*
 * Holds typed references to the nine required child views of the
 * profile_healthcare_contact_fragment layout, whose root is a KeyboardDismissConstraintLayout. The
 * inflate overloads create the view tree and pass its root to bind. bind finds each child by ID
 * and builds the binding through the private constructor. If any child is missing, bind throws
 * instead of returning. Fields are final, so the binding always points into the tree it was
 * created from.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.misano.epsy.R;
import com.misano.epsy.ui.view.KeyboardDismissConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ProfileHealthcareContactFragmentBinding implements ViewBinding {
  /**
   * Typed as KeyboardDismissConstraintLayout because bind casts the root to exactly that class,
   * and getRoot returns it with that type.
   */
  @NonNull
  private final KeyboardDismissConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Space bottomSpacer;

  @NonNull
  public final TextView headline;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final TextInputEditText providerName;

  @NonNull
  public final TextView providerNameTitle;

  @NonNull
  public final TextInputEditText providerPhone;

  @NonNull
  public final TextView providerPhoneTitle;

  /**
   * Only bind calls this, after confirming each of the nine children exists, so no field is ever
   * null.
   */
  private ProfileHealthcareContactFragmentBinding(
      @NonNull KeyboardDismissConstraintLayout rootView, @NonNull Button backButton,
      @NonNull Space bottomSpacer, @NonNull TextView headline, @NonNull Button nextButton,
      @NonNull RoundCornerProgressBar progress, @NonNull TextInputEditText providerName,
      @NonNull TextView providerNameTitle, @NonNull TextInputEditText providerPhone,
      @NonNull TextView providerPhoneTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomSpacer = bottomSpacer;
    this.headline = headline;
    this.nextButton = nextButton;
    this.progress = progress;
    this.providerName = providerName;
    this.providerNameTitle = providerNameTitle;
    this.providerPhone = providerPhone;
    this.providerPhoneTitle = providerPhoneTitle;
  }

  @Override
  @NonNull
  public KeyboardDismissConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHealthcareContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, giving a detached root with default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHealthcareContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the root is never added twice. The flag below decides
    // whether it is added at all.
    View root = inflater.inflate(R.layout.profile_healthcare_contact_fragment, parent, false);
    // parent may be null only when attachToParent is false. Otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a KeyboardDismissConstraintLayout and must contain all nine IDs.
   */
  @NonNull
  public static ProfileHealthcareContactFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A missing view breaks out of this block with id set to that view's ID. Because lookups run
    // in this fixed order, a tree lacking both bottom_spacer and provider_phone reports
    // bottom_spacer.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_spacer;
      Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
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

      id = R.id.provider_name;
      TextInputEditText providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      id = R.id.provider_name_title;
      TextView providerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (providerNameTitle == null) {
        break missingId;
      }

      id = R.id.provider_phone;
      TextInputEditText providerPhone = ViewBindings.findChildViewById(rootView, id);
      if (providerPhone == null) {
        break missingId;
      }

      id = R.id.provider_phone_title;
      TextView providerPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (providerPhoneTitle == null) {
        break missingId;
      }

      // Reached only if nothing broke out. A root of any other class fails here with
      // ClassCastException.
      return new ProfileHealthcareContactFragmentBinding((KeyboardDismissConstraintLayout) rootView,
          backButton, bottomSpacer, headline, nextButton, progress, providerName,
          providerNameTitle, providerPhone, providerPhoneTitle);
    }
    // getResourceName resolves the failing ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing ID; fixing it may expose the next one on a
    // later call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
