/*
 * Wraps the profile_device_vns_intro_fragment layout in an object whose final fields hold its
 * twelve required child views, so callers reach them without their own lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each child by ID, casts the
 * root to ConstraintLayout and hands everything to the private constructor. A binding is tied for
 * its whole life to the one view tree it was built from, and getRoot returns that tree's root.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;
import com.google.android.material.button.MaterialButton;

public final class ProfileDeviceVnsIntroFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed ConstraintLayout because bind casts the
   * root to that type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView headline1;

  @NonNull
  public final TextView headline2;

  @NonNull
  public final TextView headline3;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final MaterialButton remindLaterBtn;

  @NonNull
  public final TextView subheading1;

  @NonNull
  public final TextView subheading2;

  @NonNull
  public final TextView subheading3;

  /**
   * Private, so every instance comes from bind. bind calls this only after all twelve lookups
   * returned non-null views.
   */
  private ProfileDeviceVnsIntroFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView headline1, @NonNull TextView headline2,
      @NonNull TextView headline3, @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView image2, @NonNull AppCompatImageView image3,
      @NonNull Button nextButton, @NonNull MaterialButton remindLaterBtn,
      @NonNull TextView subheading1, @NonNull TextView subheading2, @NonNull TextView subheading3) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.headline1 = headline1;
    this.headline2 = headline2;
    this.headline3 = headline3;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.nextButton = nextButton;
    this.remindLaterBtn = remindLaterBtn;
    this.subheading1 = subheading1;
    this.subheading2 = subheading2;
    this.subheading3 = subheading3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no parent-generated
   * layout params and is attached nowhere.
   */
  @NonNull
  public static ProfileDeviceVnsIntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDeviceVnsIntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. Attaching is
    // always false here and is done below only on request, so the root is added to parent at most
    // once.
    View root = inflater.inflate(R.layout.profile_device_vns_intro_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, or a view holding the same child IDs, and must itself be
   * a ConstraintLayout.
   */
  @NonNull
  public static ProfileDeviceVnsIntroFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the ID that
    // failed. Lookups run in the order below, so if both image_2 and subheading_1 are absent,
    // image_2 is the one reported. The label shares its name with the String declared after the
    // block; Java keeps labels in their own namespace, so the two do not clash.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.headline_1;
      TextView headline1 = ViewBindings.findChildViewById(rootView, id);
      if (headline1 == null) {
        break missingId;
      }

      id = R.id.headline_2;
      TextView headline2 = ViewBindings.findChildViewById(rootView, id);
      if (headline2 == null) {
        break missingId;
      }

      id = R.id.headline_3;
      TextView headline3 = ViewBindings.findChildViewById(rootView, id);
      if (headline3 == null) {
        break missingId;
      }

      id = R.id.image_1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.remind_later_btn;
      MaterialButton remindLaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (remindLaterBtn == null) {
        break missingId;
      }

      id = R.id.subheading_1;
      TextView subheading1 = ViewBindings.findChildViewById(rootView, id);
      if (subheading1 == null) {
        break missingId;
      }

      id = R.id.subheading_2;
      TextView subheading2 = ViewBindings.findChildViewById(rootView, id);
      if (subheading2 == null) {
        break missingId;
      }

      id = R.id.subheading_3;
      TextView subheading3 = ViewBindings.findChildViewById(rootView, id);
      if (subheading3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ProfileDeviceVnsIntroFragmentBinding((ConstraintLayout) rootView, closeBtn,
          headline1, headline2, headline3, image1, image2, image3, nextButton, remindLaterBtn,
          subheading1, subheading2, subheading3);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its package:type/name
    // form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
