/*
 * Binds the zs_row_category layout, whose root is a single TextView. inflate creates it and bind
 * wraps it with no id lookups. getRoot and categoryTitle return the same TextView, so a change
 * through either affects both.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misano.epsy.R;

public final class ZsRowCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView categoryTitle;

  private ZsRowCategoryBinding(@NonNull TextView rootView, @NonNull TextView categoryTitle) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsRowCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsRowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the TextView itself because the inflater does not attach. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.zs_row_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsRowCategoryBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds. Without this check, a null root would silently produce
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The category title is the root view. A root that is not a TextView throws ClassCastException
    // at this cast.
    TextView categoryTitle = (TextView) rootView;

    return new ZsRowCategoryBinding((TextView) rootView, categoryTitle);
  }
}
