/*
 * Binds the fragment_add_medication layout to typed fields for one step of adding a medication.
 * The layout holds a close image, an emergency switch, a title and subtitle, three nested
 * ConstraintLayouts, a text input layout with its edit text, a next button, a rounded progress bar
 * and five preset option buttons. Callers reach bind through inflate or call it on an existing
 * root. bind looks up all sixteen child views in a fixed order under a ConstraintLayout root and
 * stops at the first that is missing. It then throws an exception naming that view's id, so an
 * instance exists only when the layout supplies every one of them.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddMedicationBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the object given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * A material switch, so its checked state is read and set through the usual compound-button
   * calls.
   */
  @NonNull
  public final SwitchMaterial emergencySwitch;

  /**
   * The three ConstraintLayout fields below are containers nested inside the root. Their children,
   * such as the preset buttons, are still found directly from the root by bind.
   */
  @NonNull
  public final ConstraintLayout fragmentAddMedicationBody;

  @NonNull
  public final TextView fragmentAddMedicationSubtitle;

  @NonNull
  public final TextView fragmentAddMedicationTitle;

  @NonNull
  public final ConstraintLayout fragmentAddMedicationWhichContent;

  /**
   * The TextInputLayout wrapper; the text itself is read from medicationNameEntry, which is a
   * separate field.
   */
  @NonNull
  public final TextInputLayout fragmentAddMedicationWhichName;

  @NonNull
  public final ConstraintLayout fragmentAddMedicationWhichOptions;

  @NonNull
  public final TextInputEditText medicationNameEntry;

  @NonNull
  public final Button nextButton;

  /**
   * A progress bar from the round-corner progress bar library, found under the same id as in the
   * other step layouts.
   */
  @NonNull
  public final RoundCornerProgressBar onboardingProgress;

  /**
   * The five preset buttons are separate fields matched to ids preset_option_1 to preset_option_5.
   * A loop over them must list all five fields, because no array holds them.
   */
  @NonNull
  public final Button presetOption1;

  @NonNull
  public final Button presetOption2;

  @NonNull
  public final Button presetOption3;

  @NonNull
  public final Button presetOption4;

  @NonNull
  public final Button presetOption5;

  /**
   * Takes all seventeen views positionally, in the same order as the fields. Five of the
   * parameters are Buttons, three are ConstraintLayouts and two are TextViews, so swapping two of
   * the same type would compile but bind the wrong view.
   */
  private FragmentAddMedicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull SwitchMaterial emergencySwitch,
      @NonNull ConstraintLayout fragmentAddMedicationBody,
      @NonNull TextView fragmentAddMedicationSubtitle,
      @NonNull TextView fragmentAddMedicationTitle,
      @NonNull ConstraintLayout fragmentAddMedicationWhichContent,
      @NonNull TextInputLayout fragmentAddMedicationWhichName,
      @NonNull ConstraintLayout fragmentAddMedicationWhichOptions,
      @NonNull TextInputEditText medicationNameEntry, @NonNull Button nextButton,
      @NonNull RoundCornerProgressBar onboardingProgress, @NonNull Button presetOption1,
      @NonNull Button presetOption2, @NonNull Button presetOption3, @NonNull Button presetOption4,
      @NonNull Button presetOption5) {
    this.rootView = rootView;
    this.close = close;
    this.emergencySwitch = emergencySwitch;
    this.fragmentAddMedicationBody = fragmentAddMedicationBody;
    this.fragmentAddMedicationSubtitle = fragmentAddMedicationSubtitle;
    this.fragmentAddMedicationTitle = fragmentAddMedicationTitle;
    this.fragmentAddMedicationWhichContent = fragmentAddMedicationWhichContent;
    this.fragmentAddMedicationWhichName = fragmentAddMedicationWhichName;
    this.fragmentAddMedicationWhichOptions = fragmentAddMedicationWhichOptions;
    this.medicationNameEntry = medicationNameEntry;
    this.nextButton = nextButton;
    this.onboardingProgress = onboardingProgress;
    this.presetOption1 = presetOption1;
    this.presetOption2 = presetOption2;
    this.presetOption3 = presetOption3;
    this.presetOption4 = presetOption4;
    this.presetOption5 = presetOption5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root and not the parent; a parent given
    // here still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_add_medication, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMedicationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id on failure, so the missing view can be reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the view it could not
    // find, and the code after the block reports it.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.emergency_switch;
      SwitchMaterial emergencySwitch = ViewBindings.findChildViewById(rootView, id);
      if (emergencySwitch == null) {
        break missingId;
      }

      id = R.id.fragment_add_medication_body;
      // The search covers all descendants of rootView, not only its direct children, so views
      // inside the nested containers are found here as well.
      ConstraintLayout fragmentAddMedicationBody = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddMedicationBody == null) {
        break missingId;
      }

      id = R.id.fragment_add_medication_subtitle;
      TextView fragmentAddMedicationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddMedicationSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_add_medication_title;
      TextView fragmentAddMedicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddMedicationTitle == null) {
        break missingId;
      }

      id = R.id.fragment_add_medication_which_content;
      ConstraintLayout fragmentAddMedicationWhichContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddMedicationWhichContent == null) {
        break missingId;
      }

      id = R.id.fragment_add_medication_which_name;
      TextInputLayout fragmentAddMedicationWhichName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddMedicationWhichName == null) {
        break missingId;
      }

      id = R.id.fragment_add_medication_which_options;
      ConstraintLayout fragmentAddMedicationWhichOptions = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddMedicationWhichOptions == null) {
        break missingId;
      }

      id = R.id.medication_name_entry;
      // The generic lookup casts to TextInputEditText at this assignment, so a view with this id
      // of another class throws ClassCastException rather than returning null.
      TextInputEditText medicationNameEntry = ViewBindings.findChildViewById(rootView, id);
      if (medicationNameEntry == null) {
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

      // The preset lookups run from 1 to 5. For example, if options 3 and 5 were both absent, the
      // exception names preset_option_3 because the block exits at the first failure.
      id = R.id.preset_option_1;
      Button presetOption1 = ViewBindings.findChildViewById(rootView, id);
      if (presetOption1 == null) {
        break missingId;
      }

      id = R.id.preset_option_2;
      Button presetOption2 = ViewBindings.findChildViewById(rootView, id);
      if (presetOption2 == null) {
        break missingId;
      }

      id = R.id.preset_option_3;
      Button presetOption3 = ViewBindings.findChildViewById(rootView, id);
      if (presetOption3 == null) {
        break missingId;
      }

      id = R.id.preset_option_4;
      Button presetOption4 = ViewBindings.findChildViewById(rootView, id);
      if (presetOption4 == null) {
        break missingId;
      }

      id = R.id.preset_option_5;
      Button presetOption5 = ViewBindings.findChildViewById(rootView, id);
      if (presetOption5 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root of this layout is some
      // other ViewGroup.
      return new FragmentAddMedicationBinding((ConstraintLayout) rootView, close, emergencySwitch,
          fragmentAddMedicationBody, fragmentAddMedicationSubtitle, fragmentAddMedicationTitle,
          fragmentAddMedicationWhichContent, fragmentAddMedicationWhichName,
          fragmentAddMedicationWhichOptions, medicationNameEntry, nextButton, onboardingProgress,
          presetOption1, presetOption2, presetOption3, presetOption4, presetOption5);
    }
    // At this point id holds the first missing view's id in lookup order, which is turned into its
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
