/*
 * Holds typed references to the views of the logged-event item layout: an icon, a total text with
 * its backing image, and a label. Callers either call inflate, which builds the view tree and
 * passes its root to bind, or call bind directly on a root they already have. bind looks up each
 * child by id and returns a holder whose fields never change afterwards. If any required child is
 * absent, no holder is built and an exception names the missing view.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewHomeLoggedEventItemBinding implements ViewBinding {
  /**
   * Root of the layout and the value returned by getRoot; it is the same object as
   * homeLoggedEventItemContainer, because bind reuses the root for that field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeLoggedEventIcon;

  @NonNull
  public final ConstraintLayout homeLoggedEventItemContainer;

  @NonNull
  public final TextView homeLoggedEventTotal;

  @NonNull
  public final ImageView homeLoggedEventTotalContainer;

  @NonNull
  public final TextView label;

  private ViewHomeLoggedEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeLoggedEventIcon, @NonNull ConstraintLayout homeLoggedEventItemContainer,
      @NonNull TextView homeLoggedEventTotal, @NonNull ImageView homeLoggedEventTotalContainer,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.homeLoggedEventIcon = homeLoggedEventIcon;
    this.homeLoggedEventItemContainer = homeLoggedEventItemContainer;
    this.homeLoggedEventTotal = homeLoggedEventTotal;
    this.homeLoggedEventTotalContainer = homeLoggedEventTotalContainer;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeLoggedEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeLoggedEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then adds the root by hand, so bind receives the
    // layout's own root and not the parent. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_home_logged_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeLoggedEventItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that was not
    // found. Lookups run in the order written, so the exception reports only the first missing
    // view.
    missingId: {
      id = R.id.home_logged_event_icon;
      ImageView homeLoggedEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeLoggedEventIcon == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root itself; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout homeLoggedEventItemContainer = (ConstraintLayout) rootView;

      id = R.id.home_logged_event_total;
      TextView homeLoggedEventTotal = ViewBindings.findChildViewById(rootView, id);
      if (homeLoggedEventTotal == null) {
        break missingId;
      }

      id = R.id.home_logged_event_total_container;
      ImageView homeLoggedEventTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeLoggedEventTotalContainer == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ViewHomeLoggedEventItemBinding((ConstraintLayout) rootView, homeLoggedEventIcon,
          homeLoggedEventItemContainer, homeLoggedEventTotal, homeLoggedEventTotalContainer, label);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
