/*
 * Binds the fragment_onboarding_log_something layout: inflate loads it, and bind resolves six
 * required children by id and stores them with the root in a new instance. The public fields are
 * final and set only in the private constructor, so a binding never changes after bind returns. If
 * any child id is absent, no instance is made and a NullPointerException names the missing id.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.misano.epsy.R;

public final class FragmentOnboardingLogSomethingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentOnboardingLogSomethingImage;

  @NonNull
  public final TextView fragmentOnboardingLogSomethingSubtitle;

  @NonNull
  public final TextView fragmentOnboardingLogSomethingTitle;

  @NonNull
  public final ImageView logButton;

  @NonNull
  public final RoundCornerProgressBar onboardingProgress;

  @NonNull
  public final TextView skipButton;

  /**
   * Reached only from bind, which has already confirmed that every argument is non-null.
   */
  private FragmentOnboardingLogSomethingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentOnboardingLogSomethingImage,
      @NonNull TextView fragmentOnboardingLogSomethingSubtitle,
      @NonNull TextView fragmentOnboardingLogSomethingTitle, @NonNull ImageView logButton,
      @NonNull RoundCornerProgressBar onboardingProgress, @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.fragmentOnboardingLogSomethingImage = fragmentOnboardingLogSomethingImage;
    this.fragmentOnboardingLogSomethingSubtitle = fragmentOnboardingLogSomethingSubtitle;
    this.fragmentOnboardingLogSomethingTitle = fragmentOnboardingLogSomethingTitle;
    this.logButton = logButton;
    this.onboardingProgress = onboardingProgress;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingLogSomethingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the root is returned detached and without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingLogSomethingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, and attaching happens below. This way bind receives
    // the layout root itself, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_onboarding_log_something, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingLogSomethingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      // The lookup order is fixed: image, subtitle, title, log button, progress, skip. Only the
      // first absent id reaches the message, even if later ones are also absent.
      id = R.id.fragment_onboarding_log_something_image;
      ImageView fragmentOnboardingLogSomethingImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingLogSomethingImage == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_log_something_subtitle;
      TextView fragmentOnboardingLogSomethingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingLogSomethingSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_log_something_title;
      TextView fragmentOnboardingLogSomethingTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingLogSomethingTitle == null) {
        break missingId;
      }

      id = R.id.log_button;
      // log_button must be an ImageView in the layout. The assignment casts to the declared type,
      // so a widget that is not an ImageView fails with ClassCastException rather than the
      // missing-view error.
      ImageView logButton = ViewBindings.findChildViewById(rootView, id);
      if (logButton == null) {
        break missingId;
      }

      id = R.id.onboarding_progress;
      RoundCornerProgressBar onboardingProgress = ViewBindings.findChildViewById(rootView, id);
      if (onboardingProgress == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The root view passed to bind must itself be a ConstraintLayout for this cast to succeed.
      return new FragmentOnboardingLogSomethingBinding((ConstraintLayout) rootView,
          fragmentOnboardingLogSomethingImage, fragmentOnboardingLogSomethingSubtitle,
          fragmentOnboardingLogSomethingTitle, logButton, onboardingProgress, skipButton);
    }
    // The message carries the full resource name, e.g. "com.misano.epsy:id/log_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
