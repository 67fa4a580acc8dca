/*
 * Keeps typed references to the views of the fragment_timeline layout, plus a nested binding for
 * the top_layer_controls section, so callers reach them without repeated ID lookups. inflate
 * builds the view tree and hands its root to bind; bind can also be given an already inflated
 * root. bind checks sixteen views in a fixed order, uses the root itself as timelineRoot, and
 * wraps the top_layer_controls view in LayersTimelineToplayerHeaderBinding. It returns an instance
 * only when every lookup succeeds, so each public field of a returned binding is non-null, and it
 * stops at the first view that is missing.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;
import com.misano.epsy.ui.view.EpsyCalendarView;

public final class FragmentTimelineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout animatedLoader;

  @NonNull
  public final RecyclerView dailyView;

  @NonNull
  public final Button dayViewToggleButton;

  @NonNull
  public final LinearLayout fragmentContentTopLayerTitleContainer;

  @NonNull
  public final ConstraintLayout fragmentTimelineBackdrop;

  @NonNull
  public final TextView loaderText;

  @NonNull
  public final Button monthViewToggleButton;

  @NonNull
  public final EpsyCalendarView monthlyView;

  @NonNull
  public final Space space;

  @NonNull
  public final ImageView staticLoader;

  @NonNull
  public final LinearLayout syncProgress;

  @NonNull
  public final ProgressBar syncProgressBar;

  @NonNull
  public final TextView timelineOf;

  @NonNull
  public final CoordinatorLayout timelineRoot;

  @NonNull
  public final LayersTimelineToplayerHeaderBinding topLayerControls;

  @NonNull
  public final LinearLayout topLayerRoot;

  @NonNull
  public final NestedScrollView topLayerScrollView;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all lookups
   * have succeeded.
   */
  private FragmentTimelineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout animatedLoader, @NonNull RecyclerView dailyView,
      @NonNull Button dayViewToggleButton,
      @NonNull LinearLayout fragmentContentTopLayerTitleContainer,
      @NonNull ConstraintLayout fragmentTimelineBackdrop, @NonNull TextView loaderText,
      @NonNull Button monthViewToggleButton, @NonNull EpsyCalendarView monthlyView,
      @NonNull Space space, @NonNull ImageView staticLoader, @NonNull LinearLayout syncProgress,
      @NonNull ProgressBar syncProgressBar, @NonNull TextView timelineOf,
      @NonNull CoordinatorLayout timelineRoot,
      @NonNull LayersTimelineToplayerHeaderBinding topLayerControls,
      @NonNull LinearLayout topLayerRoot, @NonNull NestedScrollView topLayerScrollView) {
    this.rootView = rootView;
    this.animatedLoader = animatedLoader;
    this.dailyView = dailyView;
    this.dayViewToggleButton = dayViewToggleButton;
    this.fragmentContentTopLayerTitleContainer = fragmentContentTopLayerTitleContainer;
    this.fragmentTimelineBackdrop = fragmentTimelineBackdrop;
    this.loaderText = loaderText;
    this.monthViewToggleButton = monthViewToggleButton;
    this.monthlyView = monthlyView;
    this.space = space;
    this.staticLoader = staticLoader;
    this.syncProgress = syncProgress;
    this.syncProgressBar = syncProgressBar;
    this.timelineOf = timelineOf;
    this.timelineRoot = timelineRoot;
    this.topLayerControls = topLayerControls;
    this.topLayerRoot = topLayerRoot;
    this.topLayerScrollView = topLayerScrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent while still using the parent for layout parameters.
    // attachToParent true with a null parent fails at addView, so a parent must be given in that
    // case.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // was not found. For example, if the first four views exist but fragment_timeline_backdrop
    // does not, the block exits at the fifth lookup and the later views are never searched.
    missingId: {
      id = R.id.animated_loader;
      LinearLayout animatedLoader = ViewBindings.findChildViewById(rootView, id);
      if (animatedLoader == null) {
        break missingId;
      }

      id = R.id.daily_view;
      RecyclerView dailyView = ViewBindings.findChildViewById(rootView, id);
      if (dailyView == null) {
        break missingId;
      }

      id = R.id.day_view_toggle_button;
      Button dayViewToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (dayViewToggleButton == null) {
        break missingId;
      }

      id = R.id.fragment_content_top_layer_title_container;
      LinearLayout fragmentContentTopLayerTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentTopLayerTitleContainer == null) {
        break missingId;
      }

      id = R.id.fragment_timeline_backdrop;
      ConstraintLayout fragmentTimelineBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTimelineBackdrop == null) {
        break missingId;
      }

      id = R.id.loader_text;
      TextView loaderText = ViewBindings.findChildViewById(rootView, id);
      if (loaderText == null) {
        break missingId;
      }

      id = R.id.month_view_toggle_button;
      Button monthViewToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (monthViewToggleButton == null) {
        break missingId;
      }

      id = R.id.monthly_view;
      EpsyCalendarView monthlyView = ViewBindings.findChildViewById(rootView, id);
      if (monthlyView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.static_loader;
      ImageView staticLoader = ViewBindings.findChildViewById(rootView, id);
      if (staticLoader == null) {
        break missingId;
      }

      id = R.id.sync_progress;
      LinearLayout syncProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress == null) {
        break missingId;
      }

      id = R.id.sync_progress_bar;
      ProgressBar syncProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (syncProgressBar == null) {
        break missingId;
      }

      id = R.id.timeline_of;
      TextView timelineOf = ViewBindings.findChildViewById(rootView, id);
      if (timelineOf == null) {
        break missingId;
      }

      // timeline_root is not looked up, because findChildViewById never matches rootView itself.
      // The root is cast instead, and this throws ClassCastException if rootView is not a
      // CoordinatorLayout.
      CoordinatorLayout timelineRoot = (CoordinatorLayout) rootView;

      id = R.id.top_layer_controls;
      // Found as a plain View because only its presence is checked here; its type is not.
      View topLayerControls = ViewBindings.findChildViewById(rootView, id);
      if (topLayerControls == null) {
        break missingId;
      }
      // Hands the header view to the nested binding's own bind, so any checks on the header's
      // children happen inside this call. Only after it returns does the lookup go on to
      // top_layer_root.
      LayersTimelineToplayerHeaderBinding binding_topLayerControls = LayersTimelineToplayerHeaderBinding.bind(topLayerControls);

      id = R.id.top_layer_root;
      LinearLayout topLayerRoot = ViewBindings.findChildViewById(rootView, id);
      if (topLayerRoot == null) {
        break missingId;
      }

      id = R.id.top_layer_scroll_view;
      NestedScrollView topLayerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (topLayerScrollView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as timelineRoot, so getRoot() and
      // timelineRoot refer to the same view.
      return new FragmentTimelineBinding((CoordinatorLayout) rootView, animatedLoader, dailyView,
          dayViewToggleButton, fragmentContentTopLayerTitleContainer, fragmentTimelineBackdrop,
          loaderText, monthViewToggleButton, monthlyView, space, staticLoader, syncProgress,
          syncProgressBar, timelineOf, timelineRoot, binding_topLayerControls, topLayerRoot,
          topLayerScrollView);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message.
    // The failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
