/*
 * Binds the time bar layout with the same shape as the date bar binding: two text views looked up
 * by id plus the root reused as timeBar. inflate builds the fragment_event_logging_time_bar tree
 * and passes its root to bind, which throws, naming the first missing id, before any instance is
 * created.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class FragmentEventLoggingTimeBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentEventLoggingWhenChange;

  @NonNull
  public final ConstraintLayout timeBar;

  @NonNull
  public final TextView timeDisplay;

  private FragmentEventLoggingTimeBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentEventLoggingWhenChange, @NonNull ConstraintLayout timeBar,
      @NonNull TextView timeDisplay) {
    this.rootView = rootView;
    this.fragmentEventLoggingWhenChange = fragmentEventLoggingWhenChange;
    this.timeBar = timeBar;
    this.timeDisplay = timeDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventLoggingTimeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventLoggingTimeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, parent must be non-null
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_event_logging_time_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventLoggingTimeBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.fragment_event_logging_when_change;
      TextView fragmentEventLoggingWhenChange = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEventLoggingWhenChange == null) {
        break missingId;
      }

      // Not looked up, because the lookup searches only below rootView; this field and getRoot
      // return the same ConstraintLayout.
      ConstraintLayout timeBar = (ConstraintLayout) rootView;

      id = R.id.time_display;
      TextView timeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (timeDisplay == null) {
        break missingId;
      }

      return new FragmentEventLoggingTimeBarBinding((ConstraintLayout) rootView,
          fragmentEventLoggingWhenChange, timeBar, timeDisplay);
    }
    // Reached only through a failed lookup, with id still holding the id that was not found, so
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
