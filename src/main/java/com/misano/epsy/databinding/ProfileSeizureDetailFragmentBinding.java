/*
 * Wraps the inflated profile_seizure_detail_fragment layout in an object whose root is a
 * CoordinatorLayout and whose eight public fields hold its child views, three of them
 * ListDoubleItemView rows. Callers either inflate the layout, which ends in bind, or pass an
 * existing view to bind. bind checks the children in a fixed order and throws for the first one
 * absent. Because the constructor is private and fed only by bind, a maintainer can rely on every
 * field being non-null.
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

public final class ProfileSeizureDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListDoubleItemView awareness;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView backTitle;

  @NonNull
  public final Button deleteSeizure;

  @NonNull
  public final ConstraintLayout fragmentProfileSeizuresBackdrop;

  @NonNull
  public final ListDoubleItemView nickname;

  @NonNull
  public final LinearLayout profileSeizuresRoot;

  @NonNull
  public final ListDoubleItemView type;

  /**
   * Stores the views as given; it checks nothing itself, so it depends on bind having rejected
   * nulls first.
   */
  private ProfileSeizureDetailFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListDoubleItemView awareness, @NonNull ImageView back, @NonNull TextView backTitle,
      @NonNull Button deleteSeizure, @NonNull ConstraintLayout fragmentProfileSeizuresBackdrop,
      @NonNull ListDoubleItemView nickname, @NonNull LinearLayout profileSeizuresRoot,
      @NonNull ListDoubleItemView type) {
    this.rootView = rootView;
    this.awareness = awareness;
    this.back = back;
    this.backTitle = backTitle;
    this.deleteSeizure = deleteSeizure;
    this.fragmentProfileSeizuresBackdrop = fragmentProfileSeizuresBackdrop;
    this.nickname = nickname;
    this.profileSeizuresRoot = profileSeizuresRoot;
    this.type = type;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view bind received, typed as its CoordinatorLayout root.
    return rootView;
  }

  @NonNull
  public static ProfileSeizureDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSeizureDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent, when given, only supplies layout
    // params. Attaching is left to addView so the same bind path runs either way.
    View root = inflater.inflate(R.layout.profile_seizure_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSeizureDetailFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each lookup result is cast to the declared type when assigned, so a view found under this
      // ID but of another class throws ClassCastException rather than breaking out.
      id = R.id.awareness;
      ListDoubleItemView awareness = ViewBindings.findChildViewById(rootView, id);
      if (awareness == null) {
        break missingId;
      }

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

      id = R.id.delete_seizure;
      Button deleteSeizure = ViewBindings.findChildViewById(rootView, id);
      if (deleteSeizure == null) {
        break missingId;
      }

      id = R.id.fragment_profile_seizures_backdrop;
      // This row is typed as a ConstraintLayout, so the layout must keep that view class under
      // this ID.
      ConstraintLayout fragmentProfileSeizuresBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileSeizuresBackdrop == null) {
        break missingId;
      }

      id = R.id.nickname;
      ListDoubleItemView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.profile_seizures_root;
      LinearLayout profileSeizuresRoot = ViewBindings.findChildViewById(rootView, id);
      if (profileSeizuresRoot == null) {
        break missingId;
      }

      id = R.id.type;
      ListDoubleItemView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast of rootView throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new ProfileSeizureDetailFragmentBinding((CoordinatorLayout) rootView, awareness, back,
          backTitle, deleteSeizure, fragmentProfileSeizuresBackdrop, nickname, profileSeizuresRoot,
          type);
    }
    // Reports the entry as "package:id/name", for example "com.misano.epsy:id/delete_seizure".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException instead if id is not a known resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
