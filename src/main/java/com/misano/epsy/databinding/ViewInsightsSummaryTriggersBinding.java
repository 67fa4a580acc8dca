/*
 * Wraps a trigger summary card in a holder of typed view fields: a title, current and comparison
 * headers and values, and two text progress bars. inflate builds the tree from the layout resource
 * and passes it to bind. bind first takes the root as the card and then looks up seven children by
 * ID in order. It returns the holder only when every one is found and otherwise throws, naming the
 * first absent ID.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.misano.epsy.R;

public final class ViewInsightsSummaryTriggersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView object as rootView, because bind casts the root and stores it in both.
   */
  @NonNull
  public final CardView summaryTrigger;

  @NonNull
  public final TextView triggerComparisonHeader;

  @NonNull
  public final TextView triggerComparisonValue;

  @NonNull
  public final TextView triggerCurrentHeader;

  @NonNull
  public final TextView triggerCurrentValue;

  @NonNull
  public final TextView triggerTitle;

  /**
   * Both progress bars use the roundcornerprogressbar library type. A view of another type under
   * these IDs fails at the assignment with ClassCastException.
   */
  @NonNull
  public final TextRoundCornerProgressBar triggerTotalCurrent;

  @NonNull
  public final TextRoundCornerProgressBar triggerTotalPrevious;

  private ViewInsightsSummaryTriggersBinding(@NonNull CardView rootView,
      @NonNull CardView summaryTrigger, @NonNull TextView triggerComparisonHeader,
      @NonNull TextView triggerComparisonValue, @NonNull TextView triggerCurrentHeader,
      @NonNull TextView triggerCurrentValue, @NonNull TextView triggerTitle,
      @NonNull TextRoundCornerProgressBar triggerTotalCurrent,
      @NonNull TextRoundCornerProgressBar triggerTotalPrevious) {
    this.rootView = rootView;
    this.summaryTrigger = summaryTrigger;
    this.triggerComparisonHeader = triggerComparisonHeader;
    this.triggerComparisonValue = triggerComparisonValue;
    this.triggerCurrentHeader = triggerCurrentHeader;
    this.triggerCurrentValue = triggerCurrentValue;
    this.triggerTitle = triggerTitle;
    this.triggerTotalCurrent = triggerTotalCurrent;
    this.triggerTotalPrevious = triggerTotalPrevious;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsightsSummaryTriggersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsightsSummaryTriggersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly. The
    // inflater itself is never told to attach.
    View root = inflater.inflate(R.layout.view_insights_summary_triggers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsightsSummaryTriggersBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block jumps past the return to the message code, with id still set to the
    // ID that was last tried.
    missingId: {
      // The root cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException even when every child is present.
      CardView summaryTrigger = (CardView) rootView;

      id = R.id.trigger_comparison_header;
      TextView triggerComparisonHeader = ViewBindings.findChildViewById(rootView, id);
      if (triggerComparisonHeader == null) {
        break missingId;
      }

      id = R.id.trigger_comparison_value;
      TextView triggerComparisonValue = ViewBindings.findChildViewById(rootView, id);
      if (triggerComparisonValue == null) {
        break missingId;
      }

      id = R.id.trigger_current_header;
      TextView triggerCurrentHeader = ViewBindings.findChildViewById(rootView, id);
      if (triggerCurrentHeader == null) {
        break missingId;
      }

      id = R.id.trigger_current_value;
      TextView triggerCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (triggerCurrentValue == null) {
        break missingId;
      }

      id = R.id.trigger_title;
      TextView triggerTitle = ViewBindings.findChildViewById(rootView, id);
      if (triggerTitle == null) {
        break missingId;
      }

      id = R.id.trigger_total_current;
      TextRoundCornerProgressBar triggerTotalCurrent = ViewBindings.findChildViewById(rootView, id);
      if (triggerTotalCurrent == null) {
        break missingId;
      }

      id = R.id.trigger_total_previous;
      TextRoundCornerProgressBar triggerTotalPrevious = ViewBindings.findChildViewById(rootView, id);
      if (triggerTotalPrevious == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. Both the private root field and
      // summaryTrigger receive the same root object.
      return new ViewInsightsSummaryTriggersBinding((CardView) rootView, summaryTrigger,
          triggerComparisonHeader, triggerComparisonValue, triggerCurrentHeader,
          triggerCurrentValue, triggerTitle, triggerTotalCurrent, triggerTotalPrevious);
    }
    // Turns the numeric ID into a readable name such as "com.misano.epsy:id/trigger_title" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
