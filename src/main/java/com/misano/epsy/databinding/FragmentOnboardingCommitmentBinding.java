/*
 * Looks up the views of the fragment_onboarding_commitment layout once and keeps them in final
 * fields, so callers reach each widget without searching the tree again. Either inflate overload
 * loads the layout and hands its root to bind. bind finds the seven required children by id and
 * builds the binding through the private constructor. bind can also be called alone on a view
 * inflated elsewhere. No field is ever null, because bind throws before constructing if any child
 * is absent.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.misano.epsy.R;

public final class FragmentOnboardingCommitmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentOnboardingCommitmentCaption;

  @NonNull
  public final ImageView fragmentOnboardingCommitmentImage;

  @NonNull
  public final TextView fragmentOnboardingMedicationSubtitle;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RoundCornerProgressBar onboardingProgress;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private FragmentOnboardingCommitmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentOnboardingCommitmentCaption,
      @NonNull ImageView fragmentOnboardingCommitmentImage,
      @NonNull TextView fragmentOnboardingMedicationSubtitle, @NonNull Button nextButton,
      @NonNull RoundCornerProgressBar onboardingProgress, @NonNull TextView skipButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.fragmentOnboardingCommitmentCaption = fragmentOnboardingCommitmentCaption;
    this.fragmentOnboardingCommitmentImage = fragmentOnboardingCommitmentImage;
    this.fragmentOnboardingMedicationSubtitle = fragmentOnboardingMedicationSubtitle;
    this.nextButton = nextButton;
    this.onboardingProgress = onboardingProgress;
    this.skipButton = skipButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingCommitmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-derived layout params and the
    // caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingCommitmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for the
    // parent's type. It also returns this layout's own root rather than the parent, so bind casts
    // and stores the right view; the explicit addView then does the attaching.
    View root = inflater.inflate(R.layout.fragment_onboarding_commitment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingCommitmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      // Children are checked in field-name order. If both the caption and the title view are
      // missing, the exception names the caption, because it is tried first.
      id = R.id.fragment_onboarding_commitment_caption;
      TextView fragmentOnboardingCommitmentCaption = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingCommitmentCaption == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_commitment_image;
      ImageView fragmentOnboardingCommitmentImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingCommitmentImage == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_medication_subtitle;
      TextView fragmentOnboardingMedicationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingMedicationSubtitle == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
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

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here even when every child was found.
      return new FragmentOnboardingCommitmentBinding((ConstraintLayout) rootView,
          fragmentOnboardingCommitmentCaption, fragmentOnboardingCommitmentImage,
          fragmentOnboardingMedicationSubtitle, nextButton, onboardingProgress, skipButton,
          titleTextView);
    }
    // getResourceName gives the full name, e.g. "com.misano.epsy:id/title_text_view", so the
    // message matches the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive either a fully bound object or an exception, never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
