/*
 * Binds the careplan layout under a CoordinatorLayout root, giving typed access to a back image, a
 * backdrop with its title, a top container, an add button, a list and a divider. Both inflate
 * methods lead into bind, which looks up the seven ids in order and throws naming the first
 * missing one, so a returned binding always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class FragmentCareplanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout fragmentContentBackdrop;

  @NonNull
  public final TextView fragmentContentBackdropTitle;

  @NonNull
  public final LinearLayout fragmentMedicationTopLayer;

  @NonNull
  public final Button fragmentSettingsCareplanAdd;

  @NonNull
  public final RecyclerView fragmentSettingsCareplanList;

  /**
   * topDivider is a plain View, so any view class with that id satisfies the lookup. It is still
   * required, and its absence throws like the others.
   */
  @NonNull
  public final View topDivider;

  /**
   * Private; only bind calls it, after every argument has been found non-null.
   */
  private FragmentCareplanBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout fragmentContentBackdrop,
      @NonNull TextView fragmentContentBackdropTitle,
      @NonNull LinearLayout fragmentMedicationTopLayer,
      @NonNull Button fragmentSettingsCareplanAdd,
      @NonNull RecyclerView fragmentSettingsCareplanList, @NonNull View topDivider) {
    this.rootView = rootView;
    this.back = back;
    this.fragmentContentBackdrop = fragmentContentBackdrop;
    this.fragmentContentBackdropTitle = fragmentContentBackdropTitle;
    this.fragmentMedicationTopLayer = fragmentMedicationTopLayer;
    this.fragmentSettingsCareplanAdd = fragmentSettingsCareplanAdd;
    this.fragmentSettingsCareplanList = fragmentSettingsCareplanList;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCareplanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCareplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the careplan layout itself, which bind then casts;
    // attaching to the parent is done separately below.
    View root = inflater.inflate(R.layout.fragment_careplan, parent, false);
    // Requires parent to be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCareplanBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failing lookup. For example, a layout without top_divider
    // passes the first six checks and the message reports top_divider.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fragment_content_backdrop;
      ConstraintLayout fragmentContentBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentBackdrop == null) {
        break missingId;
      }

      id = R.id.fragment_content_backdrop_title;
      TextView fragmentContentBackdropTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentBackdropTitle == null) {
        break missingId;
      }

      id = R.id.fragment_medication_top_layer;
      LinearLayout fragmentMedicationTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationTopLayer == null) {
        break missingId;
      }

      id = R.id.fragment_settings_careplan_add;
      Button fragmentSettingsCareplanAdd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsCareplanAdd == null) {
        break missingId;
      }

      id = R.id.fragment_settings_careplan_list;
      RecyclerView fragmentSettingsCareplanList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsCareplanList == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is not checked earlier, so a root of another class fails here
      // even after all seven lookups succeed.
      return new FragmentCareplanBinding((CoordinatorLayout) rootView, back,
          fragmentContentBackdrop, fragmentContentBackdropTitle, fragmentMedicationTopLayer,
          fragmentSettingsCareplanAdd, fragmentSettingsCareplanList, topDivider);
    }
    // Only reached through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
