/*
 * Binds the zs_row_article layout, whose root is a single TextView. inflate creates the view and
 * passes it to bind, which needs no id lookups. The root is exposed both through getRoot and as
 * articleTitle, so the two always refer to the same view.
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

public final class ZsRowArticleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView articleTitle;

  private ZsRowArticleBinding(@NonNull TextView rootView, @NonNull TextView articleTitle) {
    this.rootView = rootView;
    this.articleTitle = articleTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsRowArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsRowArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the TextView itself. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.zs_row_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsRowArticleBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null succeeds, and yield
    // a binding that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself. A root of any other view type throws ClassCastException here.
    TextView articleTitle = (TextView) rootView;

    return new ZsRowArticleBinding((TextView) rootView, articleTitle);
  }
}
