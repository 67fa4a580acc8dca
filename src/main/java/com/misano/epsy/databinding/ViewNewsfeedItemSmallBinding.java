/*
 * Exposes the bookmark animation, image, loader image, read time and title of the
 * view_newsfeed_item_small card as typed public fields. Either inflate overload leads into bind,
 * the only caller of the private constructor, which checks that every required child exists before
 * building the binding. Any missing child ends binding with an exception naming it, so a returned
 * binding never holds a null field.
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

public final class ViewNewsfeedItemSmallBinding implements ViewBinding {
  /**
   * The CardView root of the layout, reachable only through getRoot.
   */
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

  private ViewNewsfeedItemSmallBinding(@NonNull CardView rootView,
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
  public static ViewNewsfeedItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsfeedItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lets the inflater build layout parameters for the card, but attaching happens
    // below so the returned view is always the card root.
    View root = inflater.inflate(R.layout.view_newsfeed_item_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsfeedItemSmallBinding bind(@NonNull View rootView) {
    // Each step assigns the id it is about to look up, and the code after the labeled block reads
    // it only after a break, so it always holds an assigned value there.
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

      return new ViewNewsfeedItemSmallBinding((CardView) rootView, newsfeedItemBookmark,
          newsfeedItemImage, newsfeedItemImageLoader, newsfeedItemReadtime, newsfeedItemTitle);
    }
    // Turns the numeric id into its resource name, such as
    // com.misano.epsy:id/newsfeed_item_readtime, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
