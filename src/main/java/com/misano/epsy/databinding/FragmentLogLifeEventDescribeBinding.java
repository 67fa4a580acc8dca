/*
 * Wraps an inflated fragment_log_life_event_describe layout, whose root is a ScrollView, so
 * callers reach its twenty-six child views as typed, non-null fields. Both inflate overloads
 * create the view tree and pass its root to bind. bind looks up each child by id in alphabetical
 * order, stopping at the first one missing, and then calls the private constructor with the root
 * and all the views found. The class holds only view references and attaches no behaviour;
 * listeners and state belong to whoever holds the binding. If a required view is absent, a
 * NullPointerException is thrown that names its resource.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

/**
 * Immutable holder: fields are final and assigned once, so binding a new tree means calling bind
 * or inflate again.
 */
public final class FragmentLogLifeEventDescribeBinding implements ViewBinding {
  /**
   * The layout's ScrollView root, returned by getRoot and kept private so callers cannot replace
   * it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button alcohol;

  @NonNull
  public final Button allergy;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button dehydration;

  @NonNull
  public final Button driving;

  @NonNull
  public final Button exercising;

  /**
   * Three GridLayout containers with matching header TextViews. The buttons are still resolved by
   * id from rootView, not from these grids, so a button can move between grids in the layout
   * without any change here.
   */
  @NonNull
  public final GridLayout fragmentLogOtherGridActivities;

  @NonNull
  public final GridLayout fragmentLogOtherGridDietary;

  @NonNull
  public final GridLayout fragmentLogOtherGridOther;

  @NonNull
  public final TextView fragmentLogOtherHeaderActivities;

  @NonNull
  public final TextView fragmentLogOtherHeaderDietary;

  @NonNull
  public final TextView fragmentLogOtherHeaderOther;

  @NonNull
  public final TextView fragmentLogOtherSubtitle;

  @NonNull
  public final TextView fragmentLogOtherTitle;

  @NonNull
  public final Button holiday;

  @NonNull
  public final Button illness;

  @NonNull
  public final Button junkFood;

  @NonNull
  public final Button missedMeds;

  /**
   * Like every other field here, it carries no listener or enabled state from this class; any link
   * between the choice buttons and this button is set up by the code using the binding.
   */
  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button pain;

  @NonNull
  public final Button skippedMeal;

  @NonNull
  public final Button sleep;

  @NonNull
  public final Button socialising;

  @NonNull
  public final Button soda;

  @NonNull
  public final Button travelling;

  @NonNull
  public final Button working;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes the twenty-seven
   * arguments only after every lookup has succeeded.
   */
  private FragmentLogLifeEventDescribeBinding(@NonNull ScrollView rootView, @NonNull Button alcohol,
      @NonNull Button allergy, @NonNull ImageView close, @NonNull Button dehydration,
      @NonNull Button driving, @NonNull Button exercising,
      @NonNull GridLayout fragmentLogOtherGridActivities,
      @NonNull GridLayout fragmentLogOtherGridDietary, @NonNull GridLayout fragmentLogOtherGridOther,
      @NonNull TextView fragmentLogOtherHeaderActivities,
      @NonNull TextView fragmentLogOtherHeaderDietary,
      @NonNull TextView fragmentLogOtherHeaderOther, @NonNull TextView fragmentLogOtherSubtitle,
      @NonNull TextView fragmentLogOtherTitle, @NonNull Button holiday, @NonNull Button illness,
      @NonNull Button junkFood, @NonNull Button missedMeds, @NonNull Button nextButton,
      @NonNull Button pain, @NonNull Button skippedMeal, @NonNull Button sleep,
      @NonNull Button socialising, @NonNull Button soda, @NonNull Button travelling,
      @NonNull Button working) {
    this.rootView = rootView;
    this.alcohol = alcohol;
    this.allergy = allergy;
    this.close = close;
    this.dehydration = dehydration;
    this.driving = driving;
    this.exercising = exercising;
    this.fragmentLogOtherGridActivities = fragmentLogOtherGridActivities;
    this.fragmentLogOtherGridDietary = fragmentLogOtherGridDietary;
    this.fragmentLogOtherGridOther = fragmentLogOtherGridOther;
    this.fragmentLogOtherHeaderActivities = fragmentLogOtherHeaderActivities;
    this.fragmentLogOtherHeaderDietary = fragmentLogOtherHeaderDietary;
    this.fragmentLogOtherHeaderOther = fragmentLogOtherHeaderOther;
    this.fragmentLogOtherSubtitle = fragmentLogOtherSubtitle;
    this.fragmentLogOtherTitle = fragmentLogOtherTitle;
    this.holiday = holiday;
    this.illness = illness;
    this.junkFood = junkFood;
    this.missedMeds = missedMeds;
    this.nextButton = nextButton;
    this.pain = pain;
    this.skippedMeal = skippedMeal;
    this.sleep = sleep;
    this.socialising = socialising;
    this.soda = soda;
    this.travelling = travelling;
    this.working = working;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root gets no layout params from a
   * container until the caller adds getRoot somewhere.
   */
  @NonNull
  public static FragmentLogLifeEventDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogLifeEventDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout's own ScrollView root, not the parent;
    // the parent is still passed so the root's layout params match it.
    View root = inflater.inflate(R.layout.fragment_log_life_event_describe, parent, false);
    // Manual attaching keeps bind working on the layout root; with attachToParent true a null
    // parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing tree, such as one inflated elsewhere, without inflating again. Views are
   * searched below rootView, so an id placed on the root itself is not found. Lookups run in
   * alphabetical id order, which decides which id is reported when several are missing. For
   * example, with close and working both absent, only close appears in the message.
   */
  @NonNull
  public static FragmentLogLifeEventDescribeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById returns whatever view carries the id, cast to the declared type at this
      // assignment, so a view of another class with this id would throw ClassCastException here
      // rather than being reported as missing.
      id = R.id.alcohol;
      Button alcohol = ViewBindings.findChildViewById(rootView, id);
      if (alcohol == null) {
        break missingId;
      }

      id = R.id.allergy;
      Button allergy = ViewBindings.findChildViewById(rootView, id);
      if (allergy == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dehydration;
      Button dehydration = ViewBindings.findChildViewById(rootView, id);
      if (dehydration == null) {
        break missingId;
      }

      id = R.id.driving;
      Button driving = ViewBindings.findChildViewById(rootView, id);
      if (driving == null) {
        break missingId;
      }

      id = R.id.exercising;
      Button exercising = ViewBindings.findChildViewById(rootView, id);
      if (exercising == null) {
        break missingId;
      }

      // Grids and headers are looked up just like the buttons, so each is equally required;
      // removing one from the layout makes bind fail even if nothing uses it.
      id = R.id.fragment_log_other_grid_activities;
      GridLayout fragmentLogOtherGridActivities = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogOtherGridActivities == null) {
        break missingId;
      }

      id = R.id.fragment_log_other_grid_dietary;
      GridLayout fragmentLogOtherGridDietary = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogOtherGridDietary == null) {
        break missingId;
      }

      id = R.id.fragment_log_other_grid_other;
      GridLayout fragmentLogOtherGridOther = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogOtherGridOther == null) {
        break missingId;
      }

      id = R.id.fragment_log_other_header_activities;
      TextView fragmentLogOtherHeaderActivities = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogOtherHeaderActivities == null) {
        break missingId;
      }

      id = R.id.fragment_log_other_header_dietary;
      TextView fragmentLogOtherHeaderDietary = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogOtherHeaderDietary == null) {
        break missingId;
      }

      id = R.id.fragment_log_other_header_other;
      TextView fragmentLogOtherHeaderOther = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogOtherHeaderOther == null) {
        break missingId;
      }

      id = R.id.fragment_log_other_subtitle;
      TextView fragmentLogOtherSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogOtherSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_log_other_title;
      TextView fragmentLogOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogOtherTitle == null) {
        break missingId;
      }

      id = R.id.holiday;
      Button holiday = ViewBindings.findChildViewById(rootView, id);
      if (holiday == null) {
        break missingId;
      }

      id = R.id.illness;
      Button illness = ViewBindings.findChildViewById(rootView, id);
      if (illness == null) {
        break missingId;
      }

      id = R.id.junk_food;
      Button junkFood = ViewBindings.findChildViewById(rootView, id);
      if (junkFood == null) {
        break missingId;
      }

      id = R.id.missed_meds;
      Button missedMeds = ViewBindings.findChildViewById(rootView, id);
      if (missedMeds == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pain;
      Button pain = ViewBindings.findChildViewById(rootView, id);
      if (pain == null) {
        break missingId;
      }

      id = R.id.skipped_meal;
      Button skippedMeal = ViewBindings.findChildViewById(rootView, id);
      if (skippedMeal == null) {
        break missingId;
      }

      id = R.id.sleep;
      Button sleep = ViewBindings.findChildViewById(rootView, id);
      if (sleep == null) {
        break missingId;
      }

      id = R.id.socialising;
      Button socialising = ViewBindings.findChildViewById(rootView, id);
      if (socialising == null) {
        break missingId;
      }

      id = R.id.soda;
      Button soda = ViewBindings.findChildViewById(rootView, id);
      if (soda == null) {
        break missingId;
      }

      id = R.id.travelling;
      Button travelling = ViewBindings.findChildViewById(rootView, id);
      if (travelling == null) {
        break missingId;
      }

      id = R.id.working;
      Button working = ViewBindings.findChildViewById(rootView, id);
      if (working == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed; the cast to ScrollView is the one check
      // made on the root itself and throws ClassCastException if the layout root changes type.
      return new FragmentLogLifeEventDescribeBinding((ScrollView) rootView, alcohol, allergy, close,
          dehydration, driving, exercising, fragmentLogOtherGridActivities,
          fragmentLogOtherGridDietary, fragmentLogOtherGridOther, fragmentLogOtherHeaderActivities,
          fragmentLogOtherHeaderDietary, fragmentLogOtherHeaderOther, fragmentLogOtherSubtitle,
          fragmentLogOtherTitle, holiday, illness, junkFood, missedMeds, nextButton, pain,
          skippedMeal, sleep, socialising, soda, travelling, working);
    }
    // id holds the lookup that broke out; for example, if only fragment_log_other_title is
    // missing, the thirteen earlier lookups have succeeded and the name ends in
    // id/fragment_log_other_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means no binding ever holds a null field, so code using the fields need
    // not check them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
