/*
 * Holds typed references to the children of the fragment_home layout, whose root is a
 * CoordinatorLayout. Seven of the fields are nested bindings for included card layouts rather than
 * plain views. Both inflate methods end in bind, which looks up each required child by resource ID
 * in a fixed order. For each card, bind finds the card's root view and passes it to that card
 * binding's own bind, which resolves the card's inner views. If a lookup here returns null, bind
 * throws a NullPointerException naming the first missing ID, and the root is also exposed a second
 * time as homeRoot.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

/**
 * Instances come only from bind through the private constructor, and every field is final once
 * built.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and returned by getRoot(); it is the same object stored in homeRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentHomeBackdrop;

  @NonNull
  public final TextView fragmentHomeBackdropTitle;

  @NonNull
  public final LinearLayout fragmentHomeTopLayerTitleContainer;

  /**
   * This field is a nested binding rather than a View, so the card's inner views are reached
   * through its fields instead of a lookup on this class.
   */
  @NonNull
  public final ViewHomeCardAppointmentBinding homeCardAppointment;

  @NonNull
  public final ViewHomeCardContentBinding homeCardContent;

  @NonNull
  public final ViewHomeCardInsightsBinding homeCardInsights;

  @NonNull
  public final ViewHomeCardMedicationBinding homeCardMedication;

  @NonNull
  public final ViewHomeCardTasksBinding homeCardTasks;

  @NonNull
  public final ViewHomeCardTodayBinding homeCardToday;

  /**
   * This is also a nested binding, built the same way as the card fields above it.
   */
  @NonNull
  public final ViewHomeCardsLoadingBinding homeCardsLoading;

  @NonNull
  public final NestedScrollView homeContentScrollview;

  /**
   * Holds the same object as rootView and getRoot(). bind fills it by casting the root, not by an
   * ID lookup, so it cannot be the cause of a missing-view error.
   */
  @NonNull
  public final CoordinatorLayout homeRoot;

  @NonNull
  public final LinearLayout homeTopLayer;

  @NonNull
  public final TextView homeTopLayerTitle;

  /**
   * Typed only as View, so callers get View methods here without a cast.
   */
  @NonNull
  public final View homeTopLayerTitleDivider;

  @NonNull
  public final ConstraintLayout homeUpdateCta;

  @NonNull
  public final Button homeUpdateCtaButton;

  @NonNull
  public final TextView homeUpdateCtaText;

  @NonNull
  public final ImageView profileBadge;

  @NonNull
  public final ImageView profileButton;

  @NonNull
  public final TextView profileButtonText;

  @NonNull
  public final ProgressBar syncProgressBar;

  /**
   * Only bind calls this, after every lookup and nested bind has produced a non-null value.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout fragmentHomeBackdrop,
      @NonNull TextView fragmentHomeBackdropTitle,
      @NonNull LinearLayout fragmentHomeTopLayerTitleContainer,
      @NonNull ViewHomeCardAppointmentBinding homeCardAppointment,
      @NonNull ViewHomeCardContentBinding homeCardContent,
      @NonNull ViewHomeCardInsightsBinding homeCardInsights,
      @NonNull ViewHomeCardMedicationBinding homeCardMedication,
      @NonNull ViewHomeCardTasksBinding homeCardTasks, @NonNull ViewHomeCardTodayBinding homeCardToday,
      @NonNull ViewHomeCardsLoadingBinding homeCardsLoading,
      @NonNull NestedScrollView homeContentScrollview, @NonNull CoordinatorLayout homeRoot,
      @NonNull LinearLayout homeTopLayer, @NonNull TextView homeTopLayerTitle,
      @NonNull View homeTopLayerTitleDivider, @NonNull ConstraintLayout homeUpdateCta,
      @NonNull Button homeUpdateCtaButton, @NonNull TextView homeUpdateCtaText,
      @NonNull ImageView profileBadge, @NonNull ImageView profileButton,
      @NonNull TextView profileButtonText, @NonNull ProgressBar syncProgressBar) {
    this.rootView = rootView;
    this.fragmentHomeBackdrop = fragmentHomeBackdrop;
    this.fragmentHomeBackdropTitle = fragmentHomeBackdropTitle;
    this.fragmentHomeTopLayerTitleContainer = fragmentHomeTopLayerTitleContainer;
    this.homeCardAppointment = homeCardAppointment;
    this.homeCardContent = homeCardContent;
    this.homeCardInsights = homeCardInsights;
    this.homeCardMedication = homeCardMedication;
    this.homeCardTasks = homeCardTasks;
    this.homeCardToday = homeCardToday;
    this.homeCardsLoading = homeCardsLoading;
    this.homeContentScrollview = homeContentScrollview;
    this.homeRoot = homeRoot;
    this.homeTopLayer = homeTopLayer;
    this.homeTopLayerTitle = homeTopLayerTitle;
    this.homeTopLayerTitleDivider = homeTopLayerTitleDivider;
    this.homeUpdateCta = homeUpdateCta;
    this.homeUpdateCtaButton = homeUpdateCtaButton;
    this.homeUpdateCtaText = homeUpdateCtaText;
    this.profileBadge = profileBadge;
    this.profileButton = profileButton;
    this.profileButtonText = profileButtonText;
    this.syncProgressBar = syncProgressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build layout params for the root; attachment is
    // always false here and is done by addView below when requested.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failed lookup's ID is still available after a
    // break.
    int id;
    missingId: {
      // Lookups run in a fixed order, and each one assigns id before searching. The first null
      // breaks out, so only the earliest missing view in this order appears in the exception.
      id = R.id.fragment_home_backdrop;
      ConstraintLayout fragmentHomeBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeBackdrop == null) {
        break missingId;
      }

      id = R.id.fragment_home_backdrop_title;
      TextView fragmentHomeBackdropTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeBackdropTitle == null) {
        break missingId;
      }

      id = R.id.fragment_home_top_layer_title_container;
      LinearLayout fragmentHomeTopLayerTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeTopLayerTitleContainer == null) {
        break missingId;
      }

      // For an included card, this null check covers only the card's root ID. Any problem with
      // views inside the card is left to the card binding's bind on the next line, not to this
      // method's missingId block.
      id = R.id.home_card_appointment;
      View homeCardAppointment = ViewBindings.findChildViewById(rootView, id);
      if (homeCardAppointment == null) {
        break missingId;
      }
      // The card is bound right after its root is found, so a card bind runs before the lookups
      // that follow it.
      ViewHomeCardAppointmentBinding binding_homeCardAppointment = ViewHomeCardAppointmentBinding.bind(homeCardAppointment);

      id = R.id.home_card_content;
      View homeCardContent = ViewBindings.findChildViewById(rootView, id);
      if (homeCardContent == null) {
        break missingId;
      }
      ViewHomeCardContentBinding binding_homeCardContent = ViewHomeCardContentBinding.bind(homeCardContent);

      id = R.id.home_card_insights;
      View homeCardInsights = ViewBindings.findChildViewById(rootView, id);
      if (homeCardInsights == null) {
        break missingId;
      }
      ViewHomeCardInsightsBinding binding_homeCardInsights = ViewHomeCardInsightsBinding.bind(homeCardInsights);

      id = R.id.home_card_medication;
      View homeCardMedication = ViewBindings.findChildViewById(rootView, id);
      if (homeCardMedication == null) {
        break missingId;
      }
      ViewHomeCardMedicationBinding binding_homeCardMedication = ViewHomeCardMedicationBinding.bind(homeCardMedication);

      id = R.id.home_card_tasks;
      View homeCardTasks = ViewBindings.findChildViewById(rootView, id);
      if (homeCardTasks == null) {
        break missingId;
      }
      ViewHomeCardTasksBinding binding_homeCardTasks = ViewHomeCardTasksBinding.bind(homeCardTasks);

      id = R.id.home_card_today;
      View homeCardToday = ViewBindings.findChildViewById(rootView, id);
      if (homeCardToday == null) {
        break missingId;
      }
      ViewHomeCardTodayBinding binding_homeCardToday = ViewHomeCardTodayBinding.bind(homeCardToday);

      id = R.id.home_cards_loading;
      View homeCardsLoading = ViewBindings.findChildViewById(rootView, id);
      if (homeCardsLoading == null) {
        break missingId;
      }
      ViewHomeCardsLoadingBinding binding_homeCardsLoading = ViewHomeCardsLoadingBinding.bind(homeCardsLoading);

      id = R.id.home_content_scrollview;
      NestedScrollView homeContentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (homeContentScrollview == null) {
        break missingId;
      }

      // There is no lookup here, so id is not reassigned and keeps the previous value. That is
      // harmless because no break can follow from this step.
      CoordinatorLayout homeRoot = (CoordinatorLayout) rootView;

      id = R.id.home_top_layer;
      LinearLayout homeTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (homeTopLayer == null) {
        break missingId;
      }

      id = R.id.home_top_layer_title;
      TextView homeTopLayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTopLayerTitle == null) {
        break missingId;
      }

      id = R.id.home_top_layer_title_divider;
      View homeTopLayerTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (homeTopLayerTitleDivider == null) {
        break missingId;
      }

      id = R.id.home_update_cta;
      ConstraintLayout homeUpdateCta = ViewBindings.findChildViewById(rootView, id);
      if (homeUpdateCta == null) {
        break missingId;
      }

      id = R.id.home_update_cta_button;
      Button homeUpdateCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (homeUpdateCtaButton == null) {
        break missingId;
      }

      id = R.id.home_update_cta_text;
      TextView homeUpdateCtaText = ViewBindings.findChildViewById(rootView, id);
      if (homeUpdateCtaText == null) {
        break missingId;
      }

      id = R.id.profile_badge;
      ImageView profileBadge = ViewBindings.findChildViewById(rootView, id);
      if (profileBadge == null) {
        break missingId;
      }

      id = R.id.profile_button;
      ImageView profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.profile_button_text;
      TextView profileButtonText = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonText == null) {
        break missingId;
      }

      id = R.id.sync_progress_bar;
      ProgressBar syncProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (syncProgressBar == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. This cast repeats the one made for
      // homeRoot, so both references point to the same CoordinatorLayout; a root of another type
      // would already have thrown ClassCastException at the homeRoot cast.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, fragmentHomeBackdrop,
          fragmentHomeBackdropTitle, fragmentHomeTopLayerTitleContainer, binding_homeCardAppointment,
          binding_homeCardContent, binding_homeCardInsights, binding_homeCardMedication,
          binding_homeCardTasks, binding_homeCardToday, binding_homeCardsLoading,
          homeContentScrollview, homeRoot, homeTopLayer, homeTopLayerTitle, homeTopLayerTitleDivider,
          homeUpdateCta, homeUpdateCtaButton, homeUpdateCtaText, profileBadge, profileButton,
          profileButtonText, syncProgressBar);
    }
    // getResourceName turns the numeric ID into a readable name for the message. For example, a
    // missing sync_progress_bar gives a name of the form package:id/sync_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
