/*
 * Binds the fragment_connection layout to typed, final references for its twenty-six required
 * child views and its CoordinatorLayout root. Either inflate overload inflates the layout and
 * hands the new root to bind. bind is the only code that calls the private constructor. It looks
 * up each child by resource ID and either returns a complete object or throws, so a caller never
 * holds an instance with a null field. Nothing beyond these references is kept: inflate builds a
 * new view tree on each call, and bind builds a new wrapper around whatever tree it is given.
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

public final class FragmentConnectionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as CoordinatorLayout because bind casts the
   * given view to that type before storing it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is assigned once, in the constructor, from the lookups in bind. Field names
   * are the layout IDs in camel case, so divider_2 becomes divider2 and
   * fragment_settings_dob_title becomes fragmentSettingsDobTitle.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout changeDob;

  @NonNull
  public final ConstraintLayout changeEmail;

  @NonNull
  public final ConstraintLayout changeGender;

  @NonNull
  public final ConstraintLayout changeName;

  @NonNull
  public final ConstraintLayout changePhone;

  /**
   * The five dividers are bound as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final TextView dobDisplay;

  @NonNull
  public final TextView emailDisplay;

  @NonNull
  public final ConstraintLayout fragmentProfileBackdrop;

  @NonNull
  public final TextView fragmentSettingsDobTitle;

  @NonNull
  public final TextView fragmentSettingsEmailTitle;

  @NonNull
  public final TextView fragmentSettingsGenderTitle;

  @NonNull
  public final TextView fragmentSettingsNameTitle;

  @NonNull
  public final ImageView fragmentSettingsNextEmail;

  @NonNull
  public final TextView fragmentSettingsPhoneTitle;

  @NonNull
  public final TextView genderDisplay;

  @NonNull
  public final NestedScrollView layerProfileDetails;

  @NonNull
  public final TextView nameDisplay;

  @NonNull
  public final TextView phoneDisplay;

  @NonNull
  public final LinearLayout profileRoot;

  @NonNull
  public final TextView title;

  /**
   * Only bind reaches this constructor, and only after every lookup has succeeded. It stores the
   * references and checks nothing itself.
   */
  private FragmentConnectionBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout changeDob, @NonNull ConstraintLayout changeEmail,
      @NonNull ConstraintLayout changeGender, @NonNull ConstraintLayout changeName,
      @NonNull ConstraintLayout changePhone, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull TextView dobDisplay, @NonNull TextView emailDisplay,
      @NonNull ConstraintLayout fragmentProfileBackdrop, @NonNull TextView fragmentSettingsDobTitle,
      @NonNull TextView fragmentSettingsEmailTitle, @NonNull TextView fragmentSettingsGenderTitle,
      @NonNull TextView fragmentSettingsNameTitle, @NonNull ImageView fragmentSettingsNextEmail,
      @NonNull TextView fragmentSettingsPhoneTitle, @NonNull TextView genderDisplay,
      @NonNull NestedScrollView layerProfileDetails, @NonNull TextView nameDisplay,
      @NonNull TextView phoneDisplay, @NonNull LinearLayout profileRoot, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.changeDob = changeDob;
    this.changeEmail = changeEmail;
    this.changeGender = changeGender;
    this.changeName = changeName;
    this.changePhone = changePhone;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.dobDisplay = dobDisplay;
    this.emailDisplay = emailDisplay;
    this.fragmentProfileBackdrop = fragmentProfileBackdrop;
    this.fragmentSettingsDobTitle = fragmentSettingsDobTitle;
    this.fragmentSettingsEmailTitle = fragmentSettingsEmailTitle;
    this.fragmentSettingsGenderTitle = fragmentSettingsGenderTitle;
    this.fragmentSettingsNameTitle = fragmentSettingsNameTitle;
    this.fragmentSettingsNextEmail = fragmentSettingsNextEmail;
    this.fragmentSettingsPhoneTitle = fragmentSettingsPhoneTitle;
    this.genderDisplay = genderDisplay;
    this.layerProfileDetails = layerProfileDetails;
    this.nameDisplay = nameDisplay;
    this.phoneDisplay = phoneDisplay;
    this.profileRoot = profileRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the very view object that bind received, which is the top of the tree that every
    // other field lives in.
    return rootView;
  }

  @NonNull
  public static FragmentConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root is returned detached, and the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate with attachment off, so LayoutInflater can use the parent to
    // build the root's layout params while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_connection, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent. With attachToParent true and parent null, this call
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so a layout lacking a
    // required ID fails here with the exception built at the end of bind.
    return bind(root);
  }

  /**
   * Fails on the first absent child rather than returning a partial binding. For the first check
   * the message reads "Missing required view with ID: com.misano.epsy:id/back".
   */
  @NonNull
  public static FragmentConnectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed check breaks out of this labeled block and skips the return. id still holds the ID
    // that was just tried, so the code after the block names exactly that view.
    missingId: {
      // Checks run in field order. If both back and title were absent, back is the one reported,
      // because its check comes first.
      id = R.id.back;
      // findChildViewById searches below rootView and returns null when no descendant has the ID.
      // A view that has the right ID but is not an ImageView fails with ClassCastException at this
      // assignment instead.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.change_dob;
      ConstraintLayout changeDob = ViewBindings.findChildViewById(rootView, id);
      if (changeDob == null) {
        break missingId;
      }

      id = R.id.change_email;
      ConstraintLayout changeEmail = ViewBindings.findChildViewById(rootView, id);
      if (changeEmail == null) {
        break missingId;
      }

      id = R.id.change_gender;
      ConstraintLayout changeGender = ViewBindings.findChildViewById(rootView, id);
      if (changeGender == null) {
        break missingId;
      }

      id = R.id.change_name;
      ConstraintLayout changeName = ViewBindings.findChildViewById(rootView, id);
      if (changeName == null) {
        break missingId;
      }

      id = R.id.change_phone;
      ConstraintLayout changePhone = ViewBindings.findChildViewById(rootView, id);
      if (changePhone == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider_5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider_6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.dob_display;
      TextView dobDisplay = ViewBindings.findChildViewById(rootView, id);
      if (dobDisplay == null) {
        break missingId;
      }

      id = R.id.email_display;
      TextView emailDisplay = ViewBindings.findChildViewById(rootView, id);
      if (emailDisplay == null) {
        break missingId;
      }

      id = R.id.fragment_profile_backdrop;
      ConstraintLayout fragmentProfileBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileBackdrop == null) {
        break missingId;
      }

      id = R.id.fragment_settings_dob_title;
      TextView fragmentSettingsDobTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsDobTitle == null) {
        break missingId;
      }

      id = R.id.fragment_settings_email_title;
      TextView fragmentSettingsEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsEmailTitle == null) {
        break missingId;
      }

      id = R.id.fragment_settings_gender_title;
      TextView fragmentSettingsGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsGenderTitle == null) {
        break missingId;
      }

      id = R.id.fragment_settings_name_title;
      TextView fragmentSettingsNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsNameTitle == null) {
        break missingId;
      }

      id = R.id.fragment_settings_next_email;
      ImageView fragmentSettingsNextEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsNextEmail == null) {
        break missingId;
      }

      id = R.id.fragment_settings_phone_title;
      TextView fragmentSettingsPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsPhoneTitle == null) {
        break missingId;
      }

      id = R.id.gender_display;
      TextView genderDisplay = ViewBindings.findChildViewById(rootView, id);
      if (genderDisplay == null) {
        break missingId;
      }

      id = R.id.layer_profile_details;
      NestedScrollView layerProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (layerProfileDetails == null) {
        break missingId;
      }

      id = R.id.name_display;
      TextView nameDisplay = ViewBindings.findChildViewById(rootView, id);
      if (nameDisplay == null) {
        break missingId;
      }

      id = R.id.phone_display;
      TextView phoneDisplay = ViewBindings.findChildViewById(rootView, id);
      if (phoneDisplay == null) {
        break missingId;
      }

      id = R.id.profile_root;
      LinearLayout profileRoot = ViewBindings.findChildViewById(rootView, id);
      if (profileRoot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new FragmentConnectionBinding((CoordinatorLayout) rootView, back, changeDob,
          changeEmail, changeGender, changeName, changePhone, divider2, divider3, divider4,
          divider5, divider6, dobDisplay, emailDisplay, fragmentProfileBackdrop,
          fragmentSettingsDobTitle, fragmentSettingsEmailTitle, fragmentSettingsGenderTitle,
          fragmentSettingsNameTitle, fragmentSettingsNextEmail, fragmentSettingsPhoneTitle,
          genderDisplay, layerProfileDetails, nameDisplay, phoneDisplay, profileRoot, title);
    }
    // The code after the block runs only after a break, so id is always one of the IDs tried
    // above. getResourceName turns it into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
