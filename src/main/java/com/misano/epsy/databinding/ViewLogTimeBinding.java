/*
 * Wraps a LinearLayout with two text views, a time display and a change link, in a holder of typed
 * fields. inflate builds the layout and hands it to bind, which finds both children by ID or
 * throws, naming the first one missing.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewLogTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentEventLoggingWhenChange;

  @NonNull
  public final TextView timeDisplay;

  private ViewLogTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentEventLoggingWhenChange, @NonNull TextView timeDisplay) {
    this.rootView = rootView;
    this.fragmentEventLoggingWhenChange = fragmentEventLoggingWhenChange;
    this.timeDisplay = timeDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below, not in the inflater, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_log_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLogTimeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order. If fragment_event_logging_when_change is missing, id keeps its
    // value and time_display is never looked up.
    missingId: {
      id = R.id.fragment_event_logging_when_change;
      TextView fragmentEventLoggingWhenChange = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEventLoggingWhenChange == null) {
        break missingId;
      }

      id = R.id.time_display;
      TextView timeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (timeDisplay == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new ViewLogTimeBinding((LinearLayout) rootView, fragmentEventLoggingWhenChange,
          timeDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
