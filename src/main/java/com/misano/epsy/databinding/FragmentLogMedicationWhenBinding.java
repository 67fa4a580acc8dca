/*
 * Binds the medication time screen: a ConstraintLayout root with a cancel button, a close image, a
 * title, a NestedTimePicker and a set-time button. inflate produces the view tree and passes its
 * root to bind, which checks that each child exists before building the binding. Each lookup
 * overwrites a single id variable, and that variable is what names the missing view when bind
 * fails.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;
import com.misano.epsy.ui.view.NestedTimePicker;

public final class FragmentLogMedicationWhenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView fragmentLogMedicationTitle;

  @NonNull
  public final NestedTimePicker medicationTimePicker;

  @NonNull
  public final Button setTime;

  /**
   * Private, so instances come only from bind; the arguments are stored without checks because
   * bind has already rejected any null view.
   */
  private FragmentLogMedicationWhenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancel, @NonNull ImageView close, @NonNull TextView fragmentLogMedicationTitle,
      @NonNull NestedTimePicker medicationTimePicker, @NonNull Button setTime) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.fragmentLogMedicationTitle = fragmentLogMedicationTitle;
    this.medicationTimePicker = medicationTimePicker;
    this.setTime = setTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogMedicationWhenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogMedicationWhenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned even when attaching, because the inflater is told not to attach
    // and addView is called separately afterwards.
    View root = inflater.inflate(R.layout.fragment_log_medication_when, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogMedicationWhenBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fragment_log_medication_title;
      TextView fragmentLogMedicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogMedicationTitle == null) {
        break missingId;
      }

      id = R.id.medication_time_picker;
      // The lookup is cast to NestedTimePicker, so a plain time picker or any other class under
      // this id throws ClassCastException rather than being reported as missing.
      NestedTimePicker medicationTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (medicationTimePicker == null) {
        break missingId;
      }

      id = R.id.set_time;
      Button setTime = ViewBindings.findChildViewById(rootView, id);
      if (setTime == null) {
        break missingId;
      }

      return new FragmentLogMedicationWhenBinding((ConstraintLayout) rootView, cancel, close,
          fragmentLogMedicationTitle, medicationTimePicker, setTime);
    }
    // Example: if cancel, close, the title and the picker are found but set_time is not, the
    // exception message ends with a name of the form package:id/set_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
