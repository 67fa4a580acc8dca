/*
 * Gives typed access to the view_fragment_insights_loading layout. It holds an animated loader, a
 * static loader image, and a loaders field that is the root LinearLayout itself. The inflate
 * overloads create the tree and call bind. bind checks the animated loader, casts the root, then
 * checks the static loader, throwing on the first absent view.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewFragmentInsightsLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout animatedLoader;

  /**
   * Same object as rootView, taken by casting the root rather than by ID lookup, so it cannot be
   * reported missing.
   */
  @NonNull
  public final LinearLayout loaders;

  @NonNull
  public final ImageView staticLoader;

  private ViewFragmentInsightsLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout animatedLoader, @NonNull LinearLayout loaders,
      @NonNull ImageView staticLoader) {
    this.rootView = rootView;
    this.animatedLoader = animatedLoader;
    this.loaders = loaders;
    this.staticLoader = staticLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentInsightsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentInsightsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; addView runs only when attachToParent is true
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_fragment_insights_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentInsightsLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.animated_loader;
      LinearLayout animatedLoader = ViewBindings.findChildViewById(rootView, id);
      if (animatedLoader == null) {
        break missingId;
      }

      // This cast sits between the two lookups. When the animated loader exists but the root is
      // not a LinearLayout, ClassCastException is thrown here and the static loader is never
      // checked.
      LinearLayout loaders = (LinearLayout) rootView;

      id = R.id.static_loader;
      // If this lookup fails, id already holds static_loader, so the message names it even though
      // the animated loader was found.
      ImageView staticLoader = ViewBindings.findChildViewById(rootView, id);
      if (staticLoader == null) {
        break missingId;
      }

      return new ViewFragmentInsightsLoadingBinding((LinearLayout) rootView, animatedLoader, loaders,
          staticLoader);
    }
    // Reached only through a break; the failed ID's resource name in package:id/name form
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
