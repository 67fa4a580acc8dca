/*
 * Builds the binding for profile_add_seizure_aware: inflate creates the layout, and bind looks up
 * image_aware, image_not_aware, radio_group and next_button in that order before the private
 * constructor stores them with the LinearLayout root. A missing one stops the lookups and is named
 * in a NullPointerException.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

/**
 * View binding of profile_add_seizure_aware.xml: every child below is required, so bind throws naming the first one
 * missing.
 */
public final class ProfileAddSeizureAwareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two images and the radio group are only held here; nothing in this class connects a radio
   * choice to an image.
   */
  @NonNull
  public final ImageView imageAware;

  @NonNull
  public final ImageView imageNotAware;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button nextButton;

  /**
   * Private, so an instance exists only after bind has found all four views.
   */
  private ProfileAddSeizureAwareBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAware, @NonNull ImageView imageNotAware, @NonNull RadioGroup radioGroup, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.imageAware = imageAware;
    this.imageNotAware = imageNotAware;
    this.radioGroup = radioGroup;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAddSeizureAwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAddSeizureAwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent afterwards only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.profile_add_seizure_aware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAddSeizureAwareBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the id just tried, and the code after the block
    // turns it into the error message.
    missingId: {
      id = R.id.image_aware;
      ImageView imageAware = ViewBindings.findChildViewById(rootView, id);
      if (imageAware == null) {
        break missingId;
      }

      id = R.id.image_not_aware;
      ImageView imageNotAware = ViewBindings.findChildViewById(rootView, id);
      if (imageNotAware == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ProfileAddSeizureAwareBinding((LinearLayout) rootView, imageAware, imageNotAware, radioGroup, nextButton);
    }
    // If radio_group is absent, the message names that id and next_button is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
