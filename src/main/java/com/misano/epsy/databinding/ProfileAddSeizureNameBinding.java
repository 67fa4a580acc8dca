/*
 * Holds the LinearLayout root of profile_add_seizure_name and its five child views as final
 * fields, so callers use them without searching by ID. Both inflate methods end in bind, and bind
 * can also be given a root that was inflated elsewhere. getRoot returns that same root each time.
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
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of profile_add_seizure_name.xml: every child below is required, so bind throws naming the first one
 * missing.
 */
public final class ProfileAddSeizureNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  /**
   * Private, so an instance exists only once bind has found every child.
   */
  private ProfileAddSeizureNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon, @NonNull ImageView deleteIcon, @NonNull TextInputLayout nameLayout, @NonNull Button cancelButton, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.deleteIcon = deleteIcon;
    this.nameLayout = nameLayout;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAddSeizureNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAddSeizureNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent in with attach set to false lets the inflater use the parent's layout params.
    // Adding the view is left to the flag below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_add_seizure_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAddSeizureNameBinding bind(@NonNull View rootView) {
    // id keeps the ID last looked up, so after a break it names the view that came back null.
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, and it runs only after all five lookups
      // succeed.
      return new ProfileAddSeizureNameBinding((LinearLayout) rootView, backIcon, deleteIcon, nameLayout, cancelButton, saveButton);
    }
    // E.g. with back_icon present but delete_icon absent, id is left at delete_icon and the
    // exception message ends in its full resource name, of the form package:id/delete_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
