/*
 * Inflates or wraps the fragment_diagnosis_frequency layout and holds typed, non-null references
 * to its close icon, continue button, four option buttons and text views. Both inflate overloads
 * lead to bind. bind resolves each id under the root in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it casts the root to
 * ConstraintLayout and calls the private constructor, so every field of an instance is set. Fields
 * are final and never reassigned after construction.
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

public final class FragmentDiagnosisFrequencyBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot. Its type depends on the cast in bind, which throws
   * ClassCastException if the layout root is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentDiagnosisFrequencyClose;

  @NonNull
  public final Button fragmentDiagnosisFrequencyContinue;

  @NonNull
  public final TextView fragmentDiagnosisFrequencyExplanation;

  /**
   * All four option buttons are required. Removing one from the layout makes bind throw unless its
   * field, constructor parameter and lookup are removed together.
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

  /**
   * R.id.fragment_diagnosis_later is a single app-wide id constant, and the medication and time
   * bindings look up the same constant in their own layouts.
   */
  @NonNull
  public final TextView fragmentDiagnosisLater;

  private FragmentDiagnosisFrequencyBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDiagnosisFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosisFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to it, while false keeps the
    // returned view the layout root rather than the parent. Attaching is then done by hand, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_diagnosis_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosisFrequencyBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before every lookup, and a miss breaks out of this labeled block
    // with id still holding the failing value. That value is what the exception after the block
    // reports.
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

      // Checked last here, whereas the medication and time bindings check this id first. When
      // several views are missing, the reported id therefore depends on which binding is used.
      id = R.id.fragment_diagnosis_later;
      TextView fragmentDiagnosisLater = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisLater == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded.
      return new FragmentDiagnosisFrequencyBinding((ConstraintLayout) rootView,
          fragmentDiagnosisFrequencyClose, fragmentDiagnosisFrequencyContinue,
          fragmentDiagnosisFrequencyExplanation, fragmentDiagnosisFrequencyOption1,
          fragmentDiagnosisFrequencyOption2, fragmentDiagnosisFrequencyOption3,
          fragmentDiagnosisFrequencyOption4, fragmentDiagnosisFrequencySubtitle,
          fragmentDiagnosisFrequencyTitle, fragmentDiagnosisLater);
    }
    // For example, with option_3 missing but the close, continue, explanation, option_1 and
    // option_2 views present, id still holds R.id.fragment_diagnosis_frequency_option_3. The
    // message then ends with its full resource name, of the form
    // package:id/fragment_diagnosis_frequency_option_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
