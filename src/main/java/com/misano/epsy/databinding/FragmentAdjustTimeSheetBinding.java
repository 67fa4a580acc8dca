/*
 * Binds the adjust-time sheet layout, holding typed references to its NestedTimePicker and its
 * cancel and done buttons under a ConstraintLayout root. Both inflate methods end in bind, which
 * looks up the three ids in order and throws with the resource name of the first one it cannot
 * find.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;
import com.misano.epsy.ui.view.NestedTimePicker;

public final class FragmentAdjustTimeSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedTimePicker fragmentAdjustTimePicker;

  @NonNull
  public final Button fragmentAdjustTimePickerCancel;

  @NonNull
  public final Button fragmentAdjustTimePickerDone;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private FragmentAdjustTimeSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedTimePicker fragmentAdjustTimePicker,
      @NonNull Button fragmentAdjustTimePickerCancel,
      @NonNull Button fragmentAdjustTimePickerDone) {
    this.rootView = rootView;
    this.fragmentAdjustTimePicker = fragmentAdjustTimePicker;
    this.fragmentAdjustTimePickerCancel = fragmentAdjustTimePickerCancel;
    this.fragmentAdjustTimePickerDone = fragmentAdjustTimePickerDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjustTimeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustTimeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the sheet's own root even when a
    // parent is given. Attaching, if requested, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_adjust_time_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustTimeSheetBinding bind(@NonNull View rootView) {
    int id;
    // If the picker is absent, id still equals R.id.fragment_adjust_time_picker at the break, and
    // the two button lookups are skipped, so the message names only the picker.
    missingId: {
      id = R.id.fragment_adjust_time_picker;
      NestedTimePicker fragmentAdjustTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAdjustTimePicker == null) {
        break missingId;
      }

      id = R.id.fragment_adjust_time_picker_cancel;
      Button fragmentAdjustTimePickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAdjustTimePickerCancel == null) {
        break missingId;
      }

      id = R.id.fragment_adjust_time_picker_done;
      Button fragmentAdjustTimePickerDone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAdjustTimePickerDone == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the bound root is not a ConstraintLayout, even
      // when all three children were found.
      return new FragmentAdjustTimeSheetBinding((ConstraintLayout) rootView,
          fragmentAdjustTimePicker, fragmentAdjustTimePickerCancel, fragmentAdjustTimePickerDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
