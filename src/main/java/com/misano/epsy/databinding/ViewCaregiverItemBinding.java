/*
 * Binds the caregiver list item layout to typed references for its root ConstraintLayout, two
 * image views and two text views. Both inflate overloads inflate the layout and pass the new view
 * to bind. bind resolves each child by id and builds the immutable holder, and it can also be
 * called directly on a view inflated elsewhere. A missing child stops construction with a
 * NullPointerException naming that id, and a root of another type fails its cast.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewCaregiverItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView caregiverAvatarText;

  @NonNull
  public final ImageView caregiverDelete;

  @NonNull
  public final ConstraintLayout caregiverItemContainer;

  @NonNull
  public final TextView caregiverItemName;

  private ViewCaregiverItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView caregiverAvatarText, @NonNull ImageView caregiverDelete,
      @NonNull ConstraintLayout caregiverItemContainer, @NonNull TextView caregiverItemName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.caregiverAvatarText = caregiverAvatarText;
    this.caregiverDelete = caregiverDelete;
    this.caregiverItemContainer = caregiverItemContainer;
    this.caregiverItemName = caregiverItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCaregiverItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are built from the root's layout_ attributes; a
    // container that adds the view later supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCaregiverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams of the right type are made; attaching is always
    // done separately below, so attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.view_caregiver_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCaregiverItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.caregiver_avatar_text;
      TextView caregiverAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (caregiverAvatarText == null) {
        break missingId;
      }

      id = R.id.caregiver_delete;
      ImageView caregiverDelete = ViewBindings.findChildViewById(rootView, id);
      if (caregiverDelete == null) {
        break missingId;
      }

      // The container field is the root itself rather than a child, so it needs no lookup; the
      // cast throws ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout caregiverItemContainer = (ConstraintLayout) rootView;

      id = R.id.caregiver_item_name;
      TextView caregiverItemName = ViewBindings.findChildViewById(rootView, id);
      if (caregiverItemName == null) {
        break missingId;
      }

      return new ViewCaregiverItemBinding((ConstraintLayout) rootView, avatar,
          caregiverAvatarText, caregiverDelete, caregiverItemContainer, caregiverItemName);
    }
    // Lookups run in the order above and stop at the first miss, so if both avatar and
    // caregiver_item_name are absent, only avatar is named; getResourceName gives the
    // package-qualified entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
