/*
 * Binds the layout item_profile_seizure_type_alias, whose root view is a ListDoubleItemView
 * reachable through both getRoot and content. Either call inflate, which forwards to bind, or call
 * bind on a view inflated elsewhere; a view of another type fails the cast with
 * ClassCastException.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misano.epsy.R;
import com.misano.epsy.ui.view.ListDoubleItemView;

public final class ItemProfileSeizureTypeAliasBinding implements ViewBinding {
  @NonNull
  private final ListDoubleItemView rootView;

  @NonNull
  public final ListDoubleItemView content;

  private ItemProfileSeizureTypeAliasBinding(@NonNull ListDoubleItemView rootView,
      @NonNull ListDoubleItemView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ListDoubleItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSeizureTypeAliasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSeizureTypeAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to shape the root's layout params; attaching happens at
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_seizure_type_alias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSeizureTypeAliasBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ListDoubleItemView content = (ListDoubleItemView) rootView;

    return new ItemProfileSeizureTypeAliasBinding((ListDoubleItemView) rootView, content);
  }
}
