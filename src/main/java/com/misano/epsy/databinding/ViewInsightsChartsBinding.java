/*
 * Collects references to a charts panel laid out in a LinearLayout. The panel has five chart
 * sections, each made of a chart view from the AAChartModel library, the CardView that frames it
 * and a title text, plus a divider row with a left line, a right line and a centered title.
 * inflate creates the layout and then delegates to bind. bind looks up all nineteen children in a
 * fixed order and passes them to the private constructor, or throws as soon as one cannot be
 * found. Callers then fill the charts and titles through the public final fields.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;

public final class ViewInsightsChartsBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot; unlike the other layouts, no field gives it a
   * second name.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each chart field pairs with a Container CardView and a Title TextView of the same prefix:
   * aura, seizure, seizure type, side effect and trigger.
   */
  @NonNull
  public final AAChartView auraChart;

  @NonNull
  public final CardView auraChartContainer;

  @NonNull
  public final TextView auraChartTitle;

  /**
   * Typed as plain View because the binding needs no behavior from it beyond being present.
   */
  @NonNull
  public final View chartsDividerLeft;

  @NonNull
  public final View chartsDividerRight;

  @NonNull
  public final TextView chartsDividerTitle;

  @NonNull
  public final AAChartView seizureChart;

  @NonNull
  public final CardView seizureChartContainer;

  @NonNull
  public final TextView seizureChartTitle;

  @NonNull
  public final AAChartView seizureTypeChart;

  @NonNull
  public final CardView seizureTypeChartContainer;

  @NonNull
  public final TextView seizureTypeChartTitle;

  @NonNull
  public final AAChartView sideEffectChart;

  @NonNull
  public final CardView sideEffectChartContainer;

  @NonNull
  public final TextView sideEffectChartTitle;

  @NonNull
  public final AAChartView triggerChart;

  @NonNull
  public final CardView triggerChartContainer;

  @NonNull
  public final TextView triggerChartTitle;

  /**
   * Parameters are positional and several share a type (five AAChartView, five CardView, six
   * TextView), so passing two of the same type in swapped order would still compile but would bind
   * the wrong views.
   */
  private ViewInsightsChartsBinding(@NonNull LinearLayout rootView, @NonNull AAChartView auraChart,
      @NonNull CardView auraChartContainer, @NonNull TextView auraChartTitle,
      @NonNull View chartsDividerLeft, @NonNull View chartsDividerRight,
      @NonNull TextView chartsDividerTitle, @NonNull AAChartView seizureChart,
      @NonNull CardView seizureChartContainer, @NonNull TextView seizureChartTitle,
      @NonNull AAChartView seizureTypeChart, @NonNull CardView seizureTypeChartContainer,
      @NonNull TextView seizureTypeChartTitle, @NonNull AAChartView sideEffectChart,
      @NonNull CardView sideEffectChartContainer, @NonNull TextView sideEffectChartTitle,
      @NonNull AAChartView triggerChart, @NonNull CardView triggerChartContainer,
      @NonNull TextView triggerChartTitle) {
    this.rootView = rootView;
    this.auraChart = auraChart;
    this.auraChartContainer = auraChartContainer;
    this.auraChartTitle = auraChartTitle;
    this.chartsDividerLeft = chartsDividerLeft;
    this.chartsDividerRight = chartsDividerRight;
    this.chartsDividerTitle = chartsDividerTitle;
    this.seizureChart = seizureChart;
    this.seizureChartContainer = seizureChartContainer;
    this.seizureChartTitle = seizureChartTitle;
    this.seizureTypeChart = seizureTypeChart;
    this.seizureTypeChartContainer = seizureTypeChartContainer;
    this.seizureTypeChartTitle = seizureTypeChartTitle;
    this.sideEffectChart = sideEffectChart;
    this.sideEffectChartContainer = sideEffectChartContainer;
    this.sideEffectChartTitle = sideEffectChartTitle;
    this.triggerChart = triggerChart;
    this.triggerChartContainer = triggerChartContainer;
    this.triggerChartTitle = triggerChartTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsightsChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsightsChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the return value is the panel's root; the optional
    // addView below attaches it only when asked, and it requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.view_insights_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsightsChartsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Nineteen lookups run in the order of the fields; the first null one breaks out with id still
    // set, so only that view is named in the error.
    missingId: {
      id = R.id.aura_chart;
      AAChartView auraChart = ViewBindings.findChildViewById(rootView, id);
      if (auraChart == null) {
        break missingId;
      }

      // Some id constants use camelCase and others snake_case; each must match the id written in
      // the layout exactly, or the lookup returns null and binding fails.
      id = R.id.auraChartContainer;
      CardView auraChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (auraChartContainer == null) {
        break missingId;
      }

      id = R.id.aura_chart_title;
      TextView auraChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (auraChartTitle == null) {
        break missingId;
      }

      // The divider views are required just like the charts, so a layout without the divider row
      // cannot be bound by this class.
      id = R.id.charts_divider_left;
      View chartsDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (chartsDividerLeft == null) {
        break missingId;
      }

      id = R.id.charts_divider_right;
      View chartsDividerRight = ViewBindings.findChildViewById(rootView, id);
      if (chartsDividerRight == null) {
        break missingId;
      }

      id = R.id.charts_divider_title;
      TextView chartsDividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartsDividerTitle == null) {
        break missingId;
      }

      id = R.id.seizure_chart;
      AAChartView seizureChart = ViewBindings.findChildViewById(rootView, id);
      if (seizureChart == null) {
        break missingId;
      }

      id = R.id.seizureChartContainer;
      CardView seizureChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (seizureChartContainer == null) {
        break missingId;
      }

      id = R.id.seizure_chart_title;
      TextView seizureChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (seizureChartTitle == null) {
        break missingId;
      }

      id = R.id.seizure_type_chart;
      AAChartView seizureTypeChart = ViewBindings.findChildViewById(rootView, id);
      if (seizureTypeChart == null) {
        break missingId;
      }

      id = R.id.seizure_type_chart_container;
      CardView seizureTypeChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (seizureTypeChartContainer == null) {
        break missingId;
      }

      id = R.id.seizure_type_chart_title;
      TextView seizureTypeChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (seizureTypeChartTitle == null) {
        break missingId;
      }

      id = R.id.side_effect_chart;
      AAChartView sideEffectChart = ViewBindings.findChildViewById(rootView, id);
      if (sideEffectChart == null) {
        break missingId;
      }

      id = R.id.sideEffectChartContainer;
      CardView sideEffectChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (sideEffectChartContainer == null) {
        break missingId;
      }

      id = R.id.side_effect_chart_title;
      TextView sideEffectChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (sideEffectChartTitle == null) {
        break missingId;
      }

      id = R.id.trigger_chart;
      AAChartView triggerChart = ViewBindings.findChildViewById(rootView, id);
      if (triggerChart == null) {
        break missingId;
      }

      id = R.id.triggerChartContainer;
      CardView triggerChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (triggerChartContainer == null) {
        break missingId;
      }

      id = R.id.trigger_chart_title;
      TextView triggerChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (triggerChartTitle == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter list exactly, because the
      // compiler cannot catch a swap between two values of the same type.
      return new ViewInsightsChartsBinding((LinearLayout) rootView, auraChart, auraChartContainer,
          auraChartTitle, chartsDividerLeft, chartsDividerRight, chartsDividerTitle, seizureChart,
          seizureChartContainer, seizureChartTitle, seizureTypeChart, seizureTypeChartContainer,
          seizureTypeChartTitle, sideEffectChart, sideEffectChartContainer, sideEffectChartTitle,
          triggerChart, triggerChartContainer, triggerChartTitle);
    }
    // Converts the failed id to its resource name, such as package:id/name, and reports it as a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
