/*
 * Binds the view_insights_summary_meds layout: a CardView root with nine required children,
 * including an empty-state text and two image views found under R.id.trophy and R.id.trophy_2.
 * inflate creates the layout and passes the root to bind. bind checks each child by id in
 * declaration order and throws on the first missing one. summaryMed and getRoot both give the root
 * card.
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
 * A view binding for meds in Insights summary
 */
public final class ViewInsightsSummaryMedsBinding implements ViewBinding {
  /**
   * The view given to bind; summaryMed refers to the same card.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Change between the current and previous med totals
   */
  @NonNull
  public final TextView medDelta;

  /**
   * Increase/decrease icon
   */
  @NonNull
  public final ImageView medDeltaIcon;

  /**
   * Empty-state text
   */
  @NonNull
  public final TextView medEmptyText;

  /**
   * Log Now button
   */
  @NonNull
  public final Button medLogNow;

  /**
   * Card title
   */
  @NonNull
  public final TextView medTitle;

  /**
   * Current med total
   */
  @NonNull
  public final TextRoundCornerProgressBar medTotalCurrent;

  /**
   * Previous med total
   */
  @NonNull
  public final TextRoundCornerProgressBar medTotalPrevious;

  /**
   * Root card view
   */
  @NonNull
  public final CardView summaryMed;

  /**
   * Found under R.id.trophy and required like the others; its absence makes bind throw.
   */
  @NonNull
  public final ImageView trophy;

  /**
   * The field name differs from its id, R.id.trophy_2, and that id is what the exception reports
   * if the view is missing.
   */
  @NonNull
  public final ImageView trophy2;

  /**
   * Takes eleven arguments, all checked non-null by bind; rootView and summaryMed receive the same
   * cast root.
   */
  private ViewInsightsSummaryMedsBinding(@NonNull final CardView rootView,
      @NonNull final TextView medDelta, @NonNull final ImageView medDeltaIcon,
      @NonNull final TextView medEmptyText, @NonNull final Button medLogNow,
      @NonNull final TextView medTitle,
      @NonNull final TextRoundCornerProgressBar medTotalCurrent,
      @NonNull final TextRoundCornerProgressBar medTotalPrevious,
      @NonNull final CardView summaryMed, @NonNull final ImageView trophy,
      @NonNull final ImageView trophy2) {
    this.rootView = rootView;
    this.medDelta = medDelta;
    this.medDeltaIcon = medDeltaIcon;
    this.medEmptyText = medEmptyText;
    this.medLogNow = medLogNow;
    this.medTitle = medTitle;
    this.medTotalCurrent = medTotalCurrent;
    this.medTotalPrevious = medTotalPrevious;
    this.summaryMed = summaryMed;
    this.trophy = trophy;
    this.trophy2 = trophy2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsightsSummaryMedsBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsightsSummaryMedsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is used only for layout params. Attaching is left to addView below, so both inflate
    // paths share one bind.
    final View root = inflater.inflate(R.layout.view_insights_summary_meds, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsightsSummaryMedsBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break skips the return and reports the last id assigned. If med_total_previous is missing,
    // for example, the message names it and the trophy lookups never run. If only trophy_2 is
    // missing, all eight earlier lookups succeed first.
    missingId: {
      id = R.id.med_delta;
      final TextView medDelta = ViewBindings.findChildViewById(rootView, id);
      if (medDelta == null) {
        break missingId;
      }

      id = R.id.med_delta_icon;
      final ImageView medDeltaIcon = ViewBindings.findChildViewById(rootView, id);
      if (medDeltaIcon == null) {
        break missingId;
      }

      id = R.id.med_empty_text;
      final TextView medEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (medEmptyText == null) {
        break missingId;
      }

      id = R.id.med_log_now;
      final Button medLogNow = ViewBindings.findChildViewById(rootView, id);
      if (medLogNow == null) {
        break missingId;
      }

      id = R.id.med_title;
      final TextView medTitle = ViewBindings.findChildViewById(rootView, id);
      if (medTitle == null) {
        break missingId;
      }

      id = R.id.med_total_current;
      final TextRoundCornerProgressBar medTotalCurrent = ViewBindings.findChildViewById(rootView, id);
      if (medTotalCurrent == null) {
        break missingId;
      }

      id = R.id.med_total_previous;
      final TextRoundCornerProgressBar medTotalPrevious = ViewBindings.findChildViewById(rootView, id);
      if (medTotalPrevious == null) {
        break missingId;
      }

      // The root card sits among the lookups but is not one: it has no id check and cannot break
      // out, and can only fail the cast.
      final CardView summaryMed = (CardView) rootView;

      id = R.id.trophy;
      final ImageView trophy = ViewBindings.findChildViewById(rootView, id);
      if (trophy == null) {
        break missingId;
      }

      id = R.id.trophy_2;
      final ImageView trophy2 = ViewBindings.findChildViewById(rootView, id);
      if (trophy2 == null) {
        break missingId;
      }

      return new ViewInsightsSummaryMedsBinding((CardView) rootView, medDelta, medDeltaIcon,
          medEmptyText, medLogNow, medTitle, medTotalCurrent, medTotalPrevious, summaryMed, trophy,
          trophy2);
    }
    // id here always names the first required child that was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
