/*
 * Holds references to the views of view_home_card_today, a layout with a CardView root, for
 * callers that fill it in. inflate builds the layout and passes the root to bind. bind looks up
 * eleven child views by id in a fixed order, takes the root itself as homeCardToday, and builds
 * the binding only when every lookup succeeds. The first id not found ends bind with a
 * NullPointerException carrying that id's resource name.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewHomeCardTodayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button addMedicationButton;

  @NonNull
  public final TextView addMedicationText;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as plain View, so any view type that has the id divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView homeCardCompleted;

  @NonNull
  public final ConstraintLayout homeCardEmpty;

  /**
   * The root itself, the same object as rootView and getRoot.
   */
  @NonNull
  public final CardView homeCardToday;

  /**
   * One of two separate RecyclerViews, with todaysEvents; the binding only holds them and sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView homeCardTodayMeds;

  @NonNull
  public final TextView homeCardTodayTitle;

  @NonNull
  public final ImageView homeMedicationIcon;

  @NonNull
  public final Button logAllMeds;

  @NonNull
  public final RecyclerView todaysEvents;

  private ViewHomeCardTodayBinding(@NonNull CardView rootView,
      @NonNull Button addMedicationButton, @NonNull TextView addMedicationText,
      @NonNull LinearLayout container, @NonNull View divider, @NonNull TextView homeCardCompleted,
      @NonNull ConstraintLayout homeCardEmpty, @NonNull CardView homeCardToday,
      @NonNull RecyclerView homeCardTodayMeds, @NonNull TextView homeCardTodayTitle,
      @NonNull ImageView homeMedicationIcon, @NonNull Button logAllMeds,
      @NonNull RecyclerView todaysEvents) {
    this.rootView = rootView;
    this.addMedicationButton = addMedicationButton;
    this.addMedicationText = addMedicationText;
    this.container = container;
    this.divider = divider;
    this.homeCardCompleted = homeCardCompleted;
    this.homeCardEmpty = homeCardEmpty;
    this.homeCardToday = homeCardToday;
    this.homeCardTodayMeds = homeCardTodayMeds;
    this.homeCardTodayTitle = homeCardTodayTitle;
    this.homeMedicationIcon = homeMedicationIcon;
    this.logAllMeds = logAllMeds;
    this.todaysEvents = todaysEvents;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeCardTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeCardTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the CardView root that bind casts. A caller
    // passing attachToParent true must also pass a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.view_home_card_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeCardTodayBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was missing.
    int id;
    missingId: {
      id = R.id.add_medication_button;
      Button addMedicationButton = ViewBindings.findChildViewById(rootView, id);
      if (addMedicationButton == null) {
        break missingId;
      }

      id = R.id.add_medication_text;
      TextView addMedicationText = ViewBindings.findChildViewById(rootView, id);
      if (addMedicationText == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.home_card_completed;
      TextView homeCardCompleted = ViewBindings.findChildViewById(rootView, id);
      if (homeCardCompleted == null) {
        break missingId;
      }

      id = R.id.home_card_empty;
      ConstraintLayout homeCardEmpty = ViewBindings.findChildViewById(rootView, id);
      if (homeCardEmpty == null) {
        break missingId;
      }

      // Not a lookup: findChildViewById skips the root, so the root is cast directly, and a root
      // that is not a CardView throws a ClassCastException here.
      CardView homeCardToday = (CardView) rootView;

      id = R.id.home_card_today_meds;
      RecyclerView homeCardTodayMeds = ViewBindings.findChildViewById(rootView, id);
      if (homeCardTodayMeds == null) {
        break missingId;
      }

      id = R.id.home_card_today_title;
      TextView homeCardTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeCardTodayTitle == null) {
        break missingId;
      }

      id = R.id.home_medication_icon;
      ImageView homeMedicationIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeMedicationIcon == null) {
        break missingId;
      }

      id = R.id.log_all_meds;
      Button logAllMeds = ViewBindings.findChildViewById(rootView, id);
      if (logAllMeds == null) {
        break missingId;
      }

      id = R.id.todays_events;
      RecyclerView todaysEvents = ViewBindings.findChildViewById(rootView, id);
      if (todaysEvents == null) {
        break missingId;
      }

      // Reached only if all eleven lookups found a view; rootView appears twice, as the root and
      // as homeCardToday.
      return new ViewHomeCardTodayBinding((CardView) rootView, addMedicationButton,
          addMedicationText, container, divider, homeCardCompleted, homeCardEmpty, homeCardToday,
          homeCardTodayMeds, homeCardTodayTitle, homeMedicationIcon, logAllMeds, todaysEvents);
    }
    // For example, if log_all_meds is absent, id still holds R.id.log_all_meds and the message
    // ends with its full resource name, in the form package:id/log_all_meds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
