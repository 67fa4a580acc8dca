/*
 * Binds the zs_row_padding layout, whose single root View is exposed both as the root and as the
 * padding field. inflate creates the view detached, attaches it on request and passes it to bind.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misano.epsy.R;

public final class ZsRowPaddingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View padding;

  private ZsRowPaddingBinding(@NonNull View rootView, @NonNull View padding) {
    this.rootView = rootView;
    this.padding = padding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsRowPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsRowPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zs_row_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsRowPaddingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the padding view itself, so bind needs no child lookup and accepts any View
    // type; this cast changes nothing.
    View padding = (View) rootView;

    return new ZsRowPaddingBinding(rootView, padding);
  }
}
