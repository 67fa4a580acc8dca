/*
 * Binds view_home_cards_loading, whose root is a LinearLayout with one required child TextView.
 * inflate builds the layout and calls bind. bind casts the root and looks up loader_text, and it
 * throws a NullPointerException naming that id if the view is absent.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewHomeCardsLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself under a second name, the same object as rootView.
   */
  @NonNull
  public final LinearLayout homeCardsLoading;

  @NonNull
  public final TextView loaderText;

  private ViewHomeCardsLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeCardsLoading, @NonNull TextView loaderText) {
    this.rootView = rootView;
    this.homeCardsLoading = homeCardsLoading;
    this.loaderText = loaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeCardsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeCardsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_cards_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeCardsLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before id has any value. Java's definite-assignment rule still holds because the only
      // break comes after id = R.id.loader_text, and a root that is not a LinearLayout throws a
      // ClassCastException here.
      LinearLayout homeCardsLoading = (LinearLayout) rootView;

      id = R.id.loader_text;
      TextView loaderText = ViewBindings.findChildViewById(rootView, id);
      if (loaderText == null) {
        break missingId;
      }

      return new ViewHomeCardsLoadingBinding((LinearLayout) rootView, homeCardsLoading, loaderText);
    }
    // loader_text is the only lookup, so when this line runs the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
