/*
 * Holds typed references to the views of the profile_medical_device_setup_fragment layout, so
 * callers reach them as fields instead of by id. Both inflate overloads build the view tree and
 * pass its root to bind. Bind looks up each of the fourteen required children by id and throws an
 * exception naming the first one that is absent; otherwise it hands all of them to the private
 * constructor. The root must be a CoordinatorLayout and is exposed only through getRoot, and every
 * reference is final, so one binding stays tied to the tree it was built from.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;
import com.misano.epsy.ui.view.ListDoubleItemView;

public final class ProfileMedicalDeviceSetupFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose override narrows the ViewBinding return type to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView backTitle;

  @NonNull
  public final Button deleteImplantBtn;

  @NonNull
  public final ConstraintLayout fragmentMedicalDevicesBackdrop;

  @NonNull
  public final ListDoubleItemView healthcareContact;

  @NonNull
  public final ListDoubleItemView implantDate;

  @NonNull
  public final ListDoubleItemView leadInformation;

  @NonNull
  public final View leadInformationDivider;

  @NonNull
  public final LinearLayout medicalDevicesRoot;

  @NonNull
  public final ListDoubleItemView model;

  @NonNull
  public final ListDoubleItemView name;

  @NonNull
  public final ListDoubleItemView photos;

  @NonNull
  public final ListDoubleItemView reimplantStatus;

  @NonNull
  public final ListDoubleItemView serialNumber;

  /**
   * Private, so instances come only from bind after each view has been found. Eight parameters
   * share the ListDoubleItemView type, so the argument order in bind's return must match this list
   * exactly; swapping two of them would still compile and leave fields pointing at the wrong rows.
   */
  private ProfileMedicalDeviceSetupFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView back, @NonNull TextView backTitle, @NonNull Button deleteImplantBtn,
      @NonNull ConstraintLayout fragmentMedicalDevicesBackdrop,
      @NonNull ListDoubleItemView healthcareContact, @NonNull ListDoubleItemView implantDate,
      @NonNull ListDoubleItemView leadInformation, @NonNull View leadInformationDivider,
      @NonNull LinearLayout medicalDevicesRoot, @NonNull ListDoubleItemView model,
      @NonNull ListDoubleItemView name, @NonNull ListDoubleItemView photos,
      @NonNull ListDoubleItemView reimplantStatus, @NonNull ListDoubleItemView serialNumber) {
    this.rootView = rootView;
    this.back = back;
    this.backTitle = backTitle;
    this.deleteImplantBtn = deleteImplantBtn;
    this.fragmentMedicalDevicesBackdrop = fragmentMedicalDevicesBackdrop;
    this.healthcareContact = healthcareContact;
    this.implantDate = implantDate;
    this.leadInformation = leadInformation;
    this.leadInformationDivider = leadInformationDivider;
    this.medicalDevicesRoot = medicalDevicesRoot;
    this.model = model;
    this.name = name;
    this.photos = photos;
    this.reimplantStatus = reimplantStatus;
    this.serialNumber = serialNumber;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMedicalDeviceSetupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout root's XML layout parameters have no parent to be
    // resolved against, and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMedicalDeviceSetupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false because with true the inflater would return the parent, not
    // the inflated root that bind needs; a non-null parent is still used to build suitable layout
    // parameters.
    View root = inflater.inflate(R.layout.profile_medical_device_setup_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMedicalDeviceSetupFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every successful path returns from inside this labeled block, so the statements after it run
    // only when a break has left a missing view's id in id.
    missingId: {
      // Setting id before each lookup is what leaves the failing id behind at a break. Lookups run
      // in this fixed order, so if both back and serial_number were absent, only back would be
      // reported.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_title;
      TextView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = R.id.delete_implant_btn;
      Button deleteImplantBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteImplantBtn == null) {
        break missingId;
      }

      id = R.id.fragment_medical_devices_backdrop;
      ConstraintLayout fragmentMedicalDevicesBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicalDevicesBackdrop == null) {
        break missingId;
      }

      id = R.id.healthcare_contact;
      ListDoubleItemView healthcareContact = ViewBindings.findChildViewById(rootView, id);
      if (healthcareContact == null) {
        break missingId;
      }

      id = R.id.implant_date;
      ListDoubleItemView implantDate = ViewBindings.findChildViewById(rootView, id);
      if (implantDate == null) {
        break missingId;
      }

      id = R.id.lead_information;
      ListDoubleItemView leadInformation = ViewBindings.findChildViewById(rootView, id);
      if (leadInformation == null) {
        break missingId;
      }

      id = R.id.lead_information_divider;
      View leadInformationDivider = ViewBindings.findChildViewById(rootView, id);
      if (leadInformationDivider == null) {
        break missingId;
      }

      id = R.id.medical_devices_root;
      LinearLayout medicalDevicesRoot = ViewBindings.findChildViewById(rootView, id);
      if (medicalDevicesRoot == null) {
        break missingId;
      }

      id = R.id.model;
      ListDoubleItemView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.name;
      ListDoubleItemView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photos;
      ListDoubleItemView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.reimplant_status;
      ListDoubleItemView reimplantStatus = ViewBindings.findChildViewById(rootView, id);
      if (reimplantStatus == null) {
        break missingId;
      }

      id = R.id.serial_number;
      ListDoubleItemView serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other type throws
      // ClassCastException here, after every child lookup has passed.
      return new ProfileMedicalDeviceSetupFragmentBinding((CoordinatorLayout) rootView, back,
          backTitle, deleteImplantBtn, fragmentMedicalDevicesBackdrop, healthcareContact, implantDate,
          leadInformation, leadInformationDivider, medicalDevicesRoot, model, name, photos,
          reimplantStatus, serialNumber);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing serial_number
    // yields a message ending in id/serial_number. This local may share the label's name because
    // Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception leaves bind and both inflate overloads, so no partly filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
