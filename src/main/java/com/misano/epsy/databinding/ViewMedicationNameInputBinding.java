/*
 * Gives typed access to the Material text field in the view_medication_name_input layout: the
 * outer TextInputLayout and the TextInputEditText that holds the entered text. The inflate
 * overloads create the views and defer to bind, which checks that both children are present and
 * wraps them with the root. bind may also be called directly on a view that is already inflated.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewMedicationNameInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout viewMedicationName;

  @NonNull
  public final TextInputEditText viewMedicationNameInput;

  private ViewMedicationNameInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout viewMedicationName,
      @NonNull TextInputEditText viewMedicationNameInput) {
    this.rootView = rootView;
    this.viewMedicationName = viewMedicationName;
    this.viewMedicationNameInput = viewMedicationNameInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMedicationNameInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMedicationNameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_medication_name_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMedicationNameInputBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before the null check, so the exception below names exactly
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.view_medication_name;
      TextInputLayout viewMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (viewMedicationName == null) {
        break missingId;
      }

      id = R.id.view_medication_name_input;
      TextInputEditText viewMedicationNameInput = ViewBindings.findChildViewById(rootView, id);
      if (viewMedicationNameInput == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported even
      // when the root type is also wrong.
      return new ViewMedicationNameInputBinding((ConstraintLayout) rootView, viewMedicationName,
          viewMedicationNameInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
