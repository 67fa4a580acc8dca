/*
 * Connects the view_timeline_item layout to typed fields, so callers can reach its child views
 * without doing their own lookups. Either inflate overload creates the layout and passes its root
 * to bind. bind looks up each required child by id and stops at the first one that is absent,
 * throwing with that id's resource name. If every child is found, it builds an instance through
 * the private constructor. The root must be a CardView and is stored both as getRoot's value and
 * as timelineItemContainer.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.misano.epsy.R;

public final class ViewTimelineItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as
   * timelineItemContainer, because bind passes the cast root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button timelineItemButton;

  @NonNull
  public final TextView timelineItemCardTime;

  /**
   * Not looked up by id: bind assigns the root view itself here. Code that changes this card is
   * therefore changing the view returned by getRoot.
   */
  @NonNull
  public final CardView timelineItemContainer;

  @NonNull
  public final ConstraintLayout timelineItemContainerInside;

  @NonNull
  public final ImageView timelineItemFullPrompt;

  @NonNull
  public final LottieAnimationView timelineItemGhost;

  @NonNull
  public final Guideline timelineItemGuideline;

  @NonNull
  public final ImageView timelineItemIcon;

  @NonNull
  public final ImageView timelineItemIconSecondary;

  @NonNull
  public final View timelineItemNoStepDivider;

  @NonNull
  public final View timelineItemNowDot;

  @NonNull
  public final View timelineItemNowLine;

  @NonNull
  public final TextView timelineItemStepCount;

  @NonNull
  public final RoundCornerProgressBar timelineItemStepsBar;

  @NonNull
  public final TextView timelineItemStepsTime;

  @NonNull
  public final TextView timelineItemSubtitle;

  @NonNull
  public final Guideline timelineItemTimeGuideline;

  @NonNull
  public final TextView timelineItemTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every lookup result.
   * The constructor only stores the arguments it receives.
   */
  private ViewTimelineItemBinding(@NonNull CardView rootView, @NonNull Button timelineItemButton,
      @NonNull TextView timelineItemCardTime, @NonNull CardView timelineItemContainer,
      @NonNull ConstraintLayout timelineItemContainerInside,
      @NonNull ImageView timelineItemFullPrompt, @NonNull LottieAnimationView timelineItemGhost,
      @NonNull Guideline timelineItemGuideline, @NonNull ImageView timelineItemIcon,
      @NonNull ImageView timelineItemIconSecondary, @NonNull View timelineItemNoStepDivider,
      @NonNull View timelineItemNowDot, @NonNull View timelineItemNowLine,
      @NonNull TextView timelineItemStepCount,
      @NonNull RoundCornerProgressBar timelineItemStepsBar,
      @NonNull TextView timelineItemStepsTime, @NonNull TextView timelineItemSubtitle,
      @NonNull Guideline timelineItemTimeGuideline, @NonNull TextView timelineItemTitle) {
    this.rootView = rootView;
    this.timelineItemButton = timelineItemButton;
    this.timelineItemCardTime = timelineItemCardTime;
    this.timelineItemContainer = timelineItemContainer;
    this.timelineItemContainerInside = timelineItemContainerInside;
    this.timelineItemFullPrompt = timelineItemFullPrompt;
    this.timelineItemGhost = timelineItemGhost;
    this.timelineItemGuideline = timelineItemGuideline;
    this.timelineItemIcon = timelineItemIcon;
    this.timelineItemIconSecondary = timelineItemIconSecondary;
    this.timelineItemNoStepDivider = timelineItemNoStepDivider;
    this.timelineItemNowDot = timelineItemNowDot;
    this.timelineItemNowLine = timelineItemNowLine;
    this.timelineItemStepCount = timelineItemStepCount;
    this.timelineItemStepsBar = timelineItemStepsBar;
    this.timelineItemStepsTime = timelineItemStepsTime;
    this.timelineItemSubtitle = timelineItemSubtitle;
    this.timelineItemTimeGuideline = timelineItemTimeGuideline;
    this.timelineItemTitle = timelineItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. This behaves the same as inflate(inflater, null, false).
   */
  @NonNull
  public static ViewTimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from it. The false argument
   * stops the inflater from attaching and makes it return the layout's own root rather than
   * parent. Attaching is done separately below, so bind always receives the CardView root.
   */
  @NonNull
  public static ViewTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_timeline_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so when several ids are missing only the first one checked is
   * reported. For example, if both timeline_item_icon and timeline_item_title are absent, the
   * block breaks at the icon check and the message names the icon. A root that is not a CardView
   * fails with ClassCastException at the container cast, once the first two lookups have
   * succeeded.
   */
  @NonNull
  public static ViewTimelineItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The labeled block is a single exit for every missing view: each break leaves id holding the
    // id that failed. Code after the block runs only through a break, because a complete lookup
    // returns from inside it.
    missingId: {
      id = R.id.timeline_item_button;
      Button timelineItemButton = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemButton == null) {
        break missingId;
      }

      id = R.id.timeline_item_card_time;
      TextView timelineItemCardTime = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemCardTime == null) {
        break missingId;
      }

      // No lookup or null check is needed for the container, since it is the root. This cast is
      // where a root of another type throws.
      CardView timelineItemContainer = (CardView) rootView;

      id = R.id.timeline_item_container_inside;
      ConstraintLayout timelineItemContainerInside = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemContainerInside == null) {
        break missingId;
      }

      id = R.id.timeline_item_full_prompt;
      ImageView timelineItemFullPrompt = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemFullPrompt == null) {
        break missingId;
      }

      id = R.id.timeline_item_ghost;
      LottieAnimationView timelineItemGhost = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemGhost == null) {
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

      id = R.id.timeline_item_no_step_divider;
      View timelineItemNoStepDivider = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemNoStepDivider == null) {
        break missingId;
      }

      id = R.id.timeline_item_now_dot;
      View timelineItemNowDot = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemNowDot == null) {
        break missingId;
      }

      id = R.id.timeline_item_now_line;
      View timelineItemNowLine = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemNowLine == null) {
        break missingId;
      }

      id = R.id.timeline_item_step_count;
      TextView timelineItemStepCount = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemStepCount == null) {
        break missingId;
      }

      id = R.id.timeline_item_steps_bar;
      RoundCornerProgressBar timelineItemStepsBar = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemStepsBar == null) {
        break missingId;
      }

      id = R.id.timeline_item_steps_time;
      TextView timelineItemStepsTime = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemStepsTime == null) {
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

      // Reached only when every lookup returned a view, so each constructor argument meets its
      // @NonNull annotation.
      return new ViewTimelineItemBinding((CardView) rootView, timelineItemButton,
          timelineItemCardTime, timelineItemContainer, timelineItemContainerInside,
          timelineItemFullPrompt, timelineItemGhost, timelineItemGuideline, timelineItemIcon,
          timelineItemIconSecondary, timelineItemNoStepDivider, timelineItemNowDot,
          timelineItemNowLine, timelineItemStepCount, timelineItemStepsBar, timelineItemStepsTime,
          timelineItemSubtitle, timelineItemTimeGuideline, timelineItemTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException matches the @NonNull contract of the field that could not be
    // filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
