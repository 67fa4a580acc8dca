/*
 * Keeps typed references to the ten child views of the frame_diagnosis_frequency_end_1 layout,
 * whose root is a ConstraintLayout. These are a close image, a continue button, four option
 * buttons and four text views. inflate builds the view tree and passes its root to bind, and bind
 * can also be given an already inflated root. bind checks the views one by one in a fixed order
 * and creates an instance only when all ten are present, so each public field of a returned
 * binding is non-null.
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

public final class FrameDiagnosisFrequencyEnd1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentDiagnosisFrequencyClose;

  @NonNull
  public final Button fragmentDiagnosisFrequencyContinue;

  @NonNull
  public final TextView fragmentDiagnosisFrequencyExplanation;

  /**
   * The four option fields are separate buttons, each found under its own ID. bind requires all
   * four, so a layout with fewer options fails to bind.
   */
  @NonNull
  public final Button fragmentDiagnosisFrequencyOption1;

  @NonNull
  public final Button fragmentDiagnosisFrequencyOption2;

  @NonNull
  public final Button fragmentDiagnosisFrequencyOption3;

  @NonNull
  public final Button fragmentDiagnosisFrequencyOption4;

  @NonNull
  public final TextView fragmentDiagnosisFrequencySubtitle;

  @NonNull
  public final TextView fragmentDiagnosisFrequencyTitle;

  @NonNull
  public final TextView fragmentDiagnosisLater;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all ten
   * lookups have succeeded.
   */
  private FrameDiagnosisFrequencyEnd1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentDiagnosisFrequencyClose,
      @NonNull Button fragmentDiagnosisFrequencyContinue,
      @NonNull TextView fragmentDiagnosisFrequencyExplanation,
      @NonNull Button fragmentDiagnosisFrequencyOption1,
      @NonNull Button fragmentDiagnosisFrequencyOption2,
      @NonNull Button fragmentDiagnosisFrequencyOption3,
      @NonNull Button fragmentDiagnosisFrequencyOption4,
      @NonNull TextView fragmentDiagnosisFrequencySubtitle,
      @NonNull TextView fragmentDiagnosisFrequencyTitle, @NonNull TextView fragmentDiagnosisLater) {
    this.rootView = rootView;
    this.fragmentDiagnosisFrequencyClose = fragmentDiagnosisFrequencyClose;
    this.fragmentDiagnosisFrequencyContinue = fragmentDiagnosisFrequencyContinue;
    this.fragmentDiagnosisFrequencyExplanation = fragmentDiagnosisFrequencyExplanation;
    this.fragmentDiagnosisFrequencyOption1 = fragmentDiagnosisFrequencyOption1;
    this.fragmentDiagnosisFrequencyOption2 = fragmentDiagnosisFrequencyOption2;
    this.fragmentDiagnosisFrequencyOption3 = fragmentDiagnosisFrequencyOption3;
    this.fragmentDiagnosisFrequencyOption4 = fragmentDiagnosisFrequencyOption4;
    this.fragmentDiagnosisFrequencySubtitle = fragmentDiagnosisFrequencySubtitle;
    this.fragmentDiagnosisFrequencyTitle = fragmentDiagnosisFrequencyTitle;
    this.fragmentDiagnosisLater = fragmentDiagnosisLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameDiagnosisFrequencyEnd1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameDiagnosisFrequencyEnd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns this layout's root
    // instead of the parent while still taking layout parameters from the parent. addView then
    // attaches it by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frame_diagnosis_frequency_end_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameDiagnosisFrequencyEnd1Binding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    // id is updated before each lookup, so when a lookup returns null and the block is left, id
    // names that view. For example, if options 1 and 2 are found but
    // fragment_diagnosis_frequency_option_3 is not, the block exits there, option_4 and the three
    // text views after it are never searched, and option_3's ID is the one reported.
    missingId: {
      id = R.id.fragment_diagnosis_frequency_close;
      ImageView fragmentDiagnosisFrequencyClose = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisFrequencyClose == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_frequency_continue;
      Button fragmentDiagnosisFrequencyContinue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisFrequencyContinue == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_frequency_explanation;
      TextView fragmentDiagnosisFrequencyExplanation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisFrequencyExplanation == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_frequency_option_1;
      Button fragmentDiagnosisFrequencyOption1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisFrequencyOption1 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_frequency_option_2;
      Button fragmentDiagnosisFrequencyOption2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisFrequencyOption2 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_frequency_option_3;
      Button fragmentDiagnosisFrequencyOption3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisFrequencyOption3 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_frequency_option_4;
      Button fragmentDiagnosisFrequencyOption4 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisFrequencyOption4 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_frequency_subtitle;
      TextView fragmentDiagnosisFrequencySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisFrequencySubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_frequency_title;
      TextView fragmentDiagnosisFrequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisFrequencyTitle == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_later;
      TextView fragmentDiagnosisLater = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisLater == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. It runs only
      // after all ten children have been found.
      return new FrameDiagnosisFrequencyEnd1Binding((ConstraintLayout) rootView,
          fragmentDiagnosisFrequencyClose, fragmentDiagnosisFrequencyContinue,
          fragmentDiagnosisFrequencyExplanation, fragmentDiagnosisFrequencyOption1,
          fragmentDiagnosisFrequencyOption2, fragmentDiagnosisFrequencyOption3,
          fragmentDiagnosisFrequencyOption4, fragmentDiagnosisFrequencySubtitle,
          fragmentDiagnosisFrequencyTitle, fragmentDiagnosisLater);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message.
    // The failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
