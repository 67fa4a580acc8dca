/*
 * Binds the view_timeline_appointment_item card layout: a time label, an inner ConstraintLayout,
 * two guidelines, a primary and a secondary icon, and subtitle and title text. Inflation goes
 * through bind, which finds the children in a fixed order, takes the CardView root itself as the
 * container and throws on the first required view not found. A successful bind yields a binding
 * whose fields are set once and never null. rootView and timelineItemContainer refer to the same
 * card.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewTimelineAppointmentItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView timelineItemCardTime;

  /**
   * Same object as the private root; bind assigns it by casting rather than by lookup.
   */
  @NonNull
  public final CardView timelineItemContainer;

  /**
   * The ConstraintLayout inside the card; the other children are found by searching under the card
   * root, not under this view.
   */
  @NonNull
  public final ConstraintLayout timelineItemContainerInside;

  @NonNull
  public final Guideline timelineItemGuideline;

  @NonNull
  public final ImageView timelineItemIcon;

  @NonNull
  public final ImageView timelineItemIconSecondary;

  @NonNull
  public final TextView timelineItemSubtitle;

  @NonNull
  public final Guideline timelineItemTimeGuideline;

  @NonNull
  public final TextView timelineItemTitle;

  private ViewTimelineAppointmentItemBinding(@NonNull CardView rootView,
      @NonNull TextView timelineItemCardTime, @NonNull CardView timelineItemContainer,
      @NonNull ConstraintLayout timelineItemContainerInside,
      @NonNull Guideline timelineItemGuideline, @NonNull ImageView timelineItemIcon,
      @NonNull ImageView timelineItemIconSecondary, @NonNull TextView timelineItemSubtitle,
      @NonNull Guideline timelineItemTimeGuideline, @NonNull TextView timelineItemTitle) {
    this.rootView = rootView;
    this.timelineItemCardTime = timelineItemCardTime;
    this.timelineItemContainer = timelineItemContainer;
    this.timelineItemContainerInside = timelineItemContainerInside;
    this.timelineItemGuideline = timelineItemGuideline;
    this.timelineItemIcon = timelineItemIcon;
    this.timelineItemIconSecondary = timelineItemIconSecondary;
    this.timelineItemSubtitle = timelineItemSubtitle;
    this.timelineItemTimeGuideline = timelineItemTimeGuideline;
    this.timelineItemTitle = timelineItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimelineAppointmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimelineAppointmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the card root is what reaches bind; attaching is done with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_timeline_appointment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimelineAppointmentItemBinding bind(@NonNull View rootView) {
    // Set just before each lookup so the code after the labeled block reports the view that
    // stopped the sequence; for example, if only the secondary icon is missing, the first four
    // lookups succeed and its id is reported.
    int id;
    missingId: {
      id = R.id.timeline_item_card_time;
      TextView timelineItemCardTime = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemCardTime == null) {
        break missingId;
      }

      // This cast comes after the first lookup, so a missing time label is reported before a wrong
      // root type would raise ClassCastException.
      CardView timelineItemContainer = (CardView) rootView;

      id = R.id.timeline_item_container_inside;
      ConstraintLayout timelineItemContainerInside = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemContainerInside == null) {
        break missingId;
      }

      id = R.id.timeline_item_guideline;
      Guideline timelineItemGuideline = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemGuideline == null) {
        break missingId;
      }

      id = R.id.timeline_item_icon;
      ImageView timelineItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemIcon == null) {
        break missingId;
      }

      id = R.id.timeline_item_icon_secondary;
      ImageView timelineItemIconSecondary = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemIconSecondary == null) {
        break missingId;
      }

      id = R.id.timeline_item_subtitle;
      TextView timelineItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemSubtitle == null) {
        break missingId;
      }

      id = R.id.timeline_item_time_guideline;
      Guideline timelineItemTimeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemTimeGuideline == null) {
        break missingId;
      }

      id = R.id.timeline_item_title;
      TextView timelineItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root is cast again, giving the same
      // object already held as the container.
      return new ViewTimelineAppointmentItemBinding((CardView) rootView, timelineItemCardTime,
          timelineItemContainer, timelineItemContainerInside, timelineItemGuideline,
          timelineItemIcon, timelineItemIconSecondary, timelineItemSubtitle,
          timelineItemTimeGuideline, timelineItemTitle);
    }
    // The resource name gives package, type and entry, for example
    // com.misano.epsy:id/timeline_item_icon_secondary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
