/*
 * Holds typed references to the children of the fragment_health_connect_setup layout, so callers
 * can reach each view without looking it up again. Callers either inflate the layout through one
 * of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which looks up each required child by resource ID and hands all of them to the private
 * constructor. If any child is absent, bind throws a NullPointerException naming the first missing
 * ID, so a returned instance has a non-null reference in every field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

/**
 * Instances come only from bind, because the constructor is private. Each field is final, so it
 * keeps pointing into the one view tree that was bound.
 */
public final class FragmentHealthConnectSetupBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(), as the ViewBinding interface requires; it is the
   * view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ConstraintLayout connect;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView info1;

  @NonNull
  public final ImageView info1Img;

  @NonNull
  public final AppCompatTextView info2;

  @NonNull
  public final ImageView info2Img;

  @NonNull
  public final AppCompatTextView inst1;

  @NonNull
  public final ImageView inst1Img;

  @NonNull
  public final AppCompatTextView inst2;

  @NonNull
  public final ImageView inst2Img;

  @NonNull
  public final AppCompatTextView inst3;

  @NonNull
  public final ImageView inst3Img;

  @NonNull
  public final AppCompatTextView inst4;

  @NonNull
  public final ImageView inst4Img;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ConstraintLayout open;

  @NonNull
  public final TextView openSubtitle;

  @NonNull
  public final TextView openTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline toolbarGuideline;

  private FragmentHealthConnectSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ConstraintLayout connect, @NonNull ImageView image,
      @NonNull AppCompatTextView info1, @NonNull ImageView info1Img,
      @NonNull AppCompatTextView info2, @NonNull ImageView info2Img,
      @NonNull AppCompatTextView inst1, @NonNull ImageView inst1Img,
      @NonNull AppCompatTextView inst2, @NonNull ImageView inst2Img,
      @NonNull AppCompatTextView inst3, @NonNull ImageView inst3Img,
      @NonNull AppCompatTextView inst4, @NonNull ImageView inst4Img, @NonNull Button nextButton,
      @NonNull ConstraintLayout open, @NonNull TextView openSubtitle, @NonNull TextView openTitle,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.connect = connect;
    this.image = image;
    this.info1 = info1;
    this.info1Img = info1Img;
    this.info2 = info2;
    this.info2Img = info2Img;
    this.inst1 = inst1;
    this.inst1Img = inst1Img;
    this.inst2 = inst2;
    this.inst2Img = inst2Img;
    this.inst3 = inst3;
    this.inst3Img = inst3Img;
    this.inst4 = inst4;
    this.inst4Img = inst4Img;
    this.nextButton = nextButton;
    this.open = open;
    this.openSubtitle = openSubtitle;
    this.openTitle = openTitle;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbarGuideline = toolbarGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthConnectSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflater has no parent to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthConnectSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params for the root, but the
    // attach flag here is always false; attaching is done by the explicit addView below instead.
    View root = inflater.inflate(R.layout.fragment_health_connect_setup, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthConnectSetupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    missingId: {
      // Each lookup sets id before searching, and the checks run in a fixed order. The first null
      // breaks out, so only that first missing view is reported even when several are absent.
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.connect;
      ConstraintLayout connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info1;
      AppCompatTextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info1_img;
      ImageView info1Img = ViewBindings.findChildViewById(rootView, id);
      if (info1Img == null) {
        break missingId;
      }

      id = R.id.info2;
      AppCompatTextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info2_img;
      ImageView info2Img = ViewBindings.findChildViewById(rootView, id);
      if (info2Img == null) {
        break missingId;
      }

      id = R.id.inst1;
      AppCompatTextView inst1 = ViewBindings.findChildViewById(rootView, id);
      if (inst1 == null) {
        break missingId;
      }

      id = R.id.inst1_img;
      ImageView inst1Img = ViewBindings.findChildViewById(rootView, id);
      if (inst1Img == null) {
        break missingId;
      }

      id = R.id.inst2;
      AppCompatTextView inst2 = ViewBindings.findChildViewById(rootView, id);
      if (inst2 == null) {
        break missingId;
      }

      id = R.id.inst2_img;
      ImageView inst2Img = ViewBindings.findChildViewById(rootView, id);
      if (inst2Img == null) {
        break missingId;
      }

      id = R.id.inst3;
      AppCompatTextView inst3 = ViewBindings.findChildViewById(rootView, id);
      if (inst3 == null) {
        break missingId;
      }

      id = R.id.inst3_img;
      ImageView inst3Img = ViewBindings.findChildViewById(rootView, id);
      if (inst3Img == null) {
        break missingId;
      }

      id = R.id.inst4;
      AppCompatTextView inst4 = ViewBindings.findChildViewById(rootView, id);
      if (inst4 == null) {
        break missingId;
      }

      id = R.id.inst4_img;
      ImageView inst4Img = ViewBindings.findChildViewById(rootView, id);
      if (inst4Img == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.open;
      ConstraintLayout open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.open_subtitle;
      TextView openSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (openSubtitle == null) {
        break missingId;
      }

      id = R.id.open_title;
      TextView openTitle = ViewBindings.findChildViewById(rootView, id);
      if (openTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast throws ClassCastException
      // if the root passed to bind is not a ConstraintLayout.
      return new FragmentHealthConnectSetupBinding((ConstraintLayout) rootView, closeBtn, connect,
          image, info1, info1Img, info2, info2Img, inst1, inst1Img, inst2, inst2Img, inst3,
          inst3Img, inst4, inst4Img, nextButton, open, openSubtitle, openTitle, subtitle, title,
          toolbarGuideline);
    }
    // getResourceName turns the numeric ID into a readable name for the message. For example, a
    // missing close_btn gives a name of the form package:id/close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
