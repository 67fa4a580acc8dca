/*
 * Binds the date bar layout's views, with the root itself doubling as the timeBar field. inflate
 * builds the tree and calls bind, which finds the two text views by id and throws, naming the
 * first missing id, if either is absent; otherwise it returns an instance with every field set.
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

public final class FragmentEventLoggingDateBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentEventLoggingWhenChange;

  @NonNull
  public final ConstraintLayout timeBar;

  @NonNull
  public final TextView timeDisplay;

  private FragmentEventLoggingDateBarBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentEventLoggingDateBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventLoggingDateBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_event_logging_date_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventLoggingDateBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.fragment_event_logging_when_change;
      TextView fragmentEventLoggingWhenChange = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEventLoggingWhenChange == null) {
        break missingId;
      }

      // The root is used directly, because the child lookup skips rootView itself; timeBar and
      // rootView are the same object, and the cast fails if the root is not a ConstraintLayout.
      ConstraintLayout timeBar = (ConstraintLayout) rootView;

      id = R.id.time_display;
      TextView timeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (timeDisplay == null) {
        break missingId;
      }

      return new FragmentEventLoggingDateBarBinding((ConstraintLayout) rootView,
          fragmentEventLoggingWhenChange, timeBar, timeDisplay);
    }
    // id holds the failed lookup's id; for example, if the when-change text was found but
    // time_display was not, the message names time_display.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
