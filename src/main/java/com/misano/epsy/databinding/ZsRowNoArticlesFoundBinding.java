/*
 * Binds the zs_row_no_articles_found layout, whose root is the only view exposed: the empty field
 * and getRoot return the same TextView. As in the other row bindings, inflate builds the view
 * detached, optionally attaches it, and passes it to bind.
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

public final class ZsRowNoArticlesFoundBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView empty;

  private ZsRowNoArticlesFoundBinding(@NonNull TextView rootView, @NonNull TextView empty) {
    this.rootView = rootView;
    this.empty = empty;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsRowNoArticlesFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsRowNoArticlesFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zs_row_no_articles_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsRowNoArticlesFoundBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming the parameter, before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the view named empty, so no child lookup happens, and a root that is not a
    // TextView fails this cast with ClassCastException.
    TextView empty = (TextView) rootView;

    return new ZsRowNoArticlesFoundBinding((TextView) rootView, empty);
  }
}
