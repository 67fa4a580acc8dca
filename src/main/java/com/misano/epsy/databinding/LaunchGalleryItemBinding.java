/*
 * Binds the layout launch_gallery_item, a LinearLayout with one required ImageView,
 * launch_gallery_item_image. inflate builds the views and calls bind; bind finds the image by id
 * and returns a binding holding the root and the image, or throws a NullPointerException whose
 * message is the resource name of the absent id.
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

public final class LaunchGalleryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView launchGalleryItemImage;

  private LaunchGalleryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView launchGalleryItemImage) {
    this.rootView = rootView;
    this.launchGalleryItemImage = launchGalleryItemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the parent here only supplies layout params; a true
    // attachToParent with no parent fails at addView.
    View root = inflater.inflate(R.layout.launch_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchGalleryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child that is not found.
    int id;
    missingId: {
      id = R.id.launch_gallery_item_image;
      ImageView launchGalleryItemImage = ViewBindings.findChildViewById(rootView, id);
      if (launchGalleryItemImage == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a wrong root type surfaces as
      // ClassCastException only once the image has been found.
      return new LaunchGalleryItemBinding((LinearLayout) rootView, launchGalleryItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
