/*
 * Gives typed access to the single TextView in the view_dialog_message layout so callers do not
 * look it up by ID. Either inflate overload builds the layout and passes the tree to bind, which
 * checks the required child and constructs the instance. Callers can also call bind on a tree that
 * is already inflated.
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

public final class ViewDialogMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewDialogMessage;

  /**
   * Private, so bind is the only way an instance is created, and every field is set from views it
   * has already checked.
   */
  private ViewDialogMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewDialogMessage) {
    this.rootView = rootView;
    this.viewDialogMessage = viewDialogMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view; attaching happens below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.view_dialog_message;
      TextView viewDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogMessage == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing TextView is reported before
      // a root that is not a ConstraintLayout fails with ClassCastException.
      return new ViewDialogMessageBinding((ConstraintLayout) rootView, viewDialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
