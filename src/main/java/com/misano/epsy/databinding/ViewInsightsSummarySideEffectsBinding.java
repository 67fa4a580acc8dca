/*
 * Wraps a side-effect summary card in a holder of typed view fields: a title, current and
 * comparison headers and values, two text progress bars and a log-now button. inflate builds the
 * tree from the layout resource and hands it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind checks eight children by ID in a fixed order. It either returns a holder whose
 * final fields never change or throws, naming the first child it could not find.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.misano.epsy.R;

public final class ViewInsightsSummarySideEffectsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView sideEffectComparisonHeader;

  @NonNull
  public final TextView sideEffectComparisonValue;

  @NonNull
  public final TextView sideEffectCurrentHeader;

  @NonNull
  public final TextView sideEffectCurrentValue;

  @NonNull
  public final Button sideEffectLogNow;

  @NonNull
  public final TextView sideEffectTitle;

  /**
   * Each progress bar field comes from the roundcornerprogressbar library. If the layout has a
   * view of another type under this ID, bind fails with ClassCastException at the assignment, not
   * with the missing-view exception.
   */
  @NonNull
  public final TextRoundCornerProgressBar sideEffectTotalCurrent;

  @NonNull
  public final TextRoundCornerProgressBar sideEffectTotalPrevious;

  /**
   * Points to the same CardView object as rootView. It is not a separate child.
   */
  @NonNull
  public final CardView summarySideEffect;

  private ViewInsightsSummarySideEffectsBinding(@NonNull CardView rootView,
      @NonNull TextView sideEffectComparisonHeader, @NonNull TextView sideEffectComparisonValue,
      @NonNull TextView sideEffectCurrentHeader, @NonNull TextView sideEffectCurrentValue,
      @NonNull Button sideEffectLogNow, @NonNull TextView sideEffectTitle,
      @NonNull TextRoundCornerProgressBar sideEffectTotalCurrent,
      @NonNull TextRoundCornerProgressBar sideEffectTotalPrevious,
      @NonNull CardView summarySideEffect) {
    this.rootView = rootView;
    this.sideEffectComparisonHeader = sideEffectComparisonHeader;
    this.sideEffectComparisonValue = sideEffectComparisonValue;
    this.sideEffectCurrentHeader = sideEffectCurrentHeader;
    this.sideEffectCurrentValue = sideEffectCurrentValue;
    this.sideEffectLogNow = sideEffectLogNow;
    this.sideEffectTitle = sideEffectTitle;
    this.sideEffectTotalCurrent = sideEffectTotalCurrent;
    this.sideEffectTotalPrevious = sideEffectTotalPrevious;
    this.summarySideEffect = summarySideEffect;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsightsSummarySideEffectsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the returned view is attached nowhere, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsightsSummarySideEffectsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs inflation here, and attaching is left to the check below. Callers
    // must give a non-null parent when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.view_insights_summary_side_effects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsightsSummarySideEffectsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and then breaks out of this block if the view is
    // absent. For example, if side_effect_log_now is missing, id still holds that ID when control
    // reaches the message, and the three views after it are never looked up.
    missingId: {
      id = R.id.side_effect_comparison_header;
      TextView sideEffectComparisonHeader = ViewBindings.findChildViewById(rootView, id);
      if (sideEffectComparisonHeader == null) {
        break missingId;
      }

      id = R.id.side_effect_comparison_value;
      TextView sideEffectComparisonValue = ViewBindings.findChildViewById(rootView, id);
      if (sideEffectComparisonValue == null) {
        break missingId;
      }

      id = R.id.side_effect_current_header;
      TextView sideEffectCurrentHeader = ViewBindings.findChildViewById(rootView, id);
      if (sideEffectCurrentHeader == null) {
        break missingId;
      }

      id = R.id.side_effect_current_value;
      TextView sideEffectCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (sideEffectCurrentValue == null) {
        break missingId;
      }

      id = R.id.side_effect_log_now;
      Button sideEffectLogNow = ViewBindings.findChildViewById(rootView, id);
      if (sideEffectLogNow == null) {
        break missingId;
      }

      id = R.id.side_effect_title;
      TextView sideEffectTitle = ViewBindings.findChildViewById(rootView, id);
      if (sideEffectTitle == null) {
        break missingId;
      }

      id = R.id.side_effect_total_current;
      TextRoundCornerProgressBar sideEffectTotalCurrent = ViewBindings.findChildViewById(rootView, id);
      if (sideEffectTotalCurrent == null) {
        break missingId;
      }

      id = R.id.side_effect_total_previous;
      TextRoundCornerProgressBar sideEffectTotalPrevious = ViewBindings.findChildViewById(rootView, id);
      if (sideEffectTotalPrevious == null) {
        break missingId;
      }

      // This cast runs only after all eight lookups succeed. A missing child is therefore reported
      // before a root that is not a CardView, which throws ClassCastException here.
      CardView summarySideEffect = (CardView) rootView;

      return new ViewInsightsSummarySideEffectsBinding((CardView) rootView,
          sideEffectComparisonHeader, sideEffectComparisonValue, sideEffectCurrentHeader,
          sideEffectCurrentValue, sideEffectLogNow, sideEffectTitle, sideEffectTotalCurrent,
          sideEffectTotalPrevious, summarySideEffect);
    }
    // getResourceName gives a name such as "com.misano.epsy:id/side_effect_title", which the
    // message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
