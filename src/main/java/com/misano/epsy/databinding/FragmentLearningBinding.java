/*
 * Wraps an inflated fragment_learning layout so callers reach its views through typed fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds each required child by id, turns the three included sub-layouts into their
 * own binding objects, and hands everything to the private constructor. An instance is created
 * only after every lookup succeeds, so none of its fields is null. A missing view ends
 * construction with a NullPointerException that names the resource.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

/**
 * Immutable after construction: every field is final and set once through bind, so a fresh view
 * tree needs a new call to bind or inflate rather than reuse of an existing instance.
 */
public final class FragmentLearningBinding implements ViewBinding {
  /**
   * Top CoordinatorLayout of the layout, kept private and exposed only through getRoot, which is
   * the view callers place in a parent or return from a fragment.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding of the included all_topics layout rather than its raw View, so that layout's
   * children are reached through this object's own fields; emptyTopic and singleTopic follow the
   * same pattern.
   */
  @NonNull
  public final ViewContentPageAllBinding allTopics;

  @NonNull
  public final LinearLayout contentLayerControls;

  @NonNull
  public final TextView contentLayerTitle;

  @NonNull
  public final NestedScrollView contentRoot;

  @NonNull
  public final ViewContentPageEmptyBinding emptyTopic;

  @NonNull
  public final ConstraintLayout fragmentContentBackdrop;

  @NonNull
  public final ConstraintLayout fragmentContentNestedScrollviewInternal;

  @NonNull
  public final LinearLayout fragmentContentTopLayer;

  @NonNull
  public final ConstraintLayout fragmentContentTopLayerTitleContainer;

  @NonNull
  public final ImageButton interestsButton;

  @NonNull
  public final ImageView profileBadge;

  @NonNull
  public final ImageView profileButton;

  @NonNull
  public final TextView profileButtonText;

  /**
   * A ComposeView, so its content is supplied through Compose rather than configured like the
   * classic widgets around it.
   */
  @NonNull
  public final ComposeView searchButton;

  @NonNull
  public final ViewContentPageSingleBinding singleTopic;

  @NonNull
  public final ImageView staticLoader;

  /**
   * Private, so instances come only from bind or inflate, which have already checked that every
   * argument was found; the constructor itself only stores them.
   */
  private FragmentLearningBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewContentPageAllBinding allTopics, @NonNull LinearLayout contentLayerControls,
      @NonNull TextView contentLayerTitle, @NonNull NestedScrollView contentRoot,
      @NonNull ViewContentPageEmptyBinding emptyTopic,
      @NonNull ConstraintLayout fragmentContentBackdrop,
      @NonNull ConstraintLayout fragmentContentNestedScrollviewInternal,
      @NonNull LinearLayout fragmentContentTopLayer,
      @NonNull ConstraintLayout fragmentContentTopLayerTitleContainer,
      @NonNull ImageButton interestsButton, @NonNull ImageView profileBadge,
      @NonNull ImageView profileButton, @NonNull TextView profileButtonText,
      @NonNull ComposeView searchButton, @NonNull ViewContentPageSingleBinding singleTopic,
      @NonNull ImageView staticLoader) {
    this.rootView = rootView;
    this.allTopics = allTopics;
    this.contentLayerControls = contentLayerControls;
    this.contentLayerTitle = contentLayerTitle;
    this.contentRoot = contentRoot;
    this.emptyTopic = emptyTopic;
    this.fragmentContentBackdrop = fragmentContentBackdrop;
    this.fragmentContentNestedScrollviewInternal = fragmentContentNestedScrollviewInternal;
    this.fragmentContentTopLayer = fragmentContentTopLayer;
    this.fragmentContentTopLayerTitleContainer = fragmentContentTopLayerTitleContainer;
    this.interestsButton = interestsButton;
    this.profileBadge = profileBadge;
    this.profileButton = profileButton;
    this.profileButtonText = profileButtonText;
    this.searchButton = searchButton;
    this.singleTopic = singleTopic;
    this.staticLoader = staticLoader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_* attributes get no
   * parent-specific layout params; the caller is responsible for adding getRoot to a hierarchy.
   */
  @NonNull
  public static FragmentLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params suited to it;
    // attachToRoot is false so the call returns the layout's own root, which bind needs, instead
    // of returning the parent.
    View root = inflater.inflate(R.layout.fragment_learning, parent, false);
    // Attaching happens by hand after inflation; when attachToParent is true the parent must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree without inflating again. Children are searched below rootView,
   * not on rootView itself, and the lookups run in alphabetical id order. The first absent view
   * ends the search: if both content_root and static_loader are missing, only content_root is
   * reported. rootView is cast to CoordinatorLayout only after all lookups pass, so a different
   * root type fails there with ClassCastException.
   */
  @NonNull
  public static FragmentLearningBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.all_topics;
      View allTopics = ViewBindings.findChildViewById(rootView, id);
      if (allTopics == null) {
        break missingId;
      }
      // Converts the included view into its binding immediately, before the remaining lookups, so
      // the constructor receives binding objects rather than raw Views for the three includes.
      ViewContentPageAllBinding binding_allTopics = ViewContentPageAllBinding.bind(allTopics);

      id = R.id.content_layer_controls;
      LinearLayout contentLayerControls = ViewBindings.findChildViewById(rootView, id);
      if (contentLayerControls == null) {
        break missingId;
      }

      id = R.id.content_layer_title;
      TextView contentLayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentLayerTitle == null) {
        break missingId;
      }

      id = R.id.content_root;
      NestedScrollView contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.empty_topic;
      View emptyTopic = ViewBindings.findChildViewById(rootView, id);
      if (emptyTopic == null) {
        break missingId;
      }
      ViewContentPageEmptyBinding binding_emptyTopic = ViewContentPageEmptyBinding.bind(emptyTopic);

      id = R.id.fragment_content_backdrop;
      ConstraintLayout fragmentContentBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentBackdrop == null) {
        break missingId;
      }

      id = R.id.fragment_content_nested_scrollview_internal;
      ConstraintLayout fragmentContentNestedScrollviewInternal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentNestedScrollviewInternal == null) {
        break missingId;
      }

      id = R.id.fragment_content_top_layer;
      LinearLayout fragmentContentTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentTopLayer == null) {
        break missingId;
      }

      id = R.id.fragment_content_top_layer_title_container;
      ConstraintLayout fragmentContentTopLayerTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentTopLayerTitleContainer == null) {
        break missingId;
      }

      id = R.id.interests_button;
      ImageButton interestsButton = ViewBindings.findChildViewById(rootView, id);
      if (interestsButton == null) {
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

      id = R.id.search_button;
      ComposeView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.single_topic;
      View singleTopic = ViewBindings.findChildViewById(rootView, id);
      if (singleTopic == null) {
        break missingId;
      }
      ViewContentPageSingleBinding binding_singleTopic = ViewContentPageSingleBinding.bind(singleTopic);

      id = R.id.static_loader;
      ImageView staticLoader = ViewBindings.findChildViewById(rootView, id);
      if (staticLoader == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; rootView plus those sixteen make
      // the seventeen constructor arguments.
      return new FragmentLearningBinding((CoordinatorLayout) rootView, binding_allTopics,
          contentLayerControls, contentLayerTitle, contentRoot, binding_emptyTopic,
          fragmentContentBackdrop, fragmentContentNestedScrollviewInternal, fragmentContentTopLayer,
          fragmentContentTopLayerTitleContainer, interestsButton, profileBadge, profileButton,
          profileButtonText, searchButton, binding_singleTopic, staticLoader);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into a name of the form package:id/entry, for example ending in id/static_loader
    // when the loader image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view fails here at bind time, instead of producing a binding
    // with a null field that would fail later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
