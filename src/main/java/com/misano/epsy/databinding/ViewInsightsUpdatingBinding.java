/*
 * Wraps a card for an insights-updating state, holding a title, a last-synced text and a Lottie
 * animation view, in a holder of typed fields. Both inflate overloads lead to bind. bind casts the
 * root, then looks up the three children in order and throws, naming the first one absent.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.misano.epsy.R;

public final class ViewInsightsUpdatingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, taken from the cast in bind.
   */
  @NonNull
  public final CardView insightsUpdating;

  @NonNull
  public final TextView lastSyncedAt;

  /**
   * A LottieAnimationView from the lottie library. The layout must use that type under this ID, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView spinner;

  @NonNull
  public final TextView title;

  private ViewInsightsUpdatingBinding(@NonNull CardView rootView,
      @NonNull CardView insightsUpdating, @NonNull TextView lastSyncedAt,
      @NonNull LottieAnimationView spinner, @NonNull TextView title) {
    this.rootView = rootView;
    this.insightsUpdating = insightsUpdating;
    this.lastSyncedAt = lastSyncedAt;
    this.spinner = spinner;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsightsUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsightsUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so callers must give a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_insights_updating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsightsUpdatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before the lookups means a wrong root type fails first, with ClassCastException
      // rather than the missing-view message.
      CardView insightsUpdating = (CardView) rootView;

      id = R.id.last_synced_at;
      TextView lastSyncedAt = ViewBindings.findChildViewById(rootView, id);
      if (lastSyncedAt == null) {
        break missingId;
      }

      id = R.id.spinner;
      LottieAnimationView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewInsightsUpdatingBinding((CardView) rootView, insightsUpdating, lastSyncedAt,
          spinner, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
