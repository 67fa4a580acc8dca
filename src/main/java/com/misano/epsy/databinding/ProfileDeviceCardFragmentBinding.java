/*
 * Binds six required views of the profile_device_card_fragment layout, among them a MaterialButton
 * and a RoundCornerProgressBar, to final public fields. Inflation always goes through bind, which
 * checks each id in a fixed order against the children of the root. The instance is built only
 * when all six exist; a missing one ends the call with a NullPointerException carrying that id's
 * resource name.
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
import com.google.android.material.button.MaterialButton;

public final class ProfileDeviceCardFragmentBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the argument to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final MaterialButton finish;

  @NonNull
  public final TextView headline;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final TextView subheading;

  private ProfileDeviceCardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull MaterialButton finish, @NonNull TextView headline,
      @NonNull Button nextButton, @NonNull RoundCornerProgressBar progress,
      @NonNull TextView subheading) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.finish = finish;
    this.headline = headline;
    this.nextButton = nextButton;
    this.progress = progress;
    this.subheading = subheading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDeviceCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The root then has no layout params
    // from a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDeviceCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and not the parent.
    // Attaching, when requested, is done by hand right after and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_device_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDeviceCardFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each found view is kept only in a local, and the constructor runs after the last check, so a
    // half-bound instance can never exist. If finish is missing, backButton is found, id becomes
    // R.id.finish, and the block exits.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.finish;
      MaterialButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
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

      id = R.id.subheading;
      TextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      return new ProfileDeviceCardFragmentBinding((ConstraintLayout) rootView, backButton, finish,
          headline, nextButton, progress, subheading);
    }
    // Reached only through a break, so id is the id of the first missing view, and getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
