/*
 * Gives typed access to the dose and name text views of the view_medication_item layout. Both
 * inflate overloads build the view tree and hand it to bind, which checks each required child and
 * returns a binding holding direct references to them. bind also works on a view that was inflated
 * elsewhere.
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

public final class ViewMedicationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, because bind casts the root itself rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout medicationItemContainer;

  @NonNull
  public final TextView medicationItemDose;

  @NonNull
  public final TextView medicationItemName;

  private ViewMedicationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout medicationItemContainer, @NonNull TextView medicationItemDose,
      @NonNull TextView medicationItemName) {
    this.rootView = rootView;
    this.medicationItemContainer = medicationItemContainer;
    this.medicationItemDose = medicationItemDose;
    this.medicationItemName = medicationItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMedicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMedicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters;
    // a true attachToParent needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.view_medication_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMedicationItemBinding bind(@NonNull View rootView) {
    ConstraintLayout medicationItemContainer = (ConstraintLayout) rootView;

    // Holds the id of the latest lookup, so a break names the first missing view; with dose and
    // name both absent, the message reports the dose id.
    int id;
    missingId: {
      id = R.id.medication_item_dose;
      TextView medicationItemDose = ViewBindings.findChildViewById(rootView, id);
      if (medicationItemDose == null) {
        break missingId;
      }

      id = R.id.medication_item_name;
      TextView medicationItemName = ViewBindings.findChildViewById(rootView, id);
      if (medicationItemName == null) {
        break missingId;
      }

      return new ViewMedicationItemBinding((ConstraintLayout) rootView, medicationItemContainer,
          medicationItemDose, medicationItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
