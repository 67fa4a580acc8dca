/*
 * Gives typed access to the view_dosage_input layout: a Spinner for units and a TextInputEditText
 * for the dosage value, both under a ConstraintLayout root. The inflate overloads create the tree
 * and hand it to bind. bind looks up the two children in order and throws on the first that is
 * absent. Instances only hold the references.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ViewDosageInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner units;

  @NonNull
  public final TextInputEditText viewDosageInputDosage;

  private ViewDosageInputBinding(@NonNull ConstraintLayout rootView, @NonNull Spinner units,
      @NonNull TextInputEditText viewDosageInputDosage) {
    this.rootView = rootView;
    this.units = units;
    this.viewDosageInputDosage = viewDosageInputDosage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDosageInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDosageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that parent only provides layout parameters; attaching is
    // a separate step that requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_dosage_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDosageInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure, so one call reports at most
      // one missing ID.
      id = R.id.units;
      Spinner units = ViewBindings.findChildViewById(rootView, id);
      if (units == null) {
        break missingId;
      }

      // Example: if units is found but this lookup returns null, id already holds
      // view_dosage_input_dosage at the break, so the message names the dosage field, not units.
      id = R.id.view_dosage_input_dosage;
      // The result is cast to the declared type on assignment, so a view with this ID that is not
      // a TextInputEditText throws ClassCastException instead of being reported missing.
      TextInputEditText viewDosageInputDosage = ViewBindings.findChildViewById(rootView, id);
      if (viewDosageInputDosage == null) {
        break missingId;
      }

      return new ViewDosageInputBinding((ConstraintLayout) rootView, units, viewDosageInputDosage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
