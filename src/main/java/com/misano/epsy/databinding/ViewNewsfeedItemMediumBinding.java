/*
 * Holds typed references to the views of the view_newsfeed_item_medium card: a Lottie bookmark
 * view, the image and its loader image, and the read time and title text. The two inflate methods
 * create the tree and pass it to bind, which resolves the five children one by one. It either
 * throws on the first missing id or returns a binding around the CardView root. bind can also wrap
 * a view that other code inflated.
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

public final class ViewNewsfeedItemMediumBinding implements ViewBinding {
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

  private ViewNewsfeedItemMediumBinding(@NonNull CardView rootView,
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
  public static ViewNewsfeedItemMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsfeedItemMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself rather than the parent, which bind
    // needs; the parent is then attached to explicitly when requested.
    View root = inflater.inflate(R.layout.view_newsfeed_item_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsfeedItemMediumBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path after the block knows which view was absent;
    // if the image and title are both missing, the image id is reported because it is checked
    // first.
    int id;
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

      // All lookups succeeded; the root is cast to CardView here, so a layout with another root
      // type fails with ClassCastException.
      return new ViewNewsfeedItemMediumBinding((CardView) rootView, newsfeedItemBookmark,
          newsfeedItemImage, newsfeedItemImageLoader, newsfeedItemReadtime, newsfeedItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
