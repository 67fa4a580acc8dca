/*
 * Binds the layout item_list_doble_item_view, whose root view is itself a ListDoubleItemView, so
 * the binding holds one view under two names. Callers either call inflate, which forwards to bind,
 * or pass an already inflated view to bind; getRoot and content return the same object.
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

public final class ItemListDobleItemViewBinding implements ViewBinding {
  @NonNull
  private final ListDoubleItemView rootView;

  @NonNull
  public final ListDoubleItemView content;

  private ItemListDobleItemViewBinding(@NonNull ListDoubleItemView rootView,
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
  public static ItemListDobleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDobleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params for that
    // parent, while addView below does any attaching; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_list_doble_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDobleItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    ListDoubleItemView content = (ListDoubleItemView) rootView;

    return new ItemListDobleItemViewBinding((ListDoubleItemView) rootView, content);
  }
}
