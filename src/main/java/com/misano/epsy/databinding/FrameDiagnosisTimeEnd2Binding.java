/*
 * Wraps an inflated diagnosis-time screen so that its nine child views can be reached as typed
 * final fields instead of repeated id lookups. A caller can inflate the layout through either
 * inflate overload, which always ends in bind, or pass an existing view straight to bind. bind
 * finds every required child by id in a fixed order. It builds the instance only when all nine are
 * present, so a constructed object never holds a null view field. getRoot hands back the
 * ConstraintLayout that bind received.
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

public final class FrameDiagnosisTimeEnd2Binding implements ViewBinding {
  /**
   * The same object bind was given, cast to ConstraintLayout; a root of any other class makes bind
   * fail with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * checked, and is never reassigned.
   */
  @NonNull
  public final TextView fragmentDiagnosisLater;

  @NonNull
  public final ImageView fragmentDiagnosisTimeClose;

  @NonNull
  public final Button fragmentDiagnosisTimeContinue;

  @NonNull
  public final TextView fragmentDiagnosisTimeExplanation;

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

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FrameDiagnosisTimeEnd2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentDiagnosisLater, @NonNull ImageView fragmentDiagnosisTimeClose,
      @NonNull Button fragmentDiagnosisTimeContinue,
      @NonNull TextView fragmentDiagnosisTimeExplanation,
      @NonNull Button fragmentDiagnosisTimeOption1, @NonNull Button fragmentDiagnosisTimeOption2,
      @NonNull Button fragmentDiagnosisTimeOption3,
      @NonNull TextView fragmentDiagnosisTimeSubtitle, @NonNull TextView fragmentDiagnosisTimeTitle) {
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
  public static FrameDiagnosisTimeEnd2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameDiagnosisTimeEnd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always left to the explicit addView below.
    View root = inflater.inflate(R.layout.frame_diagnosis_time_end_2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same null checks apply to freshly inflated views and to
    // views bound later.
    return bind(root);
  }

  @NonNull
  public static FrameDiagnosisTimeEnd2Binding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code after it, and the
    // success path returns from inside, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.fragment_diagnosis_later;
      // findChildViewById searches the root's descendants, not the root itself, and the result is
      // cast to TextView, so a view with this id but another class throws ClassCastException.
      TextView fragmentDiagnosisLater = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiagnosisLater == null) {
        break missingId;
      }

      id = R.id.fragment_diagnosis_time_close;
      // Checks run in field order: if both the close icon and the title are absent, the close
      // icon's id is the one reported, since the first break wins.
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

      // Reached only when all nine lookups succeeded, and this is where the root is cast to
      // ConstraintLayout.
      return new FrameDiagnosisTimeEnd2Binding((ConstraintLayout) rootView,
          fragmentDiagnosisLater, fragmentDiagnosisTimeClose, fragmentDiagnosisTimeContinue,
          fragmentDiagnosisTimeExplanation, fragmentDiagnosisTimeOption1,
          fragmentDiagnosisTimeOption2, fragmentDiagnosisTimeOption3, fragmentDiagnosisTimeSubtitle,
          fragmentDiagnosisTimeTitle);
    }
    // getResourceName turns the numeric id into its package:type/name string, so a failed title
    // check yields a name ending in id/fragment_diagnosis_time_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so it surfaces as a crash unless the
    // caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
