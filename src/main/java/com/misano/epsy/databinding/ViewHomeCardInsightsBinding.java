/*
 * Binds the view_home_card_insights layout: a CardView root holding a title, a total-logs text and
 * an insights ConstraintLayout. inflate produces the tree and defers to bind. bind uses the root
 * as the card itself and looks up the three children in order. It then returns a holder of final
 * references, or throws a NullPointerException naming the first child it could not find.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewHomeCardInsightsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView homeCardInsights;

  @NonNull
  public final TextView homeCardInsightsTitle;

  @NonNull
  public final TextView homeCardTotalLogs;

  /**
   * The lookup result is assigned to this type, so a view of another class under the insights id
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout insights;

  private ViewHomeCardInsightsBinding(@NonNull CardView rootView,
      @NonNull CardView homeCardInsights, @NonNull TextView homeCardInsightsTitle,
      @NonNull TextView homeCardTotalLogs, @NonNull ConstraintLayout insights) {
    this.rootView = rootView;
    this.homeCardInsights = homeCardInsights;
    this.homeCardInsightsTitle = homeCardInsightsTitle;
    this.homeCardTotalLogs = homeCardTotalLogs;
    this.insights = insights;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeCardInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeCardInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while attachment is deferred to the
    // addView call.
    View root = inflater.inflate(R.layout.view_home_card_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeCardInsightsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The card field and the root are one CardView, taken from the cast rather than from an id
      // lookup.
      CardView homeCardInsights = (CardView) rootView;

      id = R.id.home_card_insights_title;
      TextView homeCardInsightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeCardInsightsTitle == null) {
        break missingId;
      }

      id = R.id.home_card_total_logs;
      TextView homeCardTotalLogs = ViewBindings.findChildViewById(rootView, id);
      if (homeCardTotalLogs == null) {
        break missingId;
      }

      id = R.id.insights;
      ConstraintLayout insights = ViewBindings.findChildViewById(rootView, id);
      if (insights == null) {
        break missingId;
      }

      return new ViewHomeCardInsightsBinding((CardView) rootView, homeCardInsights,
          homeCardInsightsTitle, homeCardTotalLogs, insights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // E.g. a layout lacking home_card_total_logs gets past the title check and then stops, with id
    // still set to home_card_total_logs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
