/*
 * Inflates or wraps the fragment_diagnosis_time layout and exposes typed, non-null references to
 * its close icon, continue button, three option buttons and text views. Both inflate overloads
 * pass the inflated root to bind. bind resolves each id under that root in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. When all are found, it casts
 * the root to ConstraintLayout and builds the instance through the private constructor, so every
 * field is set.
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

public final class FragmentDiagnosisTimeBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. bind's cast fails with ClassCastException if the layout
   * root is a different type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentDiagnosisLater;

  @NonNull
  public final ImageView fragmentDiagnosisTimeClose;

  @NonNull
  public final Button fragmentDiagnosisTimeContinue;

  @NonNull
  public final TextView fragmentDiagnosisTimeExplanation;

  /**
   * This layout has three required option buttons rather than four. bind looks up option_1 to
   * option_3 and nothing beyond them.
   */
  @NonNull
  public final Button fragmentDiagnosisTimeOption1;

  @NonNull
  public final Button fragmentDiagnosisTimeOption2;

  @NonNull
  public final Button fragmentDiagnosisTimeOption3;

  @NonNull
  public final TextView fragmentDiagnosisTimeSubtitle;

  @NonNull
  public final TextView fragmentDiagnosisTimeTitle;

  private FragmentDiagnosisTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentDiagnosisLater, @NonNull ImageView fragmentDiagnosisTimeClose,
      @NonNull Button fragmentDiagnosisTimeContinue,
      @NonNull TextView fragmentDiagnosisTimeExplanation,
      @NonNull Button fragmentDiagnosisTimeOption1, @NonNull Button fragmentDiagnosisTimeOption2,
      @NonNull Button fragmentDiagnosisTimeOption3, @NonNull TextView fragmentDiagnosisTimeSubtitle,
      @NonNull TextView fragmentDiagnosisTimeTitle) {
    this.rootView = rootView;
    this.fragmentDiagnosisLater = fragmentDiagnosisLater;
    this.fragmentDiagnosisTimeClose = fragmentDiagnosisTimeClose;
    this.fragmentDiagnosisTimeContinue = fragmentDiagnosisTimeContinue;
    this.fragmentDiagnosisTimeExplanation = fragmentDiagnosisTimeExplanation;
    this.fragmentDiagnosisTimeOption1 = fragmentDiagnosisTimeOption1;
    this.fragmentDiagnosisTimeOption2 = fragmentDiagnosisTimeOption2;
    this.fragmentDiagnosisTimeOption3 = fragmentDiagnosisTimeOption3;
    this.fragmentDiagnosisTimeSubtitle = fragmentDiagnosisTimeSubtitle;
    this.fragmentDiagnosisTimeTitle = fragmentDiagnosisTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnosisTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosisTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and attaching stays false so the inflater
    // returns the layout root itself. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_diagnosis_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosisTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a miss breaks out of this labeled block, so the code after
    // it reports exactly the first id that was not found.
    missingId: {
      id = R.id.fragment_diagnosis_later;
      TextView fragmentDiagnosisLater = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisLater == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_time_close;
      ImageView fragmentDiagnosisTimeClose = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisTimeClose == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_time_continue;
      Button fragmentDiagnosisTimeContinue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisTimeContinue == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_time_explanation;
      TextView fragmentDiagnosisTimeExplanation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisTimeExplanation == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_time_option_1;
      Button fragmentDiagnosisTimeOption1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisTimeOption1 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_time_option_2;
      Button fragmentDiagnosisTimeOption2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisTimeOption2 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_time_option_3;
      Button fragmentDiagnosisTimeOption3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisTimeOption3 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_time_subtitle;
      TextView fragmentDiagnosisTimeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisTimeSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_time_title;
      TextView fragmentDiagnosisTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisTimeTitle == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeed. Arguments follow the constructor's parameter
      // order, which matters because several parameters share the Button or TextView type.
      return new FragmentDiagnosisTimeBinding((ConstraintLayout) rootView, fragmentDiagnosisLater,
          fragmentDiagnosisTimeClose, fragmentDiagnosisTimeContinue,
          fragmentDiagnosisTimeExplanation, fragmentDiagnosisTimeOption1,
          fragmentDiagnosisTimeOption2, fragmentDiagnosisTimeOption3,
          fragmentDiagnosisTimeSubtitle, fragmentDiagnosisTimeTitle);
    }
    // For example, a layout without the continue button leaves id at
    // R.id.fragment_diagnosis_time_continue after the later and close lookups pass. The message
    // then ends with its name, of the form package:id/fragment_diagnosis_time_continue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
