/*
 * Binds the view_timeline_single_device_dose_item layout, a CardView with a time label, icon,
 * guideline and title, to typed final fields. inflate creates the tree and calls bind. bind finds
 * each child by id in a fixed order and throws on the first missing one, using that id's resource
 * name. The root doubles as timelineItemContainer and as the view getRoot returns.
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

public final class ViewTimelineSingleDeviceDoseItemBinding implements ViewBinding {
  /**
   * Shared with timelineItemContainer: both are set from the same cast root in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView timelineItemCardTime;

  @NonNull
  public final CardView timelineItemContainer;

  @NonNull
  public final ConstraintLayout timelineItemContainerInside;

  @NonNull
  public final ImageView timelineItemIcon;

  @NonNull
  public final Guideline timelineItemTimeGuideline;

  @NonNull
  public final TextView timelineItemTitle;

  private ViewTimelineSingleDeviceDoseItemBinding(@NonNull CardView rootView,
      @NonNull TextView timelineItemCardTime, @NonNull CardView timelineItemContainer,
      @NonNull ConstraintLayout timelineItemContainerInside, @NonNull ImageView timelineItemIcon,
      @NonNull Guideline timelineItemTimeGuideline, @NonNull TextView timelineItemTitle) {
    this.rootView = rootView;
    this.timelineItemCardTime = timelineItemCardTime;
    this.timelineItemContainer = timelineItemContainer;
    this.timelineItemContainerInside = timelineItemContainerInside;
    this.timelineItemIcon = timelineItemIcon;
    this.timelineItemTimeGuideline = timelineItemTimeGuideline;
    this.timelineItemTitle = timelineItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimelineSingleDeviceDoseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout params and never attaches, so it returns the
   * CardView root. When attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static ViewTimelineSingleDeviceDoseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_timeline_single_device_dose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a CardView throws ClassCastException at the container cast. If the card
   * time and the title are both missing, the message names only timeline_item_card_time, because
   * it is checked first.
   */
  @NonNull
  public static ViewTimelineSingleDeviceDoseItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Breaking out of this block carries the failed id to the error path below. Success returns
    // from inside the block.
    missingId: {
      id = R.id.timeline_item_card_time;
      TextView timelineItemCardTime = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemCardTime == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup is done.
      CardView timelineItemContainer = (CardView) rootView;

      id = R.id.timeline_item_container_inside;
      ConstraintLayout timelineItemContainerInside = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemContainerInside == null) {
        break missingId;
      }

      id = R.id.timeline_item_icon;
      ImageView timelineItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemIcon == null) {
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

      // Every argument was checked non-null before this point.
      return new ViewTimelineSingleDeviceDoseItemBinding((CardView) rootView, timelineItemCardTime,
          timelineItemContainer, timelineItemContainerInside, timelineItemIcon,
          timelineItemTimeGuideline, timelineItemTitle);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
