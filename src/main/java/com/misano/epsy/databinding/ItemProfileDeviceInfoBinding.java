/*
 * Binds the layout item_profile_device_info, whose root is a ListDoubleItemView exposed both by
 * getRoot and as content, the same object. inflate builds the view and forwards it to bind, which
 * checks only that the view is non-null and of that type.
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

public final class ItemProfileDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final ListDoubleItemView rootView;

  @NonNull
  public final ListDoubleItemView content;

  private ItemProfileDeviceInfoBinding(@NonNull ListDoubleItemView rootView,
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
  public static ItemProfileDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.item_profile_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileDeviceInfoBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null view would yield a binding whose
    // two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ListDoubleItemView content = (ListDoubleItemView) rootView;

    return new ItemProfileDeviceInfoBinding((ListDoubleItemView) rootView, content);
  }
}
