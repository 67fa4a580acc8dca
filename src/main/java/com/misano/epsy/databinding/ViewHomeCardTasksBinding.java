/*
 * Binds view_home_card_tasks, whose root is itself a RecyclerView, so there are no child lookups:
 * inflate builds the layout and bind only checks and casts the root.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misano.epsy.R;

public final class ViewHomeCardTasksBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; both come from the one cast in bind.
   */
  @NonNull
  public final RecyclerView homeCardTasks;

  private ViewHomeCardTasksBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView homeCardTasks) {
    this.rootView = rootView;
    this.homeCardTasks = homeCardTasks;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeCardTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeCardTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the RecyclerView itself rather than the
    // parent, which is what bind casts.
    View root = inflater.inflate(R.layout.view_home_card_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeCardTasksBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this explicit check is the only guard against a null root.
    // A root that is not a RecyclerView fails with a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView homeCardTasks = (RecyclerView) rootView;

    return new ViewHomeCardTasksBinding((RecyclerView) rootView, homeCardTasks);
  }
}
