/*
 * Wraps the view_insights_summary_auras layout, whose CardView root carries six required children:
 * two text views, an image, a button and two progress bars. inflate creates the layout and
 * delegates to bind. bind finds those children by id in declaration order and throws on the first
 * one absent. The root is exposed twice, through getRoot and through summaryAura, and both are the
 * same CardView object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.misano.epsy.R;

/**
 * A view binding for the aura summary info in Insights
 */
public final class ViewInsightsSummaryAurasBinding implements ViewBinding {
  /**
   * Same object as summaryAura; read through getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Change between the current and previous aura totals
   */
  @NonNull
  public final TextView auraDelta;

  /**
   * Increase/decrease icon
   */
  @NonNull
  public final ImageView auraDeltaIcon;

  /**
   * Log Now button
   */
  @NonNull
  public final Button auraLogNow;

  /**
   * Aura card title
   */
  @NonNull
  public final TextView auraTitle;

  /**
   * Current aura total
   */
  @NonNull
  public final TextRoundCornerProgressBar auraTotalCurrent;

  /**
   * Previous aura total
   */
  @NonNull
  public final TextRoundCornerProgressBar auraTotalPrevious;

  /**
   * Root card view
   */
  @NonNull
  public final CardView summaryAura;

  /**
   * Callers reach this only through bind, which passes the root cast once for rootView and again
   * for summaryAura.
   */
  private ViewInsightsSummaryAurasBinding(@NonNull final CardView rootView,
      @NonNull final TextView auraDelta, @NonNull final ImageView auraDeltaIcon,
      @NonNull final Button auraLogNow, @NonNull final TextView auraTitle,
      @NonNull final TextRoundCornerProgressBar auraTotalCurrent,
      @NonNull final TextRoundCornerProgressBar auraTotalPrevious,
      @NonNull final CardView summaryAura) {
    this.rootView = rootView;
    this.auraDelta = auraDelta;
    this.auraDeltaIcon = auraDeltaIcon;
    this.auraLogNow = auraLogNow;
    this.auraTitle = auraTitle;
    this.auraTotalCurrent = auraTotalCurrent;
    this.auraTotalPrevious = auraTotalPrevious;
    this.summaryAura = summaryAura;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsightsSummaryAurasBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsightsSummaryAurasBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot stays false so that the explicit
    // addView below is the only place the root is attached.
    final View root = inflater.inflate(R.layout.view_insights_summary_auras, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsightsSummaryAurasBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Leaving by break skips the return and reports the id assigned last. If aura_log_now is
    // missing, for example, the message names it even though aura_delta and aura_delta_icon were
    // found.
    missingId: {
      id = R.id.aura_delta;
      final TextView auraDelta = ViewBindings.findChildViewById(rootView, id);
      if (auraDelta == null) {
        break missingId;
      }

      id = R.id.aura_delta_icon;
      final ImageView auraDeltaIcon = ViewBindings.findChildViewById(rootView, id);
      if (auraDeltaIcon == null) {
        break missingId;
      }

      id = R.id.aura_log_now;
      final Button auraLogNow = ViewBindings.findChildViewById(rootView, id);
      if (auraLogNow == null) {
        break missingId;
      }

      id = R.id.aura_title;
      final TextView auraTitle = ViewBindings.findChildViewById(rootView, id);
      if (auraTitle == null) {
        break missingId;
      }

      id = R.id.aura_total_current;
      final TextRoundCornerProgressBar auraTotalCurrent = ViewBindings.findChildViewById(rootView, id);
      if (auraTotalCurrent == null) {
        break missingId;
      }

      id = R.id.aura_total_previous;
      final TextRoundCornerProgressBar auraTotalPrevious = ViewBindings.findChildViewById(rootView, id);
      if (auraTotalPrevious == null) {
        break missingId;
      }

      // The card is the root itself rather than a child, so it cannot be missing and has no id
      // check. A root that is not a CardView throws ClassCastException here.
      final CardView summaryAura = (CardView) rootView;

      return new ViewInsightsSummaryAurasBinding((CardView) rootView, auraDelta, auraDeltaIcon,
          auraLogNow, auraTitle, auraTotalCurrent, auraTotalPrevious, summaryAura);
    }
    // Reached only through a break, so id holds the first required view that was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
