/*
 * Wraps the fragment_onboarding_medication_add layout so its six children are reached through
 * typed final fields. inflate builds the view tree and passes its root to bind. bind searches the
 * tree for each id in turn and calls the private constructor only after all six are found. A
 * layout edit that drops or renames one of these ids makes bind throw at runtime, naming that id.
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

public final class FragmentOnboardingMedicationAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentOnboardingMedicationSubtitle;

  @NonNull
  public final TextView laterButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RoundCornerProgressBar onboardingProgress;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, so each field is known to be non-null at construction.
   */
  private FragmentOnboardingMedicationAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentOnboardingMedicationSubtitle, @NonNull TextView laterButton,
      @NonNull Button nextButton, @NonNull RoundCornerProgressBar onboardingProgress,
      @NonNull TextView skipButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.fragmentOnboardingMedicationSubtitle = fragmentOnboardingMedicationSubtitle;
    this.laterButton = laterButton;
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
  public static FragmentOnboardingMedicationAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMedicationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned view is this layout's
    // root. With true, the inflater would return the parent, and bind would cast and store the
    // parent as root.
    View root = inflater.inflate(R.layout.fragment_onboarding_medication_add, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMedicationAddBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.fragment_onboarding_medication_subtitle;
      TextView fragmentOnboardingMedicationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingMedicationSubtitle == null) {
        break missingId;
      }

      // later_button is read as a TextView, so the layout may use any TextView subclass there,
      // including Button. A view that is not a TextView fails the cast on this assignment.
      id = R.id.later_button;
      TextView laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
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

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new FragmentOnboardingMedicationAddBinding((ConstraintLayout) rootView,
          fragmentOnboardingMedicationSubtitle, laterButton, nextButton, onboardingProgress,
          skipButton, titleTextView);
    }
    // getResourceName turns the int id into its full name for the message, e.g.
    // "com.misano.epsy:id/later_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
