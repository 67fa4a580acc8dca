/*
 * Holds the five views of the fragment_onboarding_medication_sheet layout: three TextViews and two
 * Buttons under a ConstraintLayout root. Unlike the other bindings here, it refers to no progress
 * bar or skip view, so the layout can omit them. inflate loads the XML and hands the root to bind.
 * bind finds every child by id and constructs the binding only when all are present; otherwise it
 * throws, naming the first missing id.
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

import com.misano.epsy.R;

public final class FragmentOnboardingMedicationSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentOnboardingMedPrimerMessage;

  @NonNull
  public final TextView fragmentOnboardingMedPrimerNever;

  @NonNull
  public final TextView fragmentOnboardingMedPrimerTitle;

  @NonNull
  public final Button fragmentOnboardingMedPrimerToday;

  @NonNull
  public final Button fragmentOnboardingMedPrimerTomorrow;

  /**
   * Only bind creates instances, after each of the five lookups has returned a view.
   */
  private FragmentOnboardingMedicationSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentOnboardingMedPrimerMessage,
      @NonNull TextView fragmentOnboardingMedPrimerNever,
      @NonNull TextView fragmentOnboardingMedPrimerTitle,
      @NonNull Button fragmentOnboardingMedPrimerToday,
      @NonNull Button fragmentOnboardingMedPrimerTomorrow) {
    this.rootView = rootView;
    this.fragmentOnboardingMedPrimerMessage = fragmentOnboardingMedPrimerMessage;
    this.fragmentOnboardingMedPrimerNever = fragmentOnboardingMedPrimerNever;
    this.fragmentOnboardingMedPrimerTitle = fragmentOnboardingMedPrimerTitle;
    this.fragmentOnboardingMedPrimerToday = fragmentOnboardingMedPrimerToday;
    this.fragmentOnboardingMedPrimerTomorrow = fragmentOnboardingMedPrimerTomorrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingMedicationSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMedicationSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the sheet's root. If it were true, the
    // parent would come back instead, and bind would cast and store the parent rather than this
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_onboarding_medication_sheet, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMedicationSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      // Lookup order is message, never, title, today, tomorrow; the exception reports only the
      // first absent one in that order.
      id = R.id.fragment_onboarding_med_primer_message;
      TextView fragmentOnboardingMedPrimerMessage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingMedPrimerMessage == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_med_primer_never;
      TextView fragmentOnboardingMedPrimerNever = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingMedPrimerNever == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_med_primer_title;
      TextView fragmentOnboardingMedPrimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingMedPrimerTitle == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_med_primer_today;
      // The today and tomorrow ids must be Button views. A TextView there would be found but would
      // fail this typed assignment with ClassCastException.
      Button fragmentOnboardingMedPrimerToday = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingMedPrimerToday == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_med_primer_tomorrow;
      Button fragmentOnboardingMedPrimerTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingMedPrimerTomorrow == null) {
        break missingId;
      }

      // The sheet's top-level element must be a ConstraintLayout for this cast to pass.
      return new FragmentOnboardingMedicationSheetBinding((ConstraintLayout) rootView,
          fragmentOnboardingMedPrimerMessage, fragmentOnboardingMedPrimerNever,
          fragmentOnboardingMedPrimerTitle, fragmentOnboardingMedPrimerToday,
          fragmentOnboardingMedPrimerTomorrow);
    }
    // Turns the numeric id into its full name, e.g.
    // "com.misano.epsy:id/fragment_onboarding_med_primer_today".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
