/*
 * Binds the view_insights_summary_seizures_time layout: a CardView root with eight required
 * children, which are a pie chart, six text views and an image. inflate creates the layout and
 * passes the root to bind. bind finds each child by id in declaration order and throws on the
 * first missing one; summarySeizureTime is the root itself. Lookups are scoped to this root, so
 * ids it shares with other layouts, such as seizure_delta_icon, resolve only to views inside this
 * card.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;
import com.faskn.lib.ClickablePieChart;

/**
 * A view binding for time of day info in Insights summary
 */
public final class ViewInsightsSummarySeizuresTimeBinding implements ViewBinding {
  /**
   * Same object as summarySeizureTime; returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Seizure time breakdown chart
   */
  @NonNull
  public final ClickablePieChart chart;

  /**
   * Most common time label
   */
  @NonNull
  public final TextView chartMostCommon;

  /**
   * Chart percentage text
   */
  @NonNull
  public final TextView chartPercent;

  /**
   * Day seizure total
   */
  @NonNull
  public final TextView dayTotal;

  /**
   * Night seizure total
   */
  @NonNull
  public final TextView nightTotal;

  /**
   * Increase/decrease icon
   */
  @NonNull
  public final ImageView seizureDeltaIcon;

  /**
   * Root card view
   */
  @NonNull
  public final CardView summarySeizureTime;

  /**
   * Time description
   */
  @NonNull
  public final TextView timeDescription;

  /**
   * Card title
   */
  @NonNull
  public final TextView timeTitle;

  /**
   * Takes ten arguments, all non-null by the time bind reaches this; two of them are the root.
   */
  private ViewInsightsSummarySeizuresTimeBinding(@NonNull final CardView rootView,
      @NonNull final ClickablePieChart chart, @NonNull final TextView chartMostCommon,
      @NonNull final TextView chartPercent, @NonNull final TextView dayTotal,
      @NonNull final TextView nightTotal, @NonNull final ImageView seizureDeltaIcon,
      @NonNull final CardView summarySeizureTime, @NonNull final TextView timeDescription,
      @NonNull final TextView timeTitle) {
    this.rootView = rootView;
    this.chart = chart;
    this.chartMostCommon = chartMostCommon;
    this.chartPercent = chartPercent;
    this.dayTotal = dayTotal;
    this.nightTotal = nightTotal;
    this.seizureDeltaIcon = seizureDeltaIcon;
    this.summarySeizureTime = summarySeizureTime;
    this.timeDescription = timeDescription;
    this.timeTitle = timeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsightsSummarySeizuresTimeBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // No parent means no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsightsSummarySeizuresTimeBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // parent contributes layout params only. The root is attached separately, so both inflate
    // overloads end in the same bind call.
    final View root = inflater.inflate(R.layout.view_insights_summary_seizures_time, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsightsSummarySeizuresTimeBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed check breaks to the throw with id still set to that view. If night_total is
    // missing, for example, the message names it, and seizure_delta_icon, time_description and
    // time_title are never looked up.
    missingId: {
      id = R.id.chart;
      // The result is cast to ClickablePieChart on assignment, so a different view type under this
      // id throws ClassCastException.
      final ClickablePieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_most_common;
      final TextView chartMostCommon = ViewBindings.findChildViewById(rootView, id);
      if (chartMostCommon == null) {
        break missingId;
      }

      id = R.id.chart_percent;
      final TextView chartPercent = ViewBindings.findChildViewById(rootView, id);
      if (chartPercent == null) {
        break missingId;
      }

      id = R.id.day_total;
      final TextView dayTotal = ViewBindings.findChildViewById(rootView, id);
      if (dayTotal == null) {
        break missingId;
      }

      id = R.id.night_total;
      final TextView nightTotal = ViewBindings.findChildViewById(rootView, id);
      if (nightTotal == null) {
        break missingId;
      }

      id = R.id.seizure_delta_icon;
      final ImageView seizureDeltaIcon = ViewBindings.findChildViewById(rootView, id);
      if (seizureDeltaIcon == null) {
        break missingId;
      }

      // The root card is taken directly with no id check, so it can fail only the cast.
      final CardView summarySeizureTime = (CardView) rootView;

      id = R.id.time_description;
      final TextView timeDescription = ViewBindings.findChildViewById(rootView, id);
      if (timeDescription == null) {
        break missingId;
      }

      id = R.id.time_title;
      final TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      return new ViewInsightsSummarySeizuresTimeBinding((CardView) rootView, chart, chartMostCommon,
          chartPercent, dayTotal, nightTotal, seizureDeltaIcon, summarySeizureTime, timeDescription,
          timeTitle);
    }
    // Reached only by a break, so id is the first required child not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
