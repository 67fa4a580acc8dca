/*
 * Binds the swap_profile_sheet layout to typed fields for its title, body, progress bar and
 * profile list. Both inflate overloads end in bind, which looks up each view by ID under the root
 * and builds the binding only when all four are found; otherwise it throws a NullPointerException
 * naming the missing ID. The root must be a ConstraintLayout, since bind casts it.
 */
package com.misano.feature.caregivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.feature.caregivers.R;

public final class SwapProfileSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final RecyclerView profiles;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  private SwapProfileSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull RecyclerView profiles, @NonNull ProgressBar progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.profiles = profiles;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwapProfileSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwapProfileSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent, so
    // bind searches the right tree, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.swap_profile_sheet, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwapProfileSheetBinding bind(@NonNull View rootView) {
    // Tracks the ID of the view looked up last, for the error message if it is missing.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's ID, which
    // skips the constructor call.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.profiles;
      RecyclerView profiles = ViewBindings.findChildViewById(rootView, id);
      if (profiles == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SwapProfileSheetBinding((ConstraintLayout) rootView, body, profiles, progress,
          title);
    }
    // Resolves the numeric ID to its resource name, so the message shows the view's name from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
