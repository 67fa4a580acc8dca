/*
 * Binds a layout whose root is a single RecyclerView. No children are looked up, so the root fills
 * both rootView and singleTopic. Both inflate overloads end in bind.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misano.epsy.R;

public final class ViewContentPageSingleBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView singleTopic;

  private ViewContentPageSingleBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView singleTopic) {
    this.rootView = rootView;
    this.singleTopic = singleTopic;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentPageSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentPageSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_content_page_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentPageSingleBinding bind(@NonNull View rootView) {
    // Nothing here dereferences rootView, and casting null succeeds. Without this check a null
    // root would give a holder with null fields instead of failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here; singleTopic and rootView then refer
    // to the same object.
    RecyclerView singleTopic = (RecyclerView) rootView;

    return new ViewContentPageSingleBinding((RecyclerView) rootView, singleTopic);
  }
}
