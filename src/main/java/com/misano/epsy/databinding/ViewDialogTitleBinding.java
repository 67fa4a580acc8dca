/*
 * Gives typed access to the view_dialog_title layout: a TextView found by ID and a background
 * field that is the root ConstraintLayout itself. The inflate overloads create the tree and
 * delegate to bind, which validates it and builds the instance. Because the background is the
 * root, rootView and viewDialogTitleBackground always refer to the same object.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewDialogTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewDialogTitle;

  @NonNull
  public final ConstraintLayout viewDialogTitleBackground;

  private ViewDialogTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewDialogTitle,
      @NonNull ConstraintLayout viewDialogTitleBackground) {
    this.rootView = rootView;
    this.viewDialogTitle = viewDialogTitle;
    this.viewDialogTitleBackground = viewDialogTitleBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters; a true attachToParent then
    // adds the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Only the title needs a lookup, so it is the only view that can be reported missing.
      id = R.id.view_dialog_title;
      TextView viewDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogTitle == null) {
        break missingId;
      }

      // There is no lookup here; the root is reused, so a root of another type throws
      // ClassCastException at this cast instead of the missing-view error.
      ConstraintLayout viewDialogTitleBackground = (ConstraintLayout) rootView;

      return new ViewDialogTitleBinding((ConstraintLayout) rootView, viewDialogTitle,
          viewDialogTitleBackground);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the
    // package:id/name form that appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
