/*
 * Binds the dialog_epsy_bottomsheet layout to typed fields for its title, body text, image, a
 * cancel image, a primary button and a secondary text view. The two inflate methods build the view
 * tree and hand its root to bind, and bind can also be called directly on a root that already
 * exists. bind checks the six views in a fixed order and fails on the first one it cannot find. It
 * only returns an instance when the whole set is present under a ConstraintLayout root.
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

public final class DialogEpsyBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * An ImageView rather than a button, so any tap handling has to be attached to the image itself.
   */
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button primaryButton;

  /**
   * A TextView rather than a Button, even though it is named as one.
   */
  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final TextView title;

  private DialogEpsyBottomsheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull ImageView cancelButton, @NonNull ImageView image, @NonNull Button primaryButton,
      @NonNull TextView secondaryButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.cancelButton = cancelButton;
    this.image = image;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEpsyBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching, so the caller adds the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEpsyBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the inflated root and not the parent; a parent, when given,
    // still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.dialog_epsy_bottomsheet, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEpsyBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id on failure, so the missing view can be reported.
    int id;
    missingId: {
      id = R.id.body;
      // Only views below rootView are searched, and the result is cast to the declared type, so a
      // view with this id but of another class throws ClassCastException.
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments go in the same order as the constructor parameters. Four of them are TextView or
      // ImageView, so swapping two of the same type would still compile but bind the wrong views.
      return new DialogEpsyBottomsheetBinding((ConstraintLayout) rootView, body, cancelButton,
          image, primaryButton, secondaryButton, title);
    }
    // The id at this point belongs to the first view in lookup order that was missing; its
    // resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
