/*
 * Binds the profile_is_device_reimplanted_fragment layout: a ConstraintLayout root with back,
 * next, yes and no buttons, a headline and a progress bar. inflate builds the tree and delegates
 * to bind, which resolves the six children by ID and constructs the binding. A missing child stops
 * binding with an exception naming its ID.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.misano.epsy.R;

public final class ProfileIsDeviceReimplantedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView headline;

  @NonNull
  public final Button nextButton;

  /**
   * noBtn and yesBtn are plain Buttons looked up by separate IDs, so each needs its own listener.
   */
  @NonNull
  public final Button noBtn;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final Button yesBtn;

  /**
   * Private; instances exist only through bind, after all six lookups succeed.
   */
  private ProfileIsDeviceReimplantedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull TextView headline, @NonNull Button nextButton,
      @NonNull Button noBtn, @NonNull RoundCornerProgressBar progress, @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headline = headline;
    this.nextButton = nextButton;
    this.noBtn = noBtn;
    this.progress = progress;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileIsDeviceReimplantedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileIsDeviceReimplantedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here. Attachment is always false, and the addView below
    // performs it once when requested.
    View root = inflater.inflate(R.layout.profile_is_device_reimplanted_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileIsDeviceReimplantedFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The first failed lookup leaves this block with id set to that view's ID. If no_btn and
    // yes_btn are both absent, no_btn is reported because it is searched earlier.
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

      id = R.id.no_btn;
      Button noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundCornerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      Button yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ProfileIsDeviceReimplantedFragmentBinding((ConstraintLayout) rootView, backButton,
          headline, nextButton, noBtn, progress, yesBtn);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
