/*
 * Binds the empty content page layout to typed references for its root ConstraintLayout, an image,
 * a title and a caption text view, and a view-all button. The inflate overloads inflate the layout
 * and pass the view to bind, which resolves the four children by id and builds the immutable
 * holder. The root itself fills the emptyTopic field. A missing child ends in a
 * NullPointerException naming its id, and a root of another type fails the first cast.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewContentPageEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyTopic;

  @NonNull
  public final TextView fragmentContentNewsfeedEmptyCaption;

  @NonNull
  public final ImageView fragmentContentNewsfeedEmptyImage;

  @NonNull
  public final TextView fragmentContentNewsfeedEmptyTitle;

  /**
   * Typed as Button, so a view with this id of some other class would fail inside the lookup's
   * cast, not yield null.
   */
  @NonNull
  public final Button viewAllButton;

  private ViewContentPageEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyTopic,
      @NonNull TextView fragmentContentNewsfeedEmptyCaption,
      @NonNull ImageView fragmentContentNewsfeedEmptyImage,
      @NonNull TextView fragmentContentNewsfeedEmptyTitle, @NonNull Button viewAllButton) {
    this.rootView = rootView;
    this.emptyTopic = emptyTopic;
    this.fragmentContentNewsfeedEmptyCaption = fragmentContentNewsfeedEmptyCaption;
    this.fragmentContentNewsfeedEmptyImage = fragmentContentNewsfeedEmptyImage;
    this.fragmentContentNewsfeedEmptyTitle = fragmentContentNewsfeedEmptyTitle;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentPageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no LayoutParams from its layout_ attributes; it must be added
    // to a container before it is measured.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only picks the LayoutParams type, since attaching is done below;
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.view_content_page_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentPageEmptyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // emptyTopic and rootView are the same object. This cast precedes every lookup, so a wrong
      // root type throws ClassCastException first.
      ConstraintLayout emptyTopic = (ConstraintLayout) rootView;

      // Caption, image and title are looked up in alphabetical field order, not in the order they
      // appear on screen.
      id = R.id.fragment_content_newsfeed_empty_caption;
      TextView fragmentContentNewsfeedEmptyCaption = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentNewsfeedEmptyCaption == null) {
        break missingId;
      }

      id = R.id.fragment_content_newsfeed_empty_image;
      ImageView fragmentContentNewsfeedEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentNewsfeedEmptyImage == null) {
        break missingId;
      }

      id = R.id.fragment_content_newsfeed_empty_title;
      TextView fragmentContentNewsfeedEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentNewsfeedEmptyTitle == null) {
        break missingId;
      }

      id = R.id.view_all_button;
      Button viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      return new ViewContentPageEmptyBinding((ConstraintLayout) rootView, emptyTopic,
          fragmentContentNewsfeedEmptyCaption, fragmentContentNewsfeedEmptyImage,
          fragmentContentNewsfeedEmptyTitle, viewAllButton);
    }
    // id names the first failed lookup: if the caption and the button are both absent, the caption
    // id is reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
