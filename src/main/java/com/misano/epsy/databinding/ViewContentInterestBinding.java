/*
 * Binds the content interest card layout to typed references for its root CardView, an inner
 * ConstraintLayout, an image and a title. The inflate overloads inflate the layout and pass the
 * view to bind, which looks up each child by id and builds the immutable holder. Here the
 * container is a child found by id, while the card root fills the viewContentInterestRoot field. A
 * missing child raises a NullPointerException naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewContentInterestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout viewContentInterestContainer;

  @NonNull
  public final ImageView viewContentInterestImage;

  /**
   * Holds the same object as rootView, so both getRoot and this field reach the card.
   */
  @NonNull
  public final CardView viewContentInterestRoot;

  @NonNull
  public final TextView viewContentInterestTitle;

  private ViewContentInterestBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout viewContentInterestContainer,
      @NonNull ImageView viewContentInterestImage, @NonNull CardView viewContentInterestRoot,
      @NonNull TextView viewContentInterestTitle) {
    this.rootView = rootView;
    this.viewContentInterestContainer = viewContentInterestContainer;
    this.viewContentInterestImage = viewContentInterestImage;
    this.viewContentInterestRoot = viewContentInterestRoot;
    this.viewContentInterestTitle = viewContentInterestTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. If attachToParent is true, parent must be non-null
    // for addView to succeed, and the view is added only after inflation completes.
    View root = inflater.inflate(R.layout.view_content_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentInterestBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.view_content_interest_container;
      // The container is a descendant of the card, not the card itself, so unlike the card it must
      // be found by id and can be missing.
      ConstraintLayout viewContentInterestContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContentInterestContainer == null) {
        break missingId;
      }

      id = R.id.view_content_interest_image;
      ImageView viewContentInterestImage = ViewBindings.findChildViewById(rootView, id);
      if (viewContentInterestImage == null) {
        break missingId;
      }

      // This cast comes after two lookups, so a missing container or image is reported as a
      // NullPointerException before a non-CardView root can surface as ClassCastException.
      CardView viewContentInterestRoot = (CardView) rootView;

      id = R.id.view_content_interest_title;
      TextView viewContentInterestTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewContentInterestTitle == null) {
        break missingId;
      }

      return new ViewContentInterestBinding((CardView) rootView, viewContentInterestContainer,
          viewContentInterestImage, viewContentInterestRoot, viewContentInterestTitle);
    }
    // id still holds the last id assigned before the break: if view_content_interest_title alone
    // is absent, its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
