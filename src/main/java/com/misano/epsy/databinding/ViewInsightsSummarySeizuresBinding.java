/*
 * Binds the view_insights_summary_seizures layout, a CardView root with six required children: two
 * text views, an image, a button and two progress bars. inflate creates the layout and passes the
 * root to bind. bind finds each child by id in declaration order and throws on the first one
 * missing. Once built the binding is immutable, and summarySeizure and getRoot return the same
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
 * A view binding for seizure info in Insights
 */
public final class ViewInsightsSummarySeizuresBinding implements ViewBinding {
  /**
   * Shares its object with summarySeizure; exposed through getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Change between the current and previous seizure totals
   */
  @NonNull
  public final TextView seizureDelta;

  /**
   * Increase/decrease icon
   */
  @NonNull
  public final ImageView seizureDeltaIcon;

  /**
   * Log Now button
   */
  @NonNull
  public final Button seizureLogNow;

  /**
   * Card title
   */
  @NonNull
  public final TextView seizureTitle;

  /**
   * Current seizure total
   */
  @NonNull
  public final TextRoundCornerProgressBar seizureTotalCurrent;

  /**
   * Previous seizure total
   */
  @NonNull
  public final TextRoundCornerProgressBar seizureTotalPrevious;

  /**
   * Root card view
   */
  @NonNull
  public final CardView summarySeizure;

  /**
   * Only bind calls this, after every lookup has succeeded and the root has been cast.
   */
  private ViewInsightsSummarySeizuresBinding(@NonNull final CardView rootView,
      @NonNull final TextView seizureDelta, @NonNull final ImageView seizureDeltaIcon,
      @NonNull final Button seizureLogNow, @NonNull final TextView seizureTitle,
      @NonNull final TextRoundCornerProgressBar seizureTotalCurrent,
      @NonNull final TextRoundCornerProgressBar seizureTotalPrevious,
      @NonNull final CardView summarySeizure) {
    this.rootView = rootView;
    this.seizureDelta = seizureDelta;
    this.seizureDeltaIcon = seizureDeltaIcon;
    this.seizureLogNow = seizureLogNow;
    this.seizureTitle = seizureTitle;
    this.seizureTotalCurrent = seizureTotalCurrent;
    this.seizureTotalPrevious = seizureTotalPrevious;
    this.summarySeizure = summarySeizure;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsightsSummarySeizuresBinding inflate(@NonNull final LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsightsSummarySeizuresBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent, if any, shapes the root's layout params but does not receive it here; addView
    // below is the single point of attachment.
    final View root = inflater.inflate(R.layout.view_insights_summary_seizures, parent, false);
    // Calling with attachToParent true and a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before binding, so a bind failure leaves the root attached.
    return bind(root);
  }

  @NonNull
  public static ViewInsightsSummarySeizuresBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every break lands on the throw after this block. For instance, if seizure_delta and
    // seizure_delta_icon are found but seizure_log_now is not, the exception names seizure_log_now
    // and no later lookup runs.
    missingId: {
      id = R.id.seizure_delta;
      final TextView seizureDelta = ViewBindings.findChildViewById(rootView, id);
      if (seizureDelta == null) {
        break missingId;
      }

      id = R.id.seizure_delta_icon;
      final ImageView seizureDeltaIcon = ViewBindings.findChildViewById(rootView, id);
      if (seizureDeltaIcon == null) {
        break missingId;
      }

      id = R.id.seizure_log_now;
      final Button seizureLogNow = ViewBindings.findChildViewById(rootView, id);
      if (seizureLogNow == null) {
        break missingId;
      }

      id = R.id.seizure_title;
      final TextView seizureTitle = ViewBindings.findChildViewById(rootView, id);
      if (seizureTitle == null) {
        break missingId;
      }

      id = R.id.seizure_total_current;
      // The assignment casts the found view, so a view of another type under this id throws
      // ClassCastException.
      final TextRoundCornerProgressBar seizureTotalCurrent = ViewBindings.findChildViewById(rootView, id);
      if (seizureTotalCurrent == null) {
        break missingId;
      }

      id = R.id.seizure_total_previous;
      final TextRoundCornerProgressBar seizureTotalPrevious = ViewBindings.findChildViewById(rootView, id);
      if (seizureTotalPrevious == null) {
        break missingId;
      }

      // There is no lookup for the card: it is the root, checked only by the cast.
      final CardView summarySeizure = (CardView) rootView;

      return new ViewInsightsSummarySeizuresBinding((CardView) rootView, seizureDelta,
          seizureDeltaIcon, seizureLogNow, seizureTitle, seizureTotalCurrent, seizureTotalPrevious,
          summarySeizure);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
