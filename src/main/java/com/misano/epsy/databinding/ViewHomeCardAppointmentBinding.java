/*
 * Binds the view_home_card_appointment layout, a CardView holding two text lines, a title, two
 * images, a container and a see-all text. inflate creates the tree and passes its root to bind.
 * bind finds each required child under the root in a fixed order and, once all are found, stores
 * them with the root in final fields for callers to read. The first child not found stops the
 * lookup and raises a NullPointerException naming its resource.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewHomeCardAppointmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bottomLine;

  /**
   * Same object as the root: bind fills it by casting rootView, not by an id lookup, so it is
   * never the view reported as missing.
   */
  @NonNull
  public final CardView homeCardAppointment;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout nextContainer;

  @NonNull
  public final ImageView questionnaireImage;

  @NonNull
  public final AppCompatTextView seeAll;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topLine;

  private ViewHomeCardAppointmentBinding(@NonNull CardView rootView,
      @NonNull TextView bottomLine, @NonNull CardView homeCardAppointment,
      @NonNull ImageView image, @NonNull ConstraintLayout nextContainer,
      @NonNull ImageView questionnaireImage, @NonNull AppCompatTextView seeAll,
      @NonNull TextView title, @NonNull TextView topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.homeCardAppointment = homeCardAppointment;
    this.image = image;
    this.nextContainer = nextContainer;
    this.questionnaireImage = questionnaireImage;
    this.seeAll = seeAll;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeCardAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeCardAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so this method gets back the
    // inflated root itself whether or not it is attached.
    View root = inflater.inflate(R.layout.view_home_card_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeCardAppointmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_line;
      TextView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // No null check is needed because the root was passed in; the cast throws ClassCastException
      // if the layout root is not a CardView.
      CardView homeCardAppointment = (CardView) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.next_container;
      ConstraintLayout nextContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextContainer == null) {
        break missingId;
      }

      id = R.id.questionnaire_image;
      ImageView questionnaireImage = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireImage == null) {
        break missingId;
      }

      id = R.id.see_all;
      AppCompatTextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      // Lookups run in field order, so if both title and top_line are absent the exception names
      // title, the first one reached.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_line;
      TextView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so it and homeCardAppointment end up as
      // the same CardView.
      return new ViewHomeCardAppointmentBinding((CardView) rootView, bottomLine,
          homeCardAppointment, image, nextContainer, questionnaireImage, seeAll, title, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
