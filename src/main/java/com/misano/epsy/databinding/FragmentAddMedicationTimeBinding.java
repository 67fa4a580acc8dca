/*
 * Ties the add-medication-time layout to typed references so callers can reach its views without
 * doing their own lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which resolves every
 * id in a fixed order. It then either builds the object or throws an exception naming the first id
 * it could not find. Once built, the instance only holds final references and keeps no other
 * state.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.misano.epsy.R;

public final class FragmentAddMedicationTimeBinding implements ViewBinding {
  /**
   * The inflated root, reachable only through getRoot. bind casts the passed view to
   * ConstraintLayout, so a root of another type fails there with a ClassCastException rather than
   * in the lookup steps.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addDose;

  @NonNull
  public final ImageView close;

  /**
   * Each of the four dose slots comes as a timebar container with a title and a value text. The
   * count is fixed at four here, so a layout with a different number of slots needs matching
   * fields, constructor parameters and lookups.
   */
  @NonNull
  public final ConstraintLayout dose1Timebar;

  @NonNull
  public final TextView dose1Title;

  @NonNull
  public final TextView dose1Value;

  @NonNull
  public final ConstraintLayout dose2Timebar;

  @NonNull
  public final TextView dose2Title;

  @NonNull
  public final TextView dose2Value;

  @NonNull
  public final ConstraintLayout dose3Timebar;

  @NonNull
  public final TextView dose3Title;

  @NonNull
  public final TextView dose3Value;

  @NonNull
  public final ConstraintLayout dose4Timebar;

  @NonNull
  public final TextView dose4Title;

  @NonNull
  public final TextView dose4Value;

  @NonNull
  public final TextView dosesTotal;

  @NonNull
  public final ConstraintLayout fragmentAddMedicationBody;

  @NonNull
  public final TextView fragmentAddMedicationTimeTitle;

  @NonNull
  public final Button minusDose;

  @NonNull
  public final RoundCornerProgressBar onboardingProgress;

  @NonNull
  public final Button save;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentAddMedicationTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addDose, @NonNull ImageView close, @NonNull ConstraintLayout dose1Timebar,
      @NonNull TextView dose1Title, @NonNull TextView dose1Value,
      @NonNull ConstraintLayout dose2Timebar, @NonNull TextView dose2Title,
      @NonNull TextView dose2Value, @NonNull ConstraintLayout dose3Timebar,
      @NonNull TextView dose3Title, @NonNull TextView dose3Value,
      @NonNull ConstraintLayout dose4Timebar, @NonNull TextView dose4Title,
      @NonNull TextView dose4Value, @NonNull TextView dosesTotal,
      @NonNull ConstraintLayout fragmentAddMedicationBody,
      @NonNull TextView fragmentAddMedicationTimeTitle, @NonNull Button minusDose,
      @NonNull RoundCornerProgressBar onboardingProgress, @NonNull Button save) {
    this.rootView = rootView;
    this.addDose = addDose;
    this.close = close;
    this.dose1Timebar = dose1Timebar;
    this.dose1Title = dose1Title;
    this.dose1Value = dose1Value;
    this.dose2Timebar = dose2Timebar;
    this.dose2Title = dose2Title;
    this.dose2Value = dose2Value;
    this.dose3Timebar = dose3Timebar;
    this.dose3Title = dose3Title;
    this.dose3Value = dose3Value;
    this.dose4Timebar = dose4Timebar;
    this.dose4Title = dose4Title;
    this.dose4Value = dose4Value;
    this.dosesTotal = dosesTotal;
    this.fragmentAddMedicationBody = fragmentAddMedicationBody;
    this.fragmentAddMedicationTimeTitle = fragmentAddMedicationTimeTitle;
    this.minusDose = minusDose;
    this.onboardingProgress = onboardingProgress;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMedicationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to build layout params from, so
    // the root is returned detached and without parent-specific params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMedicationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only lets the inflater create
    // matching layout params. Attaching is done by hand below, so bind always receives the
    // layout's own root view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_medication_time, parent, false);
    // Precondition: a true attachToParent needs a non-null parent; otherwise addView is called on
    // null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMedicationTimeBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup just failed, which the throw below turns into a name.
    int id;
    // The lookups run in sequence and break out at the first null, so later ids are never
    // searched. For example, if add_dose and close are found but dose_1_timebar is not, id equals
    // R.id.dose_1_timebar at the break and only that one is reported.
    missingId: {
      id = R.id.add_dose;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null when none has the id; that null is the only failure signal used here.
      Button addDose = ViewBindings.findChildViewById(rootView, id);
      if (addDose == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dose_1_timebar;
      ConstraintLayout dose1Timebar = ViewBindings.findChildViewById(rootView, id);
      if (dose1Timebar == null) {
        break missingId;
      }

      id = R.id.dose_1_title;
      TextView dose1Title = ViewBindings.findChildViewById(rootView, id);
      if (dose1Title == null) {
        break missingId;
      }

      id = R.id.dose_1_value;
      TextView dose1Value = ViewBindings.findChildViewById(rootView, id);
      if (dose1Value == null) {
        break missingId;
      }

      id = R.id.dose_2_timebar;
      ConstraintLayout dose2Timebar = ViewBindings.findChildViewById(rootView, id);
      if (dose2Timebar == null) {
        break missingId;
      }

      id = R.id.dose_2_title;
      TextView dose2Title = ViewBindings.findChildViewById(rootView, id);
      if (dose2Title == null) {
        break missingId;
      }

      id = R.id.dose_2_value;
      TextView dose2Value = ViewBindings.findChildViewById(rootView, id);
      if (dose2Value == null) {
        break missingId;
      }

      id = R.id.dose_3_timebar;
      ConstraintLayout dose3Timebar = ViewBindings.findChildViewById(rootView, id);
      if (dose3Timebar == null) {
        break missingId;
      }

      id = R.id.dose_3_title;
      TextView dose3Title = ViewBindings.findChildViewById(rootView, id);
      if (dose3Title == null) {
        break missingId;
      }

      id = R.id.dose_3_value;
      TextView dose3Value = ViewBindings.findChildViewById(rootView, id);
      if (dose3Value == null) {
        break missingId;
      }

      id = R.id.dose_4_timebar;
      ConstraintLayout dose4Timebar = ViewBindings.findChildViewById(rootView, id);
      if (dose4Timebar == null) {
        break missingId;
      }

      id = R.id.dose_4_title;
      TextView dose4Title = ViewBindings.findChildViewById(rootView, id);
      if (dose4Title == null) {
        break missingId;
      }

      id = R.id.dose_4_value;
      TextView dose4Value = ViewBindings.findChildViewById(rootView, id);
      if (dose4Value == null) {
        break missingId;
      }

      id = R.id.doses_total;
      TextView dosesTotal = ViewBindings.findChildViewById(rootView, id);
      if (dosesTotal == null) {
        break missingId;
      }

      id = R.id.fragment_add_medication_body;
      ConstraintLayout fragmentAddMedicationBody = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddMedicationBody == null) {
        break missingId;
      }

      id = R.id.fragment_add_medication_time_title;
      TextView fragmentAddMedicationTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddMedicationTimeTitle == null) {
        break missingId;
      }

      id = R.id.minus_dose;
      Button minusDose = ViewBindings.findChildViewById(rootView, id);
      if (minusDose == null) {
        break missingId;
      }

      id = R.id.onboarding_progress;
      RoundCornerProgressBar onboardingProgress = ViewBindings.findChildViewById(rootView, id);
      if (onboardingProgress == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view; the cast of the root here is the
      // last point that can fail.
      return new FragmentAddMedicationTimeBinding((ConstraintLayout) rootView, addDose, close,
          dose1Timebar, dose1Title, dose1Value, dose2Timebar, dose2Title, dose2Value, dose3Timebar,
          dose3Title, dose3Value, dose4Timebar, dose4Title, dose4Value, dosesTotal,
          fragmentAddMedicationBody, fragmentAddMedicationTimeTitle, minusDose, onboardingProgress,
          save);
    }
    // getResourceName gives the full resource name (package, type and entry), for example one
    // ending in id/dose_1_title, so the message points at the layout entry rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no partially filled binding is ever created or
    // handed to a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
