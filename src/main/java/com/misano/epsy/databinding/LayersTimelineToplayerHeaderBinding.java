/*
 * Binds the layout layers_timeline_toplayer_header, a ConstraintLayout holding next and previous
 * ImageButtons and a TextView for a date. inflate creates the view tree and passes it to bind,
 * which finds the three children by id in the order next, previous, date and returns a binding
 * only when all are present. The root is also exposed as topLayerControls. A missing child causes
 * a NullPointerException whose message is the resource name of the first id not found.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class LayersTimelineToplayerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final TextView sheetTimelineControlsDate;

  @NonNull
  public final ConstraintLayout topLayerControls;

  /**
   * Private, so every instance comes from bind with all four views found.
   */
  private LayersTimelineToplayerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton nextButton, @NonNull ImageButton previousButton,
      @NonNull TextView sheetTimelineControlsDate, @NonNull ConstraintLayout topLayerControls) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.sheetTimelineControlsDate = sheetTimelineControlsDate;
    this.topLayerControls = topLayerControls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayersTimelineToplayerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayersTimelineToplayerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater uses parent only for layout params, leaving attaching to
    // addView below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layers_timeline_toplayer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayersTimelineToplayerHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child that is not found.
    int id;
    missingId: {
      id = R.id.next_button;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      // If only this date view is missing, both buttons pass and id holds
      // sheet_timeline_controls_date at the break, so that is the name reported.
      id = R.id.sheet_timeline_controls_date;
      TextView sheetTimelineControlsDate = ViewBindings.findChildViewById(rootView, id);
      if (sheetTimelineControlsDate == null) {
        break missingId;
      }

      // topLayerControls is the root itself, not a looked-up child.
      ConstraintLayout topLayerControls = (ConstraintLayout) rootView;

      return new LayersTimelineToplayerHeaderBinding((ConstraintLayout) rootView, nextButton,
          previousButton, sheetTimelineControlsDate, topLayerControls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
