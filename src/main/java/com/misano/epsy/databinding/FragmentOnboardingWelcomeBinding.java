/*
 * Gives typed, final access to the views of the fragment_onboarding_welcome layout, so callers do
 * not repeat id lookups. Both inflate overloads end in bind. bind finds ten required views by
 * resource id under the root and builds the binding only when every one is present. If any is
 * absent, it throws a NullPointerException that names the first missing id. The fields are final
 * and are set once, so a view swapped into the hierarchy later is not picked up by an existing
 * binding.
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

public final class FragmentOnboardingWelcomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once an instance exists, because bind calls the constructor
   * only after all ten lookups have succeeded.
   */
  @NonNull
  public final Button appointmentsButton;

  @NonNull
  public final TextView fragmentOnboardingWelcomeSubtitle;

  @NonNull
  public final Button learnButton;

  @NonNull
  public final Button medicationButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ConstraintLayout onboardingBody;

  @NonNull
  public final RoundCornerProgressBar onboardingProgress;

  @NonNull
  public final Button seizuresButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * The constructor is private, so each instance comes from bind, which passes only views it has
   * actually found.
   */
  private FragmentOnboardingWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button appointmentsButton, @NonNull TextView fragmentOnboardingWelcomeSubtitle,
      @NonNull Button learnButton, @NonNull Button medicationButton, @NonNull Button nextButton,
      @NonNull ConstraintLayout onboardingBody, @NonNull RoundCornerProgressBar onboardingProgress,
      @NonNull Button seizuresButton, @NonNull TextView skipButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.appointmentsButton = appointmentsButton;
    this.fragmentOnboardingWelcomeSubtitle = fragmentOnboardingWelcomeSubtitle;
    this.learnButton = learnButton;
    this.medicationButton = medicationButton;
    this.nextButton = nextButton;
    this.onboardingBody = onboardingBody;
    this.onboardingProgress = onboardingProgress;
    this.seizuresButton = seizuresButton;
    this.skipButton = skipButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived LayoutParams and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's LayoutParams from
    // parent while still returning the root itself. Inflating with true would return parent
    // instead, and that is not the view bind expects.
    View root = inflater.inflate(R.layout.fragment_onboarding_welcome, parent, false);
    // When attachToParent is true, addView is called on parent directly, so a non-null parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed.
    // Reaching the return inside means all ten views were found.
    missingId: {
      id = R.id.appointments_button;
      Button appointmentsButton = ViewBindings.findChildViewById(rootView, id);
      // For example, if learn_button is absent, the break happens with id equal to
      // R.id.learn_button, the message names learn_button, and the lookups after it never run.
      if (appointmentsButton == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_welcome_subtitle;
      TextView fragmentOnboardingWelcomeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingWelcomeSubtitle == null) {
        break missingId;
      }

      id = R.id.learn_button;
      Button learnButton = ViewBindings.findChildViewById(rootView, id);
      if (learnButton == null) {
        break missingId;
      }

      id = R.id.medication_button;
      Button medicationButton = ViewBindings.findChildViewById(rootView, id);
      if (medicationButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.onboarding_body;
      ConstraintLayout onboardingBody = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBody == null) {
        break missingId;
      }

      id = R.id.onboarding_progress;
      RoundCornerProgressBar onboardingProgress = ViewBindings.findChildViewById(rootView, id);
      if (onboardingProgress == null) {
        break missingId;
      }

      id = R.id.seizures_button;
      Button seizuresButton = ViewBindings.findChildViewById(rootView, id);
      if (seizuresButton == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout. Otherwise it throws
      // ClassCastException even when every child was found.
      return new FragmentOnboardingWelcomeBinding((ConstraintLayout) rootView, appointmentsButton,
          fragmentOnboardingWelcomeSubtitle, learnButton, medicationButton, nextButton,
          onboardingBody, onboardingProgress, seizuresButton, skipButton, titleTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
