/*
 * Gives typed access to the six children of the fragment_onboarding_medication_done layout.
 * inflate turns the XML into views and passes the root to bind. bind checks each child id in a
 * fixed order and builds the instance only once none is missing. The fields of an instance stay
 * fixed for its lifetime, and getRoot returns the top-level ConstraintLayout for display.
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

public final class FragmentOnboardingMedicationDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addAnotherButton;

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
   * Private; bind is the one place that creates instances.
   */
  private FragmentOnboardingMedicationDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addAnotherButton, @NonNull TextView fragmentOnboardingMedicationSubtitle,
      @NonNull Button nextButton, @NonNull RoundCornerProgressBar onboardingProgress,
      @NonNull TextView skipButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addAnotherButton = addAnotherButton;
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
  public static FragmentOnboardingMedicationDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMedicationDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even with a parent so that the returned view is this layout's root and not
    // the parent. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_medication_done, parent, false);
    // Callers that ask to attach must also supply a parent, since addView is invoked on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMedicationDoneBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      // add_another_button is checked first, so when it and next_button are both absent, the
      // message names add_another_button.
      id = R.id.add_another_button;
      TextView addAnotherButton = ViewBindings.findChildViewById(rootView, id);
      if (addAnotherButton == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_medication_subtitle;
      TextView fragmentOnboardingMedicationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingMedicationSubtitle == null) {
        break missingId;
      }

      id = R.id.next_button;
      // next_button must be a Button or a subclass of Button. A plain TextView with that id is
      // found, but it fails the cast at this assignment with ClassCastException.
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

      // Reached only when all six lookups succeeded; the root cast also needs a ConstraintLayout
      // at the top of the layout.
      return new FragmentOnboardingMedicationDoneBinding((ConstraintLayout) rootView,
          addAnotherButton, fragmentOnboardingMedicationSubtitle, nextButton, onboardingProgress,
          skipButton, titleTextView);
    }
    // Names the first missing view, e.g. "com.misano.epsy:id/skip_button", in the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
