/*
 * Groups the CoordinatorLayout root of profile_appointments with its add button, appointments
 * list, back icon, and the empty-state image and text, so code can reach them all through one
 * object. getRoot returns the root that was passed in.
 */
package com.misano.epsy.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of profile_appointments.xml. ProfileAppointmentsFragment looks them up itself and hands
 * them in, so the binding only holds them.
 */
public final class ProfileAppointmentsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button addAppointmentButton;

  @NonNull
  public final RecyclerView appointmentsList;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  /**
   * Public, with no inflate or bind, so the caller must pass views it has already found. The
   * constructor stores them without checking for null.
   */
  public ProfileAppointmentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button addAppointmentButton, @NonNull RecyclerView appointmentsList,
      @NonNull ImageView backButton, @NonNull ImageView emptyImage, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.addAppointmentButton = addAppointmentButton;
    this.appointmentsList = appointmentsList;
    this.backButton = backButton;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
