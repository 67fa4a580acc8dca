/*
 * Binds the layout layer_profile_sharing_home, a ConstraintLayout with an enter-code Button and a
 * RecyclerView list. inflate builds the views and hands them to bind, which finds both children by
 * id and stores the root twice, as rootView and sharingHome. If either child is absent, bind
 * throws a NullPointerException naming the first missing id, checking the button before the list.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class LayerProfileSharingHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentDataShareEnterCode;

  @NonNull
  public final RecyclerView fragmentDataShareList;

  @NonNull
  public final ConstraintLayout sharingHome;

  private LayerProfileSharingHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentDataShareEnterCode, @NonNull RecyclerView fragmentDataShareList,
      @NonNull ConstraintLayout sharingHome) {
    this.rootView = rootView;
    this.fragmentDataShareEnterCode = fragmentDataShareEnterCode;
    this.fragmentDataShareList = fragmentDataShareList;
    this.sharingHome = sharingHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerProfileSharingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerProfileSharingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the inflater from attaching; attaching
    // happens at addView, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layer_profile_sharing_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerProfileSharingHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child that is not found.
    int id;
    missingId: {
      id = R.id.fragment_data_share_enter_code;
      Button fragmentDataShareEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDataShareEnterCode == null) {
        break missingId;
      }

      // The RecyclerView is kept as found; no adapter or layout manager is set here, so callers
      // configure it after binding.
      id = R.id.fragment_data_share_list;
      RecyclerView fragmentDataShareList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDataShareList == null) {
        break missingId;
      }

      // Cast only after both lookups pass; a root of another type throws ClassCastException here.
      ConstraintLayout sharingHome = (ConstraintLayout) rootView;

      return new LayerProfileSharingHomeBinding((ConstraintLayout) rootView,
          fragmentDataShareEnterCode, fragmentDataShareList, sharingHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
