/*
 * Binds the view_newsfeed_item_large card layout to typed fields for its bookmark animation, two
 * image views, read time and title. Inflation always goes through bind, which looks up the five
 * children in a fixed order, stops at the first absent one and throws, or else returns a binding
 * whose fields are fixed for its lifetime. The CardView root is kept private behind getRoot.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.misano.epsy.R;

public final class ViewNewsfeedItemLargeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView newsfeedItemBookmark;

  @NonNull
  public final ImageView newsfeedItemImage;

  @NonNull
  public final ImageView newsfeedItemImageLoader;

  @NonNull
  public final TextView newsfeedItemReadtime;

  @NonNull
  public final TextView newsfeedItemTitle;

  private ViewNewsfeedItemLargeBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView newsfeedItemBookmark, @NonNull ImageView newsfeedItemImage,
      @NonNull ImageView newsfeedItemImageLoader, @NonNull TextView newsfeedItemReadtime,
      @NonNull TextView newsfeedItemTitle) {
    this.rootView = rootView;
    this.newsfeedItemBookmark = newsfeedItemBookmark;
    this.newsfeedItemImage = newsfeedItemImage;
    this.newsfeedItemImageLoader = newsfeedItemImageLoader;
    this.newsfeedItemReadtime = newsfeedItemReadtime;
    this.newsfeedItemTitle = newsfeedItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsfeedItemLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller can add getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsfeedItemLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so inflate returns the card rather than the
    // parent and bind always receives the inflated root; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_newsfeed_item_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsfeedItemLargeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup, and id still holds the failing
    // id when control reaches the throw.
    missingId: {
      id = R.id.newsfeed_item_bookmark;
      LottieAnimationView newsfeedItemBookmark = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedItemBookmark == null) {
        break missingId;
      }

      id = R.id.newsfeed_item_image;
      ImageView newsfeedItemImage = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedItemImage == null) {
        break missingId;
      }

      id = R.id.newsfeed_item_image_loader;
      ImageView newsfeedItemImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedItemImageLoader == null) {
        break missingId;
      }

      id = R.id.newsfeed_item_readtime;
      TextView newsfeedItemReadtime = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedItemReadtime == null) {
        break missingId;
      }

      id = R.id.newsfeed_item_title;
      TextView newsfeedItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedItemTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the layout root to be a
      // CardView.
      return new ViewNewsfeedItemLargeBinding((CardView) rootView, newsfeedItemBookmark,
          newsfeedItemImage, newsfeedItemImageLoader, newsfeedItemReadtime, newsfeedItemTitle);
    }
    // Reports a failed lookup as a NullPointerException carrying the resource name, for example
    // com.misano.epsy:id/newsfeed_item_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
