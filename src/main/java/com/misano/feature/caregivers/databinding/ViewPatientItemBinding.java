/*
 * Binds the view_patient_item layout to typed fields for its container, icon and name. inflate
 * inflates without attaching, adds the view to the parent itself if asked, and then hands the root
 * to bind. The container field is the root view itself, so bind looks up only the icon and the
 * name and throws a NullPointerException naming whichever ID is absent.
 */
package com.misano.feature.caregivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.feature.caregivers.R;

public final class ViewPatientItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout patientItemContainer;

  @NonNull
  public final ImageView patientItemIcon;

  @NonNull
  public final TextView patientItemName;

  private ViewPatientItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout patientItemContainer, @NonNull ImageView patientItemIcon,
      @NonNull TextView patientItemName) {
    this.rootView = rootView;
    this.patientItemContainer = patientItemContainer;
    this.patientItemIcon = patientItemIcon;
    this.patientItemName = patientItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPatientItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPatientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_patient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPatientItemBinding bind(@NonNull View rootView) {
    // Tracks the ID of the view looked up last, for the error message if it is missing.
    int id;
    missingId: {
      // The container is the root itself, cast rather than looked up, so it can never be reported
      // missing; a root of another type fails here with a ClassCastException.
      ConstraintLayout patientItemContainer = (ConstraintLayout) rootView;

      id = R.id.patient_item_icon;
      ImageView patientItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (patientItemIcon == null) {
        break missingId;
      }

      id = R.id.patient_item_name;
      TextView patientItemName = ViewBindings.findChildViewById(rootView, id);
      if (patientItemName == null) {
        break missingId;
      }

      return new ViewPatientItemBinding((ConstraintLayout) rootView, patientItemContainer,
          patientItemIcon, patientItemName);
    }
    // Reached only through a break, when id holds the ID of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
