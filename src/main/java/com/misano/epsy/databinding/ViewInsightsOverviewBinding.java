/*
 * Binds the views of an insights summary section whose ConstraintLayout root holds six metric
 * groups: auras, events, missed medication, seizures, side effects and single doses. Each group
 * has a value text, a delta text and an icon image. inflate creates the layout and passes its root
 * to bind. bind takes the root as the section container, then finds the eighteen child views in
 * group order and stores them through the private constructor. Any missing child aborts binding
 * with an exception naming it.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewInsightsOverviewBinding implements ViewBinding {
  /**
   * The same object as overviewSection, since bind casts the root once and then passes it for both
   * parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout overviewSection;

  /**
   * Groups repeat as value, Delta and Icon in that order for each metric, matching both the lookup
   * order in bind and the constructor's parameter order.
   */
  @NonNull
  public final TextView summaryAuras;

  @NonNull
  public final TextView summaryAurasDelta;

  @NonNull
  public final ImageView summaryAurasIcon;

  @NonNull
  public final TextView summaryEvents;

  @NonNull
  public final TextView summaryEventsDelta;

  @NonNull
  public final ImageView summaryEventsIcon;

  /**
   * The medication group's value field is named summaryMedMissed while its delta and icon use the
   * summaryMeds prefix; their ids follow the same split, so a rename must update both the field
   * and the id in the layout.
   */
  @NonNull
  public final TextView summaryMedMissed;

  @NonNull
  public final TextView summaryMedsDelta;

  @NonNull
  public final ImageView summaryMedsIcon;

  @NonNull
  public final TextView summarySeizures;

  @NonNull
  public final TextView summarySeizuresDelta;

  @NonNull
  public final ImageView summarySeizuresIcon;

  @NonNull
  public final TextView summarySideEffects;

  @NonNull
  public final TextView summarySideEffectsDelta;

  @NonNull
  public final ImageView summarySideEffectsIcon;

  @NonNull
  public final TextView summarySingleDoses;

  @NonNull
  public final TextView summarySingleDosesDelta;

  @NonNull
  public final ImageView summarySingleDosesIcon;

  /**
   * Eighteen child views plus two roots are passed by position; with runs of three TextView or
   * ImageView parameters next to each other, a reordering mistake compiles without complaint.
   */
  private ViewInsightsOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout overviewSection, @NonNull TextView summaryAuras,
      @NonNull TextView summaryAurasDelta, @NonNull ImageView summaryAurasIcon,
      @NonNull TextView summaryEvents, @NonNull TextView summaryEventsDelta,
      @NonNull ImageView summaryEventsIcon, @NonNull TextView summaryMedMissed,
      @NonNull TextView summaryMedsDelta, @NonNull ImageView summaryMedsIcon,
      @NonNull TextView summarySeizures, @NonNull TextView summarySeizuresDelta,
      @NonNull ImageView summarySeizuresIcon, @NonNull TextView summarySideEffects,
      @NonNull TextView summarySideEffectsDelta, @NonNull ImageView summarySideEffectsIcon,
      @NonNull TextView summarySingleDoses, @NonNull TextView summarySingleDosesDelta,
      @NonNull ImageView summarySingleDosesIcon) {
    this.rootView = rootView;
    this.overviewSection = overviewSection;
    this.summaryAuras = summaryAuras;
    this.summaryAurasDelta = summaryAurasDelta;
    this.summaryAurasIcon = summaryAurasIcon;
    this.summaryEvents = summaryEvents;
    this.summaryEventsDelta = summaryEventsDelta;
    this.summaryEventsIcon = summaryEventsIcon;
    this.summaryMedMissed = summaryMedMissed;
    this.summaryMedsDelta = summaryMedsDelta;
    this.summaryMedsIcon = summaryMedsIcon;
    this.summarySeizures = summarySeizures;
    this.summarySeizuresDelta = summarySeizuresDelta;
    this.summarySeizuresIcon = summarySeizuresIcon;
    this.summarySideEffects = summarySideEffects;
    this.summarySideEffectsDelta = summarySideEffectsDelta;
    this.summarySideEffectsIcon = summarySideEffectsIcon;
    this.summarySingleDoses = summarySingleDoses;
    this.summarySingleDosesDelta = summarySingleDosesDelta;
    this.summarySingleDosesIcon = summarySingleDosesIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsightsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached copy with no parent, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsightsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root, which bind
    // needs. attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_insights_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsightsOverviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup records its id first, so breaking out of this block leaves the id of the first
    // view that was not found, in group order.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing view could be reported.
      ConstraintLayout overviewSection = (ConstraintLayout) rootView;

      id = R.id.summary_auras;
      TextView summaryAuras = ViewBindings.findChildViewById(rootView, id);
      if (summaryAuras == null) {
        break missingId;
      }

      id = R.id.summary_auras_delta;
      TextView summaryAurasDelta = ViewBindings.findChildViewById(rootView, id);
      if (summaryAurasDelta == null) {
        break missingId;
      }

      id = R.id.summary_auras_icon;
      ImageView summaryAurasIcon = ViewBindings.findChildViewById(rootView, id);
      if (summaryAurasIcon == null) {
        break missingId;
      }

      id = R.id.summary_events;
      TextView summaryEvents = ViewBindings.findChildViewById(rootView, id);
      if (summaryEvents == null) {
        break missingId;
      }

      id = R.id.summary_events_delta;
      TextView summaryEventsDelta = ViewBindings.findChildViewById(rootView, id);
      if (summaryEventsDelta == null) {
        break missingId;
      }

      id = R.id.summary_events_icon;
      ImageView summaryEventsIcon = ViewBindings.findChildViewById(rootView, id);
      if (summaryEventsIcon == null) {
        break missingId;
      }

      // The lookup id uses the singular med_missed name, while the next two use meds; each has to
      // match the layout's id exactly.
      id = R.id.summary_med_missed;
      TextView summaryMedMissed = ViewBindings.findChildViewById(rootView, id);
      if (summaryMedMissed == null) {
        break missingId;
      }

      id = R.id.summary_meds_delta;
      TextView summaryMedsDelta = ViewBindings.findChildViewById(rootView, id);
      if (summaryMedsDelta == null) {
        break missingId;
      }

      id = R.id.summary_meds_icon;
      ImageView summaryMedsIcon = ViewBindings.findChildViewById(rootView, id);
      if (summaryMedsIcon == null) {
        break missingId;
      }

      id = R.id.summary_seizures;
      TextView summarySeizures = ViewBindings.findChildViewById(rootView, id);
      if (summarySeizures == null) {
        break missingId;
      }

      id = R.id.summary_seizures_delta;
      TextView summarySeizuresDelta = ViewBindings.findChildViewById(rootView, id);
      if (summarySeizuresDelta == null) {
        break missingId;
      }

      id = R.id.summary_seizures_icon;
      ImageView summarySeizuresIcon = ViewBindings.findChildViewById(rootView, id);
      if (summarySeizuresIcon == null) {
        break missingId;
      }

      id = R.id.summary_side_effects;
      TextView summarySideEffects = ViewBindings.findChildViewById(rootView, id);
      if (summarySideEffects == null) {
        break missingId;
      }

      id = R.id.summary_side_effects_delta;
      TextView summarySideEffectsDelta = ViewBindings.findChildViewById(rootView, id);
      if (summarySideEffectsDelta == null) {
        break missingId;
      }

      id = R.id.summary_side_effects_icon;
      ImageView summarySideEffectsIcon = ViewBindings.findChildViewById(rootView, id);
      if (summarySideEffectsIcon == null) {
        break missingId;
      }

      id = R.id.summary_single_doses;
      TextView summarySingleDoses = ViewBindings.findChildViewById(rootView, id);
      if (summarySingleDoses == null) {
        break missingId;
      }

      id = R.id.summary_single_doses_delta;
      TextView summarySingleDosesDelta = ViewBindings.findChildViewById(rootView, id);
      if (summarySingleDosesDelta == null) {
        break missingId;
      }

      // The last lookup; when it succeeds, all eighteen children exist and control reaches the
      // return instead of the error path.
      id = R.id.summary_single_doses_icon;
      ImageView summarySingleDosesIcon = ViewBindings.findChildViewById(rootView, id);
      if (summarySingleDosesIcon == null) {
        break missingId;
      }

      // rootView is cast a second time here rather than reusing overviewSection; both refer to the
      // same object, so the holder's root and section field are identical.
      return new ViewInsightsOverviewBinding((ConstraintLayout) rootView, overviewSection,
          summaryAuras, summaryAurasDelta, summaryAurasIcon, summaryEvents, summaryEventsDelta,
          summaryEventsIcon, summaryMedMissed, summaryMedsDelta, summaryMedsIcon, summarySeizures,
          summarySeizuresDelta, summarySeizuresIcon, summarySideEffects, summarySideEffectsDelta,
          summarySideEffectsIcon, summarySingleDoses, summarySingleDosesDelta,
          summarySingleDosesIcon);
    }
    // Reached only by a break; the numeric id becomes its resource name so the thrown
    // NullPointerException states which summary view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
