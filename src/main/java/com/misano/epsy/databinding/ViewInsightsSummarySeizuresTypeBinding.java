/*
 * Wraps a card layout showing a seizure-type summary (description text, icon, title text) in a
 * holder of typed view fields. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by ID and either returns the holder or throws, naming the first
 * child it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewInsightsSummarySeizuresTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  /**
   * Points to the same CardView object as rootView, because bind takes both from the root.
   */
  @NonNull
  public final CardView summarySeizureType;

  @NonNull
  public final TextView typeTitle;

  private ViewInsightsSummarySeizuresTypeBinding(@NonNull CardView rootView,
      @NonNull TextView description, @NonNull ImageView icon, @NonNull CardView summarySeizureType,
      @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.summarySeizureType = summarySeizureType;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsightsSummarySeizuresTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsightsSummarySeizuresTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false, so the inflater can use the parent for
    // layout params while attaching only happens in the next step. Callers must give a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_insights_summary_seizures_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsightsSummarySeizuresTypeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block leaves id holding the failed lookup. The exception
    // therefore names the first missing child, checked in the order description, icon, type_title.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A non-CardView root throws ClassCastException here. A missing description or icon is
      // reported before that check runs.
      CardView summarySeizureType = (CardView) rootView;

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      return new ViewInsightsSummarySeizuresTypeBinding((CardView) rootView, description, icon,
          summarySeizureType, typeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
