/*
 * Wraps the view_settings_medication_item layout, giving typed access to its icon, its title and
 * subtitle text and its two guidelines. Both inflate overloads build the views and delegate to
 * bind, which takes the root itself as the container and then finds the five children in order,
 * throwing on the first one that is absent. The returned binding is immutable, and its root and
 * container fields refer to the same ConstraintLayout.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewSettingsMedicationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself rather than a child, so it is always identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout settingsMedicationItemContainer;

  /**
   * Guidelines only position other views, but they are still required: a layout lacking either one
   * makes bind throw.
   */
  @NonNull
  public final Guideline settingsMedicationItemGuideline;

  @NonNull
  public final ImageView settingsMedicationItemIcon;

  @NonNull
  public final TextView settingsMedicationItemSubtitle;

  @NonNull
  public final Guideline settingsMedicationItemTimeGuideline;

  @NonNull
  public final TextView settingsMedicationItemTitle;

  private ViewSettingsMedicationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout settingsMedicationItemContainer,
      @NonNull Guideline settingsMedicationItemGuideline,
      @NonNull ImageView settingsMedicationItemIcon,
      @NonNull TextView settingsMedicationItemSubtitle,
      @NonNull Guideline settingsMedicationItemTimeGuideline,
      @NonNull TextView settingsMedicationItemTitle) {
    this.rootView = rootView;
    this.settingsMedicationItemContainer = settingsMedicationItemContainer;
    this.settingsMedicationItemGuideline = settingsMedicationItemGuideline;
    this.settingsMedicationItemIcon = settingsMedicationItemIcon;
    this.settingsMedicationItemSubtitle = settingsMedicationItemSubtitle;
    this.settingsMedicationItemTimeGuideline = settingsMedicationItemTimeGuideline;
    this.settingsMedicationItemTitle = settingsMedicationItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsMedicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller can add getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsMedicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root, not the parent; addView does the
    // attaching afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_settings_medication_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsMedicationItemBinding bind(@NonNull View rootView) {
    // Cast before any child lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException ahead of the missing-view check.
    ConstraintLayout settingsMedicationItemContainer = (ConstraintLayout) rootView;

    // Records the id of each lookup as it runs, so the exception names the first missing view;
    // with the icon and title both absent, the icon id is reported because it is searched first.
    int id;
    missingId: {
      id = R.id.settings_medication_item_guideline;
      Guideline settingsMedicationItemGuideline = ViewBindings.findChildViewById(rootView, id);
      if (settingsMedicationItemGuideline == null) {
        break missingId;
      }

      id = R.id.settings_medication_item_icon;
      ImageView settingsMedicationItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsMedicationItemIcon == null) {
        break missingId;
      }

      id = R.id.settings_medication_item_subtitle;
      TextView settingsMedicationItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsMedicationItemSubtitle == null) {
        break missingId;
      }

      id = R.id.settings_medication_item_time_guideline;
      Guideline settingsMedicationItemTimeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (settingsMedicationItemTimeGuideline == null) {
        break missingId;
      }

      id = R.id.settings_medication_item_title;
      TextView settingsMedicationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsMedicationItemTitle == null) {
        break missingId;
      }

      return new ViewSettingsMedicationItemBinding((ConstraintLayout) rootView,
          settingsMedicationItemContainer, settingsMedicationItemGuideline,
          settingsMedicationItemIcon, settingsMedicationItemSubtitle,
          settingsMedicationItemTimeGuideline, settingsMedicationItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
