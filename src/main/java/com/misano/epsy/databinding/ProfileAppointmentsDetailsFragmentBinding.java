/*
 * Holds the CoordinatorLayout root of profile_appointments_details_fragment, a LinearLayout inside
 * it, a RecyclerView and a delete button. The inflate methods hand the new root to bind. bind
 * looks the three children up and builds the instance only when all of them are found.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of profile_appointments_details_fragment.xml: every child below is required, so bind throws naming the first one
 * missing.
 */
public final class ProfileAppointmentsDetailsFragmentBinding implements ViewBinding {
  /**
   * Unlike most bindings in this package, the root here is a CoordinatorLayout, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A child LinearLayout found by R.id.profile_appointments_root; it is not the view that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout profileAppointmentsRoot;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final Button deleteButton;

  private ProfileAppointmentsDetailsFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout profileAppointmentsRoot, @NonNull RecyclerView itemsRv, @NonNull Button deleteButton) {
    this.rootView = rootView;
    this.profileAppointmentsRoot = profileAppointmentsRoot;
    this.itemsRv = itemsRv;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAppointmentsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAppointmentsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. The flag below attaches it, and then a non-null
    // parent is needed.
    View root = inflater.inflate(R.layout.profile_appointments_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAppointmentsDetailsFragmentBinding bind(@NonNull View rootView) {
    // After a break, id is whichever of profile_appointments_root, items_rv or delete_button was
    // not found. They are checked in that order.
    int id;
    missingId: {
      id = R.id.profile_appointments_root;
      LinearLayout profileAppointmentsRoot = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentsRoot == null) {
        break missingId;
      }

      id = R.id.items_rv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a CoordinatorLayout.
      return new ProfileAppointmentsDetailsFragmentBinding((CoordinatorLayout) rootView, profileAppointmentsRoot, itemsRv, deleteButton);
    }
    // E.g. with items_rv absent, the message ends in its resource name, of the form
    // package:id/items_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
