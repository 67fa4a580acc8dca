/*
 * Binds the views of the edit-medication layout to typed fields so callers avoid repeated id
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * each required child by id and creates the binding through the private constructor only when
 * every lookup succeeds. If any view is absent, bind throws before an instance exists, so a
 * returned binding always has all 33 view fields plus the root set. The fields are final and
 * public, and the root is reached through getRoot.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Instances come only from bind, so holding one means the layout matched when it was bound; the
 * final fields keep their references even if views are later removed from the tree.
 */
public final class FragmentEditMedicationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final LinearLayout dosageContainer;

  @NonNull
  public final LinearLayout emergencyContainer;

  /**
   * This field and remindersSwitch are Material switches, so the layout must use that class or a
   * subclass at these ids or the lookup fails with a cast error.
   */
  @NonNull
  public final SwitchMaterial emergencySwitch;

  @NonNull
  public final Button finishButton;

  /**
   * The four dose-time containers, their headers and their value texts are separate fields rather
   * than an array, so code that handles a slot by its number must choose the matching field
   * itself.
   */
  @NonNull
  public final ConstraintLayout firstDoseTimeContainer;

  @NonNull
  public final ConstraintLayout fourthDoseTimeContainer;

  @NonNull
  public final TextView fragmentCareplanSetupDosageLabel;

  @NonNull
  public final TextView fragmentCareplanSetupEmergencyLabel;

  @NonNull
  public final TextView fragmentCareplanSetupFrequencyLabel;

  @NonNull
  public final TextView fragmentCareplanSetupNameLabel;

  @NonNull
  public final LinearLayout fragmentCareplanSetupTimes;

  @NonNull
  public final ConstraintLayout fragmentMedicationBackdrop;

  @NonNull
  public final TextView fragmentMedicationBackdropTitle;

  @NonNull
  public final TextView fragmentMedicationTime1Header;

  @NonNull
  public final TextView fragmentMedicationTime2Header;

  @NonNull
  public final TextView fragmentMedicationTime3Header;

  @NonNull
  public final TextView fragmentMedicationTime4Header;

  @NonNull
  public final LinearLayout fragmentMedicationTopLayer;

  @NonNull
  public final LinearLayout frequencyContainer;

  @NonNull
  public final ConstraintLayout medicationDetailsContainer;

  @NonNull
  public final TextView medicationDosage;

  @NonNull
  public final TextView medicationFrequency;

  @NonNull
  public final TextView medicationName;

  @NonNull
  public final LinearLayout medicationNameContainer;

  @NonNull
  public final SwitchMaterial remindersSwitch;

  @NonNull
  public final ConstraintLayout secondDoseTimeContainer;

  @NonNull
  public final ConstraintLayout thirdDoseTimeContainer;

  @NonNull
  public final TextView time1Value;

  @NonNull
  public final TextView time2Value;

  @NonNull
  public final TextView time3Value;

  @NonNull
  public final TextView time4Value;

  /**
   * Private, so bind is the only way to create an instance; argument order in bind must match
   * exactly, because many neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentEditMedicationBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull Button deleteButton, @NonNull LinearLayout dosageContainer,
      @NonNull LinearLayout emergencyContainer, @NonNull SwitchMaterial emergencySwitch,
      @NonNull Button finishButton, @NonNull ConstraintLayout firstDoseTimeContainer,
      @NonNull ConstraintLayout fourthDoseTimeContainer,
      @NonNull TextView fragmentCareplanSetupDosageLabel,
      @NonNull TextView fragmentCareplanSetupEmergencyLabel,
      @NonNull TextView fragmentCareplanSetupFrequencyLabel,
      @NonNull TextView fragmentCareplanSetupNameLabel,
      @NonNull LinearLayout fragmentCareplanSetupTimes,
      @NonNull ConstraintLayout fragmentMedicationBackdrop,
      @NonNull TextView fragmentMedicationBackdropTitle,
      @NonNull TextView fragmentMedicationTime1Header,
      @NonNull TextView fragmentMedicationTime2Header,
      @NonNull TextView fragmentMedicationTime3Header,
      @NonNull TextView fragmentMedicationTime4Header,
      @NonNull LinearLayout fragmentMedicationTopLayer, @NonNull LinearLayout frequencyContainer,
      @NonNull ConstraintLayout medicationDetailsContainer, @NonNull TextView medicationDosage,
      @NonNull TextView medicationFrequency, @NonNull TextView medicationName,
      @NonNull LinearLayout medicationNameContainer, @NonNull SwitchMaterial remindersSwitch,
      @NonNull ConstraintLayout secondDoseTimeContainer,
      @NonNull ConstraintLayout thirdDoseTimeContainer, @NonNull TextView time1Value,
      @NonNull TextView time2Value, @NonNull TextView time3Value, @NonNull TextView time4Value) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from the lookups in
    // bind.
    this.rootView = rootView;
    this.back = back;
    this.deleteButton = deleteButton;
    this.dosageContainer = dosageContainer;
    this.emergencyContainer = emergencyContainer;
    this.emergencySwitch = emergencySwitch;
    this.finishButton = finishButton;
    this.firstDoseTimeContainer = firstDoseTimeContainer;
    this.fourthDoseTimeContainer = fourthDoseTimeContainer;
    this.fragmentCareplanSetupDosageLabel = fragmentCareplanSetupDosageLabel;
    this.fragmentCareplanSetupEmergencyLabel = fragmentCareplanSetupEmergencyLabel;
    this.fragmentCareplanSetupFrequencyLabel = fragmentCareplanSetupFrequencyLabel;
    this.fragmentCareplanSetupNameLabel = fragmentCareplanSetupNameLabel;
    this.fragmentCareplanSetupTimes = fragmentCareplanSetupTimes;
    this.fragmentMedicationBackdrop = fragmentMedicationBackdrop;
    this.fragmentMedicationBackdropTitle = fragmentMedicationBackdropTitle;
    this.fragmentMedicationTime1Header = fragmentMedicationTime1Header;
    this.fragmentMedicationTime2Header = fragmentMedicationTime2Header;
    this.fragmentMedicationTime3Header = fragmentMedicationTime3Header;
    this.fragmentMedicationTime4Header = fragmentMedicationTime4Header;
    this.fragmentMedicationTopLayer = fragmentMedicationTopLayer;
    this.frequencyContainer = frequencyContainer;
    this.medicationDetailsContainer = medicationDetailsContainer;
    this.medicationDosage = medicationDosage;
    this.medicationFrequency = medicationFrequency;
    this.medicationName = medicationName;
    this.medicationNameContainer = medicationNameContainer;
    this.remindersSwitch = remindersSwitch;
    this.secondDoseTimeContainer = secondDoseTimeContainer;
    this.thirdDoseTimeContainer = thirdDoseTimeContainer;
    this.time1Value = time1Value;
    this.time2Value = time2Value;
    this.time3Value = time3Value;
    this.time4Value = time4Value;
  }

  /**
   * Returns the root with its concrete type, so callers get CoordinatorLayout methods without a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so layout_
   * attributes on the layout's root element are not applied; use the three-argument form when the
   * container is known.
   */
  @NonNull
  public static FragmentEditMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // always false here, and the add happens below under the caller's flag.
    View root = inflater.inflate(R.layout.fragment_edit_medication, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can still throw if the inflated layout lacks a required id.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; it must be a CoordinatorLayout containing every id looked
   * up below, or bind throws.
   */
  @NonNull
  public static FragmentEditMedicationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // Each lookup stores its id before searching, so when one fails and breaks out, id names
    // exactly that view, and the views already found are discarded.
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported; if
      // delete_button and time_4_value are both absent, the message names delete_button.
      id = R.id.back;
      // The search covers views beneath rootView but not rootView itself, and the generic result
      // is cast to the local's type, so a view with the right id but another class throws
      // ClassCastException rather than the missing-view error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.dosage_container;
      LinearLayout dosageContainer = ViewBindings.findChildViewById(rootView, id);
      if (dosageContainer == null) {
        break missingId;
      }

      id = R.id.emergency_container;
      LinearLayout emergencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContainer == null) {
        break missingId;
      }

      id = R.id.emergency_switch;
      SwitchMaterial emergencySwitch = ViewBindings.findChildViewById(rootView, id);
      if (emergencySwitch == null) {
        break missingId;
      }

      id = R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.first_dose_time_container;
      ConstraintLayout firstDoseTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstDoseTimeContainer == null) {
        break missingId;
      }

      id = R.id.fourth_dose_time_container;
      ConstraintLayout fourthDoseTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourthDoseTimeContainer == null) {
        break missingId;
      }

      id = R.id.fragment_careplan_setup_dosage_label;
      TextView fragmentCareplanSetupDosageLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCareplanSetupDosageLabel == null) {
        break missingId;
      }

      id = R.id.fragment_careplan_setup_emergency_label;
      TextView fragmentCareplanSetupEmergencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCareplanSetupEmergencyLabel == null) {
        break missingId;
      }

      id = R.id.fragment_careplan_setup_frequency_label;
      TextView fragmentCareplanSetupFrequencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCareplanSetupFrequencyLabel == null) {
        break missingId;
      }

      id = R.id.fragment_careplan_setup_name_label;
      TextView fragmentCareplanSetupNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCareplanSetupNameLabel == null) {
        break missingId;
      }

      id = R.id.fragment_careplan_setup_times;
      LinearLayout fragmentCareplanSetupTimes = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCareplanSetupTimes == null) {
        break missingId;
      }

      id = R.id.fragment_medication_backdrop;
      ConstraintLayout fragmentMedicationBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationBackdrop == null) {
        break missingId;
      }

      id = R.id.fragment_medication_backdrop_title;
      TextView fragmentMedicationBackdropTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationBackdropTitle == null) {
        break missingId;
      }

      id = R.id.fragment_medication_time_1_header;
      TextView fragmentMedicationTime1Header = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationTime1Header == null) {
        break missingId;
      }

      id = R.id.fragment_medication_time_2_header;
      TextView fragmentMedicationTime2Header = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationTime2Header == null) {
        break missingId;
      }

      id = R.id.fragment_medication_time_3_header;
      TextView fragmentMedicationTime3Header = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationTime3Header == null) {
        break missingId;
      }

      id = R.id.fragment_medication_time_4_header;
      TextView fragmentMedicationTime4Header = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationTime4Header == null) {
        break missingId;
      }

      id = R.id.fragment_medication_top_layer;
      LinearLayout fragmentMedicationTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationTopLayer == null) {
        break missingId;
      }

      id = R.id.frequency_container;
      LinearLayout frequencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (frequencyContainer == null) {
        break missingId;
      }

      id = R.id.medication_details_container;
      ConstraintLayout medicationDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (medicationDetailsContainer == null) {
        break missingId;
      }

      id = R.id.medication_dosage;
      TextView medicationDosage = ViewBindings.findChildViewById(rootView, id);
      if (medicationDosage == null) {
        break missingId;
      }

      id = R.id.medication_frequency;
      TextView medicationFrequency = ViewBindings.findChildViewById(rootView, id);
      if (medicationFrequency == null) {
        break missingId;
      }

      id = R.id.medication_name;
      TextView medicationName = ViewBindings.findChildViewById(rootView, id);
      if (medicationName == null) {
        break missingId;
      }

      id = R.id.medication_name_container;
      LinearLayout medicationNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (medicationNameContainer == null) {
        break missingId;
      }

      id = R.id.reminders_switch;
      SwitchMaterial remindersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (remindersSwitch == null) {
        break missingId;
      }

      id = R.id.second_dose_time_container;
      ConstraintLayout secondDoseTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondDoseTimeContainer == null) {
        break missingId;
      }

      id = R.id.third_dose_time_container;
      ConstraintLayout thirdDoseTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdDoseTimeContainer == null) {
        break missingId;
      }

      id = R.id.time_1_value;
      TextView time1Value = ViewBindings.findChildViewById(rootView, id);
      if (time1Value == null) {
        break missingId;
      }

      id = R.id.time_2_value;
      TextView time2Value = ViewBindings.findChildViewById(rootView, id);
      if (time2Value == null) {
        break missingId;
      }

      id = R.id.time_3_value;
      TextView time3Value = ViewBindings.findChildViewById(rootView, id);
      if (time3Value == null) {
        break missingId;
      }

      // Last required lookup; a new view needs a lookup here, a field, a constructor parameter and
      // an argument in the call below, all kept in matching order.
      id = R.id.time_4_value;
      TextView time4Value = ViewBindings.findChildViewById(rootView, id);
      if (time4Value == null) {
        break missingId;
      }

      // Reached only after all 33 lookups succeed; casting rootView throws ClassCastException if
      // the layout root is not a CoordinatorLayout.
      return new FragmentEditMedicationBinding((CoordinatorLayout) rootView, back, deleteButton,
          dosageContainer, emergencyContainer, emergencySwitch, finishButton,
          firstDoseTimeContainer, fourthDoseTimeContainer, fragmentCareplanSetupDosageLabel,
          fragmentCareplanSetupEmergencyLabel, fragmentCareplanSetupFrequencyLabel,
          fragmentCareplanSetupNameLabel, fragmentCareplanSetupTimes, fragmentMedicationBackdrop,
          fragmentMedicationBackdropTitle, fragmentMedicationTime1Header,
          fragmentMedicationTime2Header, fragmentMedicationTime3Header,
          fragmentMedicationTime4Header, fragmentMedicationTopLayer, frequencyContainer,
          medicationDetailsContainer, medicationDosage, medicationFrequency, medicationName,
          medicationNameContainer, remindersSwitch, secondDoseTimeContainer, thirdDoseTimeContainer,
          time1Value, time2Value, time3Value, time4Value);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, for example
    // ending in id/delete_button, so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object; code that
    // only catches resource errors will not see this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
