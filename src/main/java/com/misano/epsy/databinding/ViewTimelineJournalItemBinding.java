/*
 * Binds the view_timeline_journal_item layout, a CardView whose children include a notes text
 * view, to typed final fields. inflate creates the layout and hands its root to bind. bind checks
 * each required child by id in a fixed order and throws as soon as one is missing, naming that id.
 * Otherwise it passes the found views to the private constructor. The root itself serves as both
 * getRoot's result and timelineItemContainer.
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

public final class ViewTimelineJournalItemBinding implements ViewBinding {
  /**
   * Same object as timelineItemContainer: bind passes the cast root for both.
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
  public final Guideline timelineItemGuideline;

  @NonNull
  public final ImageView timelineItemIcon;

  @NonNull
  public final TextView timelineItemNotes;

  @NonNull
  public final TextView timelineItemSubtitle;

  @NonNull
  public final Guideline timelineItemTimeGuideline;

  @NonNull
  public final TextView timelineItemTitle;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private ViewTimelineJournalItemBinding(@NonNull CardView rootView,
      @NonNull TextView timelineItemCardTime, @NonNull CardView timelineItemContainer,
      @NonNull ConstraintLayout timelineItemContainerInside,
      @NonNull Guideline timelineItemGuideline, @NonNull ImageView timelineItemIcon,
      @NonNull TextView timelineItemNotes, @NonNull TextView timelineItemSubtitle,
      @NonNull Guideline timelineItemTimeGuideline, @NonNull TextView timelineItemTitle) {
    this.rootView = rootView;
    this.timelineItemCardTime = timelineItemCardTime;
    this.timelineItemContainer = timelineItemContainer;
    this.timelineItemContainerInside = timelineItemContainerInside;
    this.timelineItemGuideline = timelineItemGuideline;
    this.timelineItemIcon = timelineItemIcon;
    this.timelineItemNotes = timelineItemNotes;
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
  public static ViewTimelineJournalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent, for layout params, but never attached by the inflater.
   * This ensures bind receives the CardView root and not parent. Attaching happens afterwards only
   * when requested, and then parent must be non-null.
   */
  @NonNull
  public static ViewTimelineJournalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_timeline_journal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView, or the cast at the container step throws ClassCastException. When
   * several children are missing, only the first in check order is named. For example, with both
   * notes and title absent, the message names timeline_item_notes.
   */
  @NonNull
  public static ViewTimelineJournalItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each break exits with id still set to the failed lookup, so the code after this block knows
    // which view was missing. A full match returns inside the block and never reaches that code.
    missingId: {
      id = R.id.timeline_item_card_time;
      TextView timelineItemCardTime = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemCardTime == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root view itself.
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

      id = R.id.timeline_item_notes;
      TextView timelineItemNotes = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemNotes == null) {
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

      // All lookups succeeded here, so no constructor argument is null.
      return new ViewTimelineJournalItemBinding((CardView) rootView, timelineItemCardTime,
          timelineItemContainer, timelineItemContainerInside, timelineItemGuideline,
          timelineItemIcon, timelineItemNotes, timelineItemSubtitle, timelineItemTimeGuideline,
          timelineItemTitle);
    }
    // Converts the failing id to its resource name (package:type/entry) so the exception names the
    // missing view. An id with no resource makes this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
