/*
 * Wraps the profile_medical_devices_fragment layout in an object whose final fields hold its
 * sixteen required child views. The inflate overloads create the tree and call bind, which finds
 * each child by id in a fixed order. Bind either throws on the first gap or passes all the
 * children, with the CoordinatorLayout root, to the private constructor. Two ConstraintLayout
 * Groups, a RecyclerView and a ContentLoadingProgressBar are exposed the same way as the plain
 * text and image views.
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
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ProfileMedicalDevicesFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView backTitle;

  @NonNull
  public final TextView body1;

  @NonNull
  public final TextView body2;

  @NonNull
  public final TextView body3;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so devicesGroup
   * and emptyGroup each change a whole set with one call.
   */
  @NonNull
  public final Group devicesGroup;

  @NonNull
  public final RecyclerView devicesListRv;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ConstraintLayout fragmentMedicalDevicesBackdrop;

  /**
   * ContentLoadingProgressBar's show and hide enforce a minimum delay before showing and a minimum
   * time on screen, so its visibility can lag those calls.
   */
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final LinearLayout medicalDevicesRoot;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView tick1;

  @NonNull
  public final ImageView tick2;

  @NonNull
  public final ImageView tick3;

  /**
   * Only bind calls this. Five TextView, four ImageView and two Group parameters sit side by side,
   * so a swapped argument in bind's return still compiles and silently binds the wrong view.
   */
  private ProfileMedicalDevicesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView back, @NonNull TextView backTitle, @NonNull TextView body1,
      @NonNull TextView body2, @NonNull TextView body3, @NonNull Group devicesGroup,
      @NonNull RecyclerView devicesListRv, @NonNull Group emptyGroup,
      @NonNull ConstraintLayout fragmentMedicalDevicesBackdrop,
      @NonNull ContentLoadingProgressBar loading, @NonNull LinearLayout medicalDevicesRoot,
      @NonNull Button nextButton, @NonNull TextView subtitle, @NonNull ImageView tick1,
      @NonNull ImageView tick2, @NonNull ImageView tick3) {
    this.rootView = rootView;
    this.back = back;
    this.backTitle = backTitle;
    this.body1 = body1;
    this.body2 = body2;
    this.body3 = body3;
    this.devicesGroup = devicesGroup;
    this.devicesListRv = devicesListRv;
    this.emptyGroup = emptyGroup;
    this.fragmentMedicalDevicesBackdrop = fragmentMedicalDevicesBackdrop;
    this.loading = loading;
    this.medicalDevicesRoot = medicalDevicesRoot;
    this.nextButton = nextButton;
    this.subtitle = subtitle;
    this.tick1 = tick1;
    this.tick2 = tick2;
    this.tick3 = tick3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMedicalDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMedicalDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to shape layout parameters. Attaching there would
    // make inflate return the parent instead of the layout root, so attaching is done below.
    View root = inflater.inflate(R.layout.profile_medical_devices_fragment, parent, false);
    // Setting attachToParent to true with a null parent fails with a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMedicalDevicesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block is left normally only through the return inside it; reaching the code below means
    // a break fired with id naming the missing view.
    missingId: {
      // id is set before each lookup, so its value at a break is the failing one. If body2 and
      // tick3 were both absent, body2 is reported because it is checked first.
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

      id = R.id.body1;
      TextView body1 = ViewBindings.findChildViewById(rootView, id);
      if (body1 == null) {
        break missingId;
      }

      id = R.id.body2;
      TextView body2 = ViewBindings.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.body3;
      TextView body3 = ViewBindings.findChildViewById(rootView, id);
      if (body3 == null) {
        break missingId;
      }

      id = R.id.devices_group;
      Group devicesGroup = ViewBindings.findChildViewById(rootView, id);
      if (devicesGroup == null) {
        break missingId;
      }

      id = R.id.devices_list_rv;
      RecyclerView devicesListRv = ViewBindings.findChildViewById(rootView, id);
      if (devicesListRv == null) {
        break missingId;
      }

      id = R.id.empty_group;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.fragment_medical_devices_backdrop;
      ConstraintLayout fragmentMedicalDevicesBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicalDevicesBackdrop == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.medical_devices_root;
      LinearLayout medicalDevicesRoot = ViewBindings.findChildViewById(rootView, id);
      if (medicalDevicesRoot == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tick1;
      ImageView tick1 = ViewBindings.findChildViewById(rootView, id);
      if (tick1 == null) {
        break missingId;
      }

      id = R.id.tick2;
      ImageView tick2 = ViewBindings.findChildViewById(rootView, id);
      if (tick2 == null) {
        break missingId;
      }

      id = R.id.tick3;
      ImageView tick3 = ViewBindings.findChildViewById(rootView, id);
      if (tick3 == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed; a root that is not a
      // CoordinatorLayout throws ClassCastException.
      return new ProfileMedicalDevicesFragmentBinding((CoordinatorLayout) rootView, back, backTitle,
          body1, body2, body3, devicesGroup, devicesListRv, emptyGroup,
          fragmentMedicalDevicesBackdrop, loading, medicalDevicesRoot, nextButton, subtitle, tick1,
          tick2, tick3);
    }
    // Converts the id to its full resource name, for example one ending in id/devices_list_rv, so
    // the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked out of bind and the inflate overloads, so callers never receive a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
