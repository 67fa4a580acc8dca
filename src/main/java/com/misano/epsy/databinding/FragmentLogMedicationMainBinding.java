/*
 * Binds the medication logging screen: a ConstraintLayout root holding eight required children,
 * among them three buttons, a RecyclerView list and a nested ConstraintLayout of details. The two
 * inflate overloads both end in bind, which resolves the children in a fixed order and either
 * returns a binding holding all of them or throws naming the first id it could not resolve. The
 * private constructor only stores what bind found, so bind is the only route to an instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class FragmentLogMedicationMainBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a ConstraintLayout rather than
   * the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout fragmentLogMedicationDetails;

  @NonNull
  public final Button fragmentLogMedicationLate;

  @NonNull
  public final RecyclerView fragmentLogMedicationMedList;

  @NonNull
  public final Button fragmentLogMedicationNotTaken;

  @NonNull
  public final Button fragmentLogMedicationTaken;

  @NonNull
  public final TextView fragmentLogMedicationTime;

  @NonNull
  public final TextView fragmentLogMedicationTitle;

  private FragmentLogMedicationMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout fragmentLogMedicationDetails,
      @NonNull Button fragmentLogMedicationLate,
      @NonNull RecyclerView fragmentLogMedicationMedList,
      @NonNull Button fragmentLogMedicationNotTaken, @NonNull Button fragmentLogMedicationTaken,
      @NonNull TextView fragmentLogMedicationTime, @NonNull TextView fragmentLogMedicationTitle) {
    this.rootView = rootView;
    this.close = close;
    this.fragmentLogMedicationDetails = fragmentLogMedicationDetails;
    this.fragmentLogMedicationLate = fragmentLogMedicationLate;
    this.fragmentLogMedicationMedList = fragmentLogMedicationMedList;
    this.fragmentLogMedicationNotTaken = fragmentLogMedicationNotTaken;
    this.fragmentLogMedicationTaken = fragmentLogMedicationTaken;
    this.fragmentLogMedicationTime = fragmentLogMedicationTime;
    this.fragmentLogMedicationTitle = fragmentLogMedicationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogMedicationMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogMedicationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_log_medication_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogMedicationMainBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      // Lookups run in the order written, so when several views are absent only the first one is
      // reported and the later ones are never searched; if close and the med list are both
      // missing, the message names close.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fragment_log_medication_details;
      // This ConstraintLayout is a child found beneath the root, not the root itself; the generic
      // lookup casts it, so a different view class under this id throws ClassCastException here.
      ConstraintLayout fragmentLogMedicationDetails = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogMedicationDetails == null) {
        break missingId;
      }

      id = R.id.fragment_log_medication_late;
      Button fragmentLogMedicationLate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogMedicationLate == null) {
        break missingId;
      }

      id = R.id.fragment_log_medication_med_list;
      // The RecyclerView is only located here; nothing in this class sets its adapter or layout
      // manager.
      RecyclerView fragmentLogMedicationMedList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogMedicationMedList == null) {
        break missingId;
      }

      id = R.id.fragment_log_medication_not_taken;
      Button fragmentLogMedicationNotTaken = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogMedicationNotTaken == null) {
        break missingId;
      }

      id = R.id.fragment_log_medication_taken;
      Button fragmentLogMedicationTaken = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogMedicationTaken == null) {
        break missingId;
      }

      id = R.id.fragment_log_medication_time;
      TextView fragmentLogMedicationTime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogMedicationTime == null) {
        break missingId;
      }

      id = R.id.fragment_log_medication_title;
      TextView fragmentLogMedicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogMedicationTitle == null) {
        break missingId;
      }

      // Only the children are checked before this point, so the root is cast without a check and
      // must itself be a ConstraintLayout, or a ClassCastException is thrown here.
      return new FragmentLogMedicationMainBinding((ConstraintLayout) rootView, close,
          fragmentLogMedicationDetails, fragmentLogMedicationLate, fragmentLogMedicationMedList,
          fragmentLogMedicationNotTaken, fragmentLogMedicationTaken, fragmentLogMedicationTime,
          fragmentLogMedicationTitle);
    }
    // Example: if the first three lookups succeed and fragment_log_medication_med_list is missing,
    // id holds that id and the message ends with a name of the form
    // package:id/fragment_log_medication_med_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
