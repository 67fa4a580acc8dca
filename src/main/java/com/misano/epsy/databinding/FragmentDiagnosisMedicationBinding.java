/*
 * Inflates or wraps the fragment_diagnosis_medication layout and keeps typed, non-null references
 * to its close icon, continue button, four option buttons and text views. Both inflate overloads
 * pass the inflated root to bind. bind finds each required id under that root in a fixed order and
 * throws a NullPointerException naming the first absent one. Only after every lookup succeeds does
 * it cast the root to ConstraintLayout and call the private constructor, so an instance never has
 * a missing field.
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

import com.misano.epsy.R;

public final class FragmentDiagnosisMedicationBinding implements ViewBinding {
  /**
   * Private and reachable only via getRoot. bind's cast throws ClassCastException if the layout
   * root is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same app-wide R.id.fragment_diagnosis_later constant that the frequency and time
   * bindings use, and is the first id bind checks here.
   */
  @NonNull
  public final TextView fragmentDiagnosisLater;

  @NonNull
  public final ImageView fragmentDiagnosisMedicationClose;

  @NonNull
  public final Button fragmentDiagnosisMedicationContinue;

  @NonNull
  public final TextView fragmentDiagnosisMedicationExplanation;

  /**
   * Each of the four option buttons is required. A layout lacking any of them makes bind throw, so
   * removing one means removing its field, constructor parameter and lookup too.
   */
  @NonNull
  public final Button fragmentDiagnosisMedicationOption1;

  @NonNull
  public final Button fragmentDiagnosisMedicationOption2;

  @NonNull
  public final Button fragmentDiagnosisMedicationOption3;

  @NonNull
  public final Button fragmentDiagnosisMedicationOption4;

  @NonNull
  public final TextView fragmentDiagnosisMedicationSubtitle;

  @NonNull
  public final TextView fragmentDiagnosisMedicationTitle;

  private FragmentDiagnosisMedicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentDiagnosisLater,
      @NonNull ImageView fragmentDiagnosisMedicationClose,
      @NonNull Button fragmentDiagnosisMedicationContinue,
      @NonNull TextView fragmentDiagnosisMedicationExplanation,
      @NonNull Button fragmentDiagnosisMedicationOption1,
      @NonNull Button fragmentDiagnosisMedicationOption2,
      @NonNull Button fragmentDiagnosisMedicationOption3,
      @NonNull Button fragmentDiagnosisMedicationOption4,
      @NonNull TextView fragmentDiagnosisMedicationSubtitle,
      @NonNull TextView fragmentDiagnosisMedicationTitle) {
    this.rootView = rootView;
    this.fragmentDiagnosisLater = fragmentDiagnosisLater;
    this.fragmentDiagnosisMedicationClose = fragmentDiagnosisMedicationClose;
    this.fragmentDiagnosisMedicationContinue = fragmentDiagnosisMedicationContinue;
    this.fragmentDiagnosisMedicationExplanation = fragmentDiagnosisMedicationExplanation;
    this.fragmentDiagnosisMedicationOption1 = fragmentDiagnosisMedicationOption1;
    this.fragmentDiagnosisMedicationOption2 = fragmentDiagnosisMedicationOption2;
    this.fragmentDiagnosisMedicationOption3 = fragmentDiagnosisMedicationOption3;
    this.fragmentDiagnosisMedicationOption4 = fragmentDiagnosisMedicationOption4;
    this.fragmentDiagnosisMedicationSubtitle = fragmentDiagnosisMedicationSubtitle;
    this.fragmentDiagnosisMedicationTitle = fragmentDiagnosisMedicationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnosisMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root receives no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosisMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching is always false so
    // the inflater returns the layout root rather than the parent. The manual addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_diagnosis_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosisMedicationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out of this labeled block on a null result, leaving id
    // holding the failing value for the code after the block. Checks stop at the first miss, so
    // later ids are never examined.
    missingId: {
      id = R.id.fragment_diagnosis_later;
      TextView fragmentDiagnosisLater = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisLater == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_medication_close;
      ImageView fragmentDiagnosisMedicationClose = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisMedicationClose == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_medication_continue;
      Button fragmentDiagnosisMedicationContinue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisMedicationContinue == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_medication_explanation;
      TextView fragmentDiagnosisMedicationExplanation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisMedicationExplanation == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_medication_option_1;
      Button fragmentDiagnosisMedicationOption1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisMedicationOption1 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_medication_option_2;
      Button fragmentDiagnosisMedicationOption2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisMedicationOption2 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_medication_option_3;
      Button fragmentDiagnosisMedicationOption3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisMedicationOption3 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_medication_option_4;
      Button fragmentDiagnosisMedicationOption4 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisMedicationOption4 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_medication_subtitle;
      TextView fragmentDiagnosisMedicationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisMedicationSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_medication_title;
      TextView fragmentDiagnosisMedicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisMedicationTitle == null) {
        break missingId;
      }

      return new FragmentDiagnosisMedicationBinding((ConstraintLayout) rootView,
          fragmentDiagnosisLater, fragmentDiagnosisMedicationClose,
          fragmentDiagnosisMedicationContinue, fragmentDiagnosisMedicationExplanation,
          fragmentDiagnosisMedicationOption1, fragmentDiagnosisMedicationOption2,
          fragmentDiagnosisMedicationOption3, fragmentDiagnosisMedicationOption4,
          fragmentDiagnosisMedicationSubtitle, fragmentDiagnosisMedicationTitle);
    }
    // For example, if every view exists except the medication title, id holds
    // R.id.fragment_diagnosis_medication_title. The thrown message then ends with its resource
    // name, of the form package:id/fragment_diagnosis_medication_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
