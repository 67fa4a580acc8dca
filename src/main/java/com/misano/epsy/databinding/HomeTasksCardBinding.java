/*
 * Binds a card layout whose root is a CardView, exposing its two text views, two buttons, image
 * button and top image as typed fields. Both inflate overloads end in bind, which looks up six
 * children by id in order and throws with the resource name of the first one missing. The card
 * root is exposed twice, through getRoot and through homeCardMedication, and both refer to the
 * same object.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class HomeTasksCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final Button cta;

  /**
   * The same instance as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CardView homeCardMedication;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageButton skipButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ImageView topImage;

  private HomeTasksCardBinding(@NonNull CardView rootView, @NonNull AppCompatTextView body,
      @NonNull Button cta, @NonNull CardView homeCardMedication, @NonNull Button nextButton,
      @NonNull ImageButton skipButton, @NonNull AppCompatTextView title,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.body = body;
    this.cta = cta;
    this.homeCardMedication = homeCardMedication;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.title = title;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTasksCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTasksCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_tasks_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTasksCardBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Any failed lookup breaks to the throw after this block, and the return inside it is the only
    // way out on success.
    missingId: {
      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cta;
      Button cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      // Taken from the root by a cast, because findChildViewById searches only descendants and
      // could never return the root itself; a root that is not a CardView throws
      // ClassCastException before the remaining lookups run.
      CardView homeCardMedication = (CardView) rootView;

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      ImageButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Checked in the order shown, so with both title and top_image missing, the exception names
      // the title's id.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      return new HomeTasksCardBinding((CardView) rootView, body, cta, homeCardMedication,
          nextButton, skipButton, title, topImage);
    }
    // Resolves the failing numeric id to its resource name so that the message identifies which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
