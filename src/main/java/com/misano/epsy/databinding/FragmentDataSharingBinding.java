/*
 * Inflates or wraps the fragment_data_sharing layout and holds typed, non-null references to its
 * views, including three nested bindings for included sub-layouts. Both inflate overloads end in
 * bind. bind looks up each required id under the root in a fixed order and stops at the first one
 * it cannot find, throwing a NullPointerException that names it. Only when every view is found
 * does bind call the private constructor, so an instance always has every field set. getRoot hands
 * back the root view that was passed to bind.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class FragmentDataSharingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it is given to
   * CoordinatorLayout, so a layout with a different root type fails with ClassCastException even
   * after every lookup succeeds.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout fragmentProfileBackdrop;

  @NonNull
  public final TextView fragmentProfileBackdropTitle;

  @NonNull
  public final NestedScrollView layerProfileDetails;

  @NonNull
  public final LinearLayout profileRoot;

  /**
   * Holds a binding for an included sub-layout rather than a raw view: bind builds it from the
   * view found under R.id.sharing_detail. sharingEntry and sharingHome are built the same way from
   * their own ids.
   */
  @NonNull
  public final LayerProfileSharingDetailBinding sharingDetail;

  @NonNull
  public final LayerProfileSharingEntryBinding sharingEntry;

  @NonNull
  public final LayerProfileSharingHomeBinding sharingHome;

  private FragmentDataSharingBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout fragmentProfileBackdrop,
      @NonNull TextView fragmentProfileBackdropTitle,
      @NonNull NestedScrollView layerProfileDetails, @NonNull LinearLayout profileRoot,
      @NonNull LayerProfileSharingDetailBinding sharingDetail,
      @NonNull LayerProfileSharingEntryBinding sharingEntry,
      @NonNull LayerProfileSharingHomeBinding sharingHome) {
    this.rootView = rootView;
    this.back = back;
    this.fragmentProfileBackdrop = fragmentProfileBackdrop;
    this.fragmentProfileBackdropTitle = fragmentProfileBackdropTitle;
    this.layerProfileDetails = layerProfileDetails;
    this.profileRoot = profileRoot;
    this.sharingDetail = sharingDetail;
    this.sharingEntry = sharingEntry;
    this.sharingHome = sharingHome;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so it can build matching layout params, but attaching is
    // always false. Attaching with true would make the inflater return the parent instead of the
    // layout root, so it is done by hand below to keep bind working on the real root. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_data_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataSharingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup and breaks out of this labeled block on a miss, so
    // the code after the block knows which id failed. Because the steps run in written order, only
    // the first missing view is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fragment_profile_backdrop;
      ConstraintLayout fragmentProfileBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileBackdrop == null) {
        break missingId;
      }

      id = R.id.fragment_profile_backdrop_title;
      TextView fragmentProfileBackdropTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileBackdropTitle == null) {
        break missingId;
      }

      id = R.id.layer_profile_details;
      NestedScrollView layerProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (layerProfileDetails == null) {
        break missingId;
      }

      id = R.id.profile_root;
      LinearLayout profileRoot = ViewBindings.findChildViewById(rootView, id);
      if (profileRoot == null) {
        break missingId;
      }

      id = R.id.sharing_detail;
      View sharingDetail = ViewBindings.findChildViewById(rootView, id);
      if (sharingDetail == null) {
        break missingId;
      }
      // This nested bind runs as soon as its view is found, so anything it throws leaves bind
      // directly, before sharing_entry and sharing_home are looked up.
      LayerProfileSharingDetailBinding binding_sharingDetail = LayerProfileSharingDetailBinding.bind(sharingDetail);

      id = R.id.sharing_entry;
      View sharingEntry = ViewBindings.findChildViewById(rootView, id);
      if (sharingEntry == null) {
        break missingId;
      }
      LayerProfileSharingEntryBinding binding_sharingEntry = LayerProfileSharingEntryBinding.bind(sharingEntry);

      id = R.id.sharing_home;
      View sharingHome = ViewBindings.findChildViewById(rootView, id);
      if (sharingHome == null) {
        break missingId;
      }
      LayerProfileSharingHomeBinding binding_sharingHome = LayerProfileSharingHomeBinding.bind(sharingHome);

      // Reached only when all eight lookups succeeded.
      return new FragmentDataSharingBinding((CoordinatorLayout) rootView, back,
          fragmentProfileBackdrop, fragmentProfileBackdropTitle, layerProfileDetails, profileRoot,
          binding_sharingDetail, binding_sharingEntry, binding_sharingHome);
    }
    // For example, if R.id.back is absent, getResourceName returns a name of the form
    // package:id/back, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
