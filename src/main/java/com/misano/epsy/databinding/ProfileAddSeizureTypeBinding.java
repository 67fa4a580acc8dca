/*
 * Holds the LinearLayout root of profile_add_seizure_type with its close icon, search field,
 * RecyclerView and save button as final fields. inflate inflates the layout and passes the root to
 * bind. bind looks the four children up in a fixed order and builds the instance only when all of
 * them are present.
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of profile_add_seizure_type.xml: every child below is required, so bind throws naming the first one
 * missing.
 */
public final class ProfileAddSeizureTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final Button saveButton;

  /**
   * Reached only from bind, so every field is set once, with a view that was found.
   */
  private ProfileAddSeizureTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon, @NonNull TextInputLayout searchLayout, @NonNull RecyclerView typeList, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.searchLayout = searchLayout;
    this.typeList = typeList;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAddSeizureTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAddSeizureTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for its layout params. The root is attached below only when the
    // flag asks for it, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.profile_add_seizure_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAddSeizureTypeBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after a break it holds the ID that found nothing. The
    // order close_icon, search_layout, type_list, save_button decides which ID is reported when
    // several are absent.
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.type_list;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      // The seizure-name binding uses this same R.id.save_button constant. The lookup searches
      // under this root only, so the match is this layout's button.
      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new ProfileAddSeizureTypeBinding((LinearLayout) rootView, closeIcon, searchLayout, typeList, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
