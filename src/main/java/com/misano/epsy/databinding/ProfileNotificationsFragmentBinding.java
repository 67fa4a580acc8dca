/*
 * Collects the twelve required child views of the profile_notifications_fragment layout into final
 * fields behind a CoordinatorLayout root. The inflate overloads produce the view tree and delegate
 * to bind. Bind checks each id in turn and throws naming the first one not found, or builds the
 * binding once all are present.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ProfileNotificationsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView backTitle;

  @NonNull
  public final ConstraintLayout backdrop;

  @NonNull
  public final TextView fragmentSettingsMedResetTitle;

  @NonNull
  public final TextView fragmentSettingsSoundTitle;

  @NonNull
  public final ConstraintLayout medReset;

  @NonNull
  public final Button medResetButton;

  @NonNull
  public final TextView medResetDisplay;

  @NonNull
  public final ConstraintLayout medSound;

  @NonNull
  public final LinearLayout notificationsRoot;

  @NonNull
  public final TextView soundDisplay;

  /**
   * SwitchMaterial is a CompoundButton, so its checked state and change listeners are reached
   * through this field.
   */
  @NonNull
  public final SwitchMaterial soundSwitch;

  /**
   * Reached only from bind. Five TextView and three ConstraintLayout parameters share types, so
   * their order here and in bind's return must agree; a mismatch still compiles and could, for
   * instance, bind soundDisplay to medResetDisplay's view.
   */
  private ProfileNotificationsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView back, @NonNull TextView backTitle, @NonNull ConstraintLayout backdrop,
      @NonNull TextView fragmentSettingsMedResetTitle,
      @NonNull TextView fragmentSettingsSoundTitle, @NonNull ConstraintLayout medReset,
      @NonNull Button medResetButton, @NonNull TextView medResetDisplay,
      @NonNull ConstraintLayout medSound, @NonNull LinearLayout notificationsRoot,
      @NonNull TextView soundDisplay, @NonNull SwitchMaterial soundSwitch) {
    this.rootView = rootView;
    this.back = back;
    this.backTitle = backTitle;
    this.backdrop = backdrop;
    this.fragmentSettingsMedResetTitle = fragmentSettingsMedResetTitle;
    this.fragmentSettingsSoundTitle = fragmentSettingsSoundTitle;
    this.medReset = medReset;
    this.medResetButton = medResetButton;
    this.medResetDisplay = medResetDisplay;
    this.medSound = medSound;
    this.notificationsRoot = notificationsRoot;
    this.soundDisplay = soundDisplay;
    this.soundSwitch = soundSwitch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root returned is not in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the inflater's return value as the layout root, which bind
    // requires, rather than the parent; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.profile_notifications_fragment, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileNotificationsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The only normal exit from this labeled block is the return statement, so falling out of it
    // happens only through break.
    missingId: {
      // Writing id before the lookup keeps the failing id available after a break. The order fixes
      // which view is named: with both med_reset and sound_switch missing, med_reset is reported.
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

      id = R.id.backdrop;
      ConstraintLayout backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.fragment_settings_med_reset_title;
      TextView fragmentSettingsMedResetTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsMedResetTitle == null) {
        break missingId;
      }

      id = R.id.fragment_settings_sound_title;
      TextView fragmentSettingsSoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsSoundTitle == null) {
        break missingId;
      }

      id = R.id.med_reset;
      ConstraintLayout medReset = ViewBindings.findChildViewById(rootView, id);
      if (medReset == null) {
        break missingId;
      }

      id = R.id.med_reset_button;
      Button medResetButton = ViewBindings.findChildViewById(rootView, id);
      if (medResetButton == null) {
        break missingId;
      }

      id = R.id.med_reset_display;
      TextView medResetDisplay = ViewBindings.findChildViewById(rootView, id);
      if (medResetDisplay == null) {
        break missingId;
      }

      id = R.id.med_sound;
      ConstraintLayout medSound = ViewBindings.findChildViewById(rootView, id);
      if (medSound == null) {
        break missingId;
      }

      id = R.id.notifications_root;
      LinearLayout notificationsRoot = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRoot == null) {
        break missingId;
      }

      id = R.id.sound_display;
      TextView soundDisplay = ViewBindings.findChildViewById(rootView, id);
      if (soundDisplay == null) {
        break missingId;
      }

      id = R.id.sound_switch;
      SwitchMaterial soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast, otherwise ClassCastException is thrown
      // once every child has been found.
      return new ProfileNotificationsFragmentBinding((CoordinatorLayout) rootView, back, backTitle,
          backdrop, fragmentSettingsMedResetTitle, fragmentSettingsSoundTitle, medReset,
          medResetButton, medResetDisplay, medSound, notificationsRoot, soundDisplay, soundSwitch);
    }
    // getResourceName gives the full name, for example one ending in id/sound_switch, which the
    // message then carries. This local and the label share a name without conflict because labels
    // live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates unchecked through bind and both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
