/*
 * Binds the view_insights_summary_emergencies layout: a CardView root holding six required
 * children, which are two text views, an image, a button and two progress bars. inflate builds the
 * layout and hands the root to bind. bind checks each child by id in declaration order and either
 * builds an immutable binding or throws, naming the first missing id. summaryEmergency and getRoot
 * both return the root card.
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
 * A view binding for emergency info in InsightsSummary
 */
public final class ViewInsightsSummaryEmergenciesBinding implements ViewBinding {
  /**
   * The view handed to bind; summaryEmergency points to this same card.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Change between the current and previous emergency totals
   */
  @NonNull
  public final TextView emergencyDelta;

  /**
   * Increase/decrease icon
   */
  @NonNull
  public final ImageView emergencyDeltaIcon;

  /**
   * Log Now button
   */
  @NonNull
  public final Button emergencyLogNow;

  /**
   * Card title
   */
  @NonNull
  public final TextView emergencyTitle;

  /**
   * Current emergency total
   */
  @NonNull
  public final TextRoundCornerProgressBar emergencyTotalCurrent;

  /**
   * Previous emergency total
   */
  @NonNull
  public final TextRoundCornerProgressBar emergencyTotalPrevious;

  /**
   * Root card view
   */
  @NonNull
  public final CardView summaryEmergency;

  /**
   * Every argument arrives non-null because bind breaks out before construction on any failed
   * lookup. The two CardView arguments are one object.
   */
  private ViewInsightsSummaryEmergenciesBinding(@NonNull final CardView rootView,
      @NonNull final TextView emergencyDelta, @NonNull final ImageView emergencyDeltaIcon,
      @NonNull final Button emergencyLogNow, @NonNull final TextView emergencyTitle,
      @NonNull final TextRoundCornerProgressBar emergencyTotalCurrent,
      @NonNull final TextRoundCornerProgressBar emergencyTotalPrevious,
      @NonNull final CardView summaryEmergency) {
    this.rootView = rootView;
    this.emergencyDelta = emergencyDelta;
    this.emergencyDeltaIcon = emergencyDeltaIcon;
    this.emergencyLogNow = emergencyLogNow;
    this.emergencyTitle = emergencyTitle;
    this.emergencyTotalCurrent = emergencyTotalCurrent;
    this.emergencyTotalPrevious = emergencyTotalPrevious;
    this.summaryEmergency = summaryEmergency;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsightsSummaryEmergenciesBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsightsSummaryEmergenciesBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflation never attaches, even with a parent, so attaching is done once by addView and the
    // root is always bound the same way.
    final View root = inflater.inflate(R.layout.view_insights_summary_emergencies, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built after attaching, so a failed lookup leaves the root in parent.
    return bind(root);
  }

  @NonNull
  public static ViewInsightsSummaryEmergenciesBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break from any check jumps past the return to the throw below. With emergency_title
    // missing, id is R.id.emergency_title, and the two progress-bar lookups after it are skipped.
    missingId: {
      id = R.id.emergency_delta;
      final TextView emergencyDelta = ViewBindings.findChildViewById(rootView, id);
      if (emergencyDelta == null) {
        break missingId;
      }

      id = R.id.emergency_delta_icon;
      final ImageView emergencyDeltaIcon = ViewBindings.findChildViewById(rootView, id);
      if (emergencyDeltaIcon == null) {
        break missingId;
      }

      id = R.id.emergency_log_now;
      final Button emergencyLogNow = ViewBindings.findChildViewById(rootView, id);
      if (emergencyLogNow == null) {
        break missingId;
      }

      id = R.id.emergency_title;
      final TextView emergencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emergencyTitle == null) {
        break missingId;
      }

      id = R.id.emergency_total_current;
      // The found view is cast on assignment, so a view of another class under this id fails with
      // ClassCastException.
      final TextRoundCornerProgressBar emergencyTotalCurrent = ViewBindings.findChildViewById(rootView, id);
      if (emergencyTotalCurrent == null) {
        break missingId;
      }

      id = R.id.emergency_total_previous;
      final TextRoundCornerProgressBar emergencyTotalPrevious = ViewBindings.findChildViewById(rootView, id);
      if (emergencyTotalPrevious == null) {
        break missingId;
      }

      // Uses the root itself, which needs no lookup and cannot be missing; it fails only if the
      // root is not a CardView.
      final CardView summaryEmergency = (CardView) rootView;

      return new ViewInsightsSummaryEmergenciesBinding((CardView) rootView, emergencyDelta,
          emergencyDeltaIcon, emergencyLogNow, emergencyTitle, emergencyTotalCurrent,
          emergencyTotalPrevious, summaryEmergency);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying the full resource name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
