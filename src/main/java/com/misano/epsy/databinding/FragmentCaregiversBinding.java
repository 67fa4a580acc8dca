/*
 * Binds the caregivers layout, whose root is a CoordinatorLayout, and exposes fourteen child
 * views. These are image and text views, an empty-state container, a list, a backdrop with its
 * title, an add button and a Lottie loader. Callers go through inflate or pass an existing root to
 * bind. Every route ends in bind, which resolves ids one after another and either returns a
 * complete binding or throws naming the first missing id. The binding holds only final references
 * and no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.misano.epsy.R;

public final class FragmentCaregiversBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, unlike the ConstraintLayout roots of the first two bindings, so
   * getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView caption1;

  @NonNull
  public final TextView caption2;

  @NonNull
  public final TextView caption3;

  /**
   * caregiverEmptyState and fragmentCaregiversList are both required, so the layout must contain
   * the empty-state container and the list at the same time. The binding itself does not choose
   * which one is shown.
   */
  @NonNull
  public final ConstraintLayout caregiverEmptyState;

  @NonNull
  public final TextView faq;

  @NonNull
  public final LinearLayout fragmentCaregiverTopLayer;

  @NonNull
  public final Button fragmentCaregiversAdd;

  @NonNull
  public final RecyclerView fragmentCaregiversList;

  @NonNull
  public final ConstraintLayout fragmentContentBackdrop;

  @NonNull
  public final TextView fragmentContentBackdropTitle;

  @NonNull
  public final ImageView image;

  /**
   * findChildViewById returns whatever type the assignment asks for, so the view with id loader
   * must be a LottieAnimationView or a subclass; any other class fails with a ClassCastException
   * in bind.
   */
  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final TextView title;

  private FragmentCaregiversBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull TextView caption1, @NonNull TextView caption2, @NonNull TextView caption3,
      @NonNull ConstraintLayout caregiverEmptyState, @NonNull TextView faq,
      @NonNull LinearLayout fragmentCaregiverTopLayer, @NonNull Button fragmentCaregiversAdd,
      @NonNull RecyclerView fragmentCaregiversList,
      @NonNull ConstraintLayout fragmentContentBackdrop,
      @NonNull TextView fragmentContentBackdropTitle, @NonNull ImageView image,
      @NonNull LottieAnimationView loader, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.caption1 = caption1;
    this.caption2 = caption2;
    this.caption3 = caption3;
    this.caregiverEmptyState = caregiverEmptyState;
    this.faq = faq;
    this.fragmentCaregiverTopLayer = fragmentCaregiverTopLayer;
    this.fragmentCaregiversAdd = fragmentCaregiversAdd;
    this.fragmentCaregiversList = fragmentCaregiversList;
    this.fragmentContentBackdrop = fragmentContentBackdrop;
    this.fragmentContentBackdropTitle = fragmentContentBackdropTitle;
    this.image = image;
    this.loader = loader;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaregiversBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaregiversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params here and is never attached by the
    // inflater. root is therefore always the layout's own root, which is what bind receives.
    View root = inflater.inflate(R.layout.fragment_caregivers, parent, false);
    // Needs a non-null parent when true; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaregiversBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path can report which one was missing
    // after leaving the block.
    int id;
    missingId: {
      // The lookups follow the order of the fields, and the first null ends the search. For
      // example, if back is found and caption_1 is missing, caption_2 onward are never looked up
      // and the message names caption_1.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.caption_1;
      TextView caption1 = ViewBindings.findChildViewById(rootView, id);
      if (caption1 == null) {
        break missingId;
      }

      id = R.id.caption_2;
      TextView caption2 = ViewBindings.findChildViewById(rootView, id);
      if (caption2 == null) {
        break missingId;
      }

      id = R.id.caption_3;
      TextView caption3 = ViewBindings.findChildViewById(rootView, id);
      if (caption3 == null) {
        break missingId;
      }

      id = R.id.caregiver_empty_state;
      ConstraintLayout caregiverEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (caregiverEmptyState == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.fragment_caregiver_top_layer;
      LinearLayout fragmentCaregiverTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCaregiverTopLayer == null) {
        break missingId;
      }

      id = R.id.fragment_caregivers_add;
      Button fragmentCaregiversAdd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCaregiversAdd == null) {
        break missingId;
      }

      id = R.id.fragment_caregivers_list;
      RecyclerView fragmentCaregiversList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCaregiversList == null) {
        break missingId;
      }

      id = R.id.fragment_content_backdrop;
      ConstraintLayout fragmentContentBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentBackdrop == null) {
        break missingId;
      }

      id = R.id.fragment_content_backdrop_title;
      TextView fragmentContentBackdropTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentBackdropTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // title is the last lookup; only when it also succeeds does control reach the constructor
      // call below.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentCaregiversBinding((CoordinatorLayout) rootView, back, caption1, caption2,
          caption3, caregiverEmptyState, faq, fragmentCaregiverTopLayer, fragmentCaregiversAdd,
          fragmentCaregiversList, fragmentContentBackdrop, fragmentContentBackdropTitle, image,
          loader, title);
    }
    // Runs only after a break; getResourceName turns the integer id into its readable package,
    // type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
