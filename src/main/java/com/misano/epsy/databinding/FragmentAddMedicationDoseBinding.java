/*
 * Binds the fragment_add_medication_dose layout to typed fields for entering a dose. The fields
 * cover a close image, a title and subtitle, a content container, a dosage text field inside a
 * text input layout, a units spinner, a next button and a rounded progress bar. Both inflate
 * methods end in bind, which finds each of the nine views under a ConstraintLayout root in a fixed
 * order. It throws for the first view it cannot find, so a returned binding always has every field
 * filled.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.misano.epsy.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddMedicationDoseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the root passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * The edit text where the dose is typed; it sits inside the layout held by
   * viewDosageInputDosage, and reading its text goes through this field.
   */
  @NonNull
  public final TextInputEditText dosageEntry;

  /**
   * A plain Spinner, so its choices come from whatever adapter the caller sets and are read
   * through its selected item or position.
   */
  @NonNull
  public final Spinner dosageUnits;

  @NonNull
  public final TextView fragmentAddMedicationDoseSubtitle;

  @NonNull
  public final TextView fragmentAddMedicationDoseTitle;

  @NonNull
  public final ConstraintLayout fragmentAddMedicationDoseWhichContent;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RoundCornerProgressBar onboardingProgress;

  @NonNull
  public final TextInputLayout viewDosageInputDosage;

  /**
   * Private and called only from bind after every lookup has succeeded. The two TextView
   * parameters, subtitle and title, must stay in this order, because swapping them would compile
   * and bind each field to the other view.
   */
  private FragmentAddMedicationDoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextInputEditText dosageEntry,
      @NonNull Spinner dosageUnits, @NonNull TextView fragmentAddMedicationDoseSubtitle,
      @NonNull TextView fragmentAddMedicationDoseTitle,
      @NonNull ConstraintLayout fragmentAddMedicationDoseWhichContent, @NonNull Button nextButton,
      @NonNull RoundCornerProgressBar onboardingProgress,
      @NonNull TextInputLayout viewDosageInputDosage) {
    this.rootView = rootView;
    this.close = close;
    this.dosageEntry = dosageEntry;
    this.dosageUnits = dosageUnits;
    this.fragmentAddMedicationDoseSubtitle = fragmentAddMedicationDoseSubtitle;
    this.fragmentAddMedicationDoseTitle = fragmentAddMedicationDoseTitle;
    this.fragmentAddMedicationDoseWhichContent = fragmentAddMedicationDoseWhichContent;
    this.nextButton = nextButton;
    this.onboardingProgress = onboardingProgress;
    this.viewDosageInputDosage = viewDosageInputDosage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMedicationDoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMedicationDoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's root rather than the parent, and that root is what
    // bind needs. A given parent still sets the root's layout params.
    View root = inflater.inflate(R.layout.fragment_add_medication_dose, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMedicationDoseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id on failure, so the missing view can be reported.
    int id;
    // Every lookup sets id first, so a break leaves id naming the view that was not found, and the
    // code after the block reports it.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dosage_entry;
      TextInputEditText dosageEntry = ViewBindings.findChildViewById(rootView, id);
      if (dosageEntry == null) {
        break missingId;
      }

      id = R.id.dosage_units;
      // The lookup's generic result is cast to Spinner here, so a view with this id of another
      // class throws ClassCastException instead of returning null.
      Spinner dosageUnits = ViewBindings.findChildViewById(rootView, id);
      if (dosageUnits == null) {
        break missingId;
      }

      id = R.id.fragment_add_medication_dose_subtitle;
      TextView fragmentAddMedicationDoseSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddMedicationDoseSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_add_medication_dose_title;
      TextView fragmentAddMedicationDoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddMedicationDoseTitle == null) {
        break missingId;
      }

      id = R.id.fragment_add_medication_dose_which_content;
      // The search reaches views at any depth below rootView, so a nested content container is
      // found without first looking up its parent.
      ConstraintLayout fragmentAddMedicationDoseWhichContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddMedicationDoseWhichContent == null) {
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

      id = R.id.view_dosage_input_dosage;
      TextInputLayout viewDosageInputDosage = ViewBindings.findChildViewById(rootView, id);
      if (viewDosageInputDosage == null) {
        break missingId;
      }

      // The arguments follow the constructor order exactly; reordering them would only fail to
      // compile where the types differ.
      return new FragmentAddMedicationDoseBinding((ConstraintLayout) rootView, close, dosageEntry,
          dosageUnits, fragmentAddMedicationDoseSubtitle, fragmentAddMedicationDoseTitle,
          fragmentAddMedicationDoseWhichContent, nextButton, onboardingProgress,
          viewDosageInputDosage);
    }
    // For example, if dosage_units were the only missing view, the checks for close and
    // dosage_entry would pass and id would hold dosage_units, whose resource name then appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
