/*
 * Binds the fragment_add_medication_notification_primer layout to typed fields: a cancel button, a
 * close image, a title text view, a next button and a rounded progress bar. Callers inflate the
 * layout, or pass an existing root, and in both cases bind looks up the five views under a
 * ConstraintLayout root. It builds the binding only if all five are found. Otherwise it throws,
 * naming the first missing id in lookup order.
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

public final class FragmentAddMedicationNotificationPrimerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView close;

  /**
   * Bound to the id fragment_add_medication_dose_title, so this layout reuses that id name for its
   * own title view.
   */
  @NonNull
  public final TextView fragmentAddMedicationDoseTitle;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RoundCornerProgressBar onboardingProgress;

  /**
   * Only bind reaches this constructor, after null checks on all five views. The two Button
   * parameters, cancelButton and nextButton, have the same type and must stay in this order.
   */
  private FragmentAddMedicationNotificationPrimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull ImageView close,
      @NonNull TextView fragmentAddMedicationDoseTitle, @NonNull Button nextButton,
      @NonNull RoundCornerProgressBar onboardingProgress) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.close = close;
    this.fragmentAddMedicationDoseTitle = fragmentAddMedicationDoseTitle;
    this.nextButton = nextButton;
    this.onboardingProgress = onboardingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMedicationNotificationPrimerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMedicationNotificationPrimerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return this layout's own root instead of the parent, which bind needs;
    // attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_add_medication_notification_primer, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMedicationNotificationPrimerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id on failure, so the missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to that view, and the
    // lines after the block turn it into an error.
    missingId: {
      id = R.id.cancel_button;
      // Only views below rootView are searched, and the match is cast to Button at this
      // assignment, so a view of another class under this id throws ClassCastException.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fragment_add_medication_dose_title;
      TextView fragmentAddMedicationDoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddMedicationDoseTitle == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child view was found.
      return new FragmentAddMedicationNotificationPrimerBinding((ConstraintLayout) rootView,
          cancelButton, close, fragmentAddMedicationDoseTitle, nextButton, onboardingProgress);
    }
    // For example, if next_button and onboarding_progress were both absent, the message names
    // next_button, because it is checked first and the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
