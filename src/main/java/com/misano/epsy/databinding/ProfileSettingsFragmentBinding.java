/*
 * Gives typed access to the views of the profile settings screen layout. Either inflate method
 * builds the view tree from R.layout.profile_settings_fragment and passes its root to bind. bind
 * looks up each required view by ID beneath that root and, only once every lookup has succeeded,
 * builds an immutable holder through the private constructor. If any ID is not found, bind stops
 * at the first gap and throws a NullPointerException naming that ID, so a partially filled binding
 * is never returned. getRoot hands back the CoordinatorLayout at the top of the tree.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds one final reference per looked-up view, plus the root. Every field is final and set once
 * in the constructor, so a binding always describes the single view tree it was bound to. A fresh
 * inflation or a different root needs a new binding from inflate or bind.
 */
public final class ProfileSettingsFragmentBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot. It is the exact View passed to bind, cast to
   * CoordinatorLayout, so the layout's top element must be of that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView backTitle;

  @NonNull
  public final ConstraintLayout brightColors;

  @NonNull
  public final ImageView brightColorsIcon;

  /**
   * Declared as SwitchMaterial, while settingsTesterSwitch below is a SwitchCompat; each declared
   * class must match the widget class used for that ID in the layout.
   */
  @NonNull
  public final SwitchMaterial brightColorsSwitch;

  @NonNull
  public final TextView brightColorsText;

  @NonNull
  public final ImageView buildIcon;

  @NonNull
  public final ImageView contactSupportIcon;

  @NonNull
  public final TextView contactSupportText;

  @NonNull
  public final ConstraintLayout exportData;

  @NonNull
  public final ImageView exportIcon;

  @NonNull
  public final TextView exportText;

  @NonNull
  public final ImageView faqIcon;

  @NonNull
  public final TextView faqText;

  @NonNull
  public final ImageView featureRequestIcon;

  @NonNull
  public final TextView featureRequestText;

  @NonNull
  public final ImageView fitIcon;

  @NonNull
  public final TextView fitText;

  @NonNull
  public final ConstraintLayout fragmentProfileBackdrop;

  @NonNull
  public final ConstraintLayout fragmentProfileSettingsTestersOptIn;

  @NonNull
  public final TextView fragmentProfileSettingsTestersSubtitle;

  @NonNull
  public final TextView fragmentProfileSettingsTestersTitle;

  @NonNull
  public final ConstraintLayout healthConnect;

  @NonNull
  public final ConstraintLayout helplines;

  @NonNull
  public final ImageView helplinesIcon;

  @NonNull
  public final TextView helplinesText;

  /**
   * The only field of type Button; the settings entries other than the switch and the version text
   * are held as ConstraintLayout.
   */
  @NonNull
  public final Button logout;

  @NonNull
  public final ConstraintLayout notifications;

  @NonNull
  public final ImageView notificationsIcon;

  @NonNull
  public final TextView notificationsText;

  /**
   * Found by ID beneath the root, so it is a descendant of the CoordinatorLayout and never the
   * root itself.
   */
  @NonNull
  public final LinearLayout profileRoot;

  @NonNull
  public final NestedScrollView profileSettings;

  @NonNull
  public final ConstraintLayout settingsContactSupport;

  @NonNull
  public final ConstraintLayout settingsDeleteAccount;

  @NonNull
  public final ConstraintLayout settingsFaq;

  @NonNull
  public final ConstraintLayout settingsFeatureRequest;

  @NonNull
  public final ConstraintLayout settingsPrivacy;

  @NonNull
  public final ConstraintLayout settingsTerms;

  @NonNull
  public final SwitchCompat settingsTesterSwitch;

  @NonNull
  public final TextView settingsVersion;

  private ProfileSettingsFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull TextView backTitle, @NonNull ConstraintLayout brightColors,
      @NonNull ImageView brightColorsIcon, @NonNull SwitchMaterial brightColorsSwitch,
      @NonNull TextView brightColorsText, @NonNull ImageView buildIcon,
      @NonNull ImageView contactSupportIcon, @NonNull TextView contactSupportText,
      @NonNull ConstraintLayout exportData, @NonNull ImageView exportIcon,
      @NonNull TextView exportText, @NonNull ImageView faqIcon, @NonNull TextView faqText,
      @NonNull ImageView featureRequestIcon, @NonNull TextView featureRequestText,
      @NonNull ImageView fitIcon, @NonNull TextView fitText,
      @NonNull ConstraintLayout fragmentProfileBackdrop,
      @NonNull ConstraintLayout fragmentProfileSettingsTestersOptIn,
      @NonNull TextView fragmentProfileSettingsTestersSubtitle,
      @NonNull TextView fragmentProfileSettingsTestersTitle,
      @NonNull ConstraintLayout healthConnect, @NonNull ConstraintLayout helplines,
      @NonNull ImageView helplinesIcon, @NonNull TextView helplinesText, @NonNull Button logout,
      @NonNull ConstraintLayout notifications, @NonNull ImageView notificationsIcon,
      @NonNull TextView notificationsText, @NonNull LinearLayout profileRoot,
      @NonNull NestedScrollView profileSettings,
      @NonNull ConstraintLayout settingsContactSupport,
      @NonNull ConstraintLayout settingsDeleteAccount, @NonNull ConstraintLayout settingsFaq,
      @NonNull ConstraintLayout settingsFeatureRequest, @NonNull ConstraintLayout settingsPrivacy,
      @NonNull ConstraintLayout settingsTerms, @NonNull SwitchCompat settingsTesterSwitch,
      @NonNull TextView settingsVersion) {
    this.rootView = rootView;
    this.back = back;
    this.backTitle = backTitle;
    this.brightColors = brightColors;
    this.brightColorsIcon = brightColorsIcon;
    this.brightColorsSwitch = brightColorsSwitch;
    this.brightColorsText = brightColorsText;
    this.buildIcon = buildIcon;
    this.contactSupportIcon = contactSupportIcon;
    this.contactSupportText = contactSupportText;
    this.exportData = exportData;
    this.exportIcon = exportIcon;
    this.exportText = exportText;
    this.faqIcon = faqIcon;
    this.faqText = faqText;
    this.featureRequestIcon = featureRequestIcon;
    this.featureRequestText = featureRequestText;
    this.fitIcon = fitIcon;
    this.fitText = fitText;
    this.fragmentProfileBackdrop = fragmentProfileBackdrop;
    this.fragmentProfileSettingsTestersOptIn = fragmentProfileSettingsTestersOptIn;
    this.fragmentProfileSettingsTestersSubtitle = fragmentProfileSettingsTestersSubtitle;
    this.fragmentProfileSettingsTestersTitle = fragmentProfileSettingsTestersTitle;
    this.healthConnect = healthConnect;
    this.helplines = helplines;
    this.helplinesIcon = helplinesIcon;
    this.helplinesText = helplinesText;
    this.logout = logout;
    this.notifications = notifications;
    this.notificationsIcon = notificationsIcon;
    this.notificationsText = notificationsText;
    this.profileRoot = profileRoot;
    this.profileSettings = profileSettings;
    this.settingsContactSupport = settingsContactSupport;
    this.settingsDeleteAccount = settingsDeleteAccount;
    this.settingsFaq = settingsFaq;
    this.settingsFeatureRequest = settingsFeatureRequest;
    this.settingsPrivacy = settingsPrivacy;
    this.settingsTerms = settingsTerms;
    this.settingsTesterSwitch = settingsTesterSwitch;
    this.settingsVersion = settingsVersion;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers get the
   * concrete root class without a cast; it returns the same object on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The root's layout_
   * attributes are therefore not turned into LayoutParams by the inflater.
   */
  @NonNull
  public static ProfileSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutInflater can build the root's LayoutParams from its layout_
    // attributes, but always with attach set to false. Attaching is done explicitly below, so the
    // returned root is the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.profile_settings_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The view is added before bind runs, so if bind then throws for a missing ID, the
    // root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingsFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed and can be turned into a name below.
    int id;
    // Every path out of this block other than the final return is a break, so reaching the code
    // after it means exactly one lookup has just returned null.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // ID. The root view itself is not a candidate, which is why the root is taken by cast
      // instead.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_title;
      TextView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = R.id.bright_colors;
      ConstraintLayout brightColors = ViewBindings.findChildViewById(rootView, id);
      if (brightColors == null) {
        break missingId;
      }

      id = R.id.bright_colors_icon;
      ImageView brightColorsIcon = ViewBindings.findChildViewById(rootView, id);
      if (brightColorsIcon == null) {
        break missingId;
      }

      id = R.id.bright_colors_switch;
      // The lookup is generic, so the result is cast to the variable's declared type on
      // assignment. A view with this ID that is not a SwitchMaterial throws ClassCastException
      // here instead of reaching the null check. The same holds for every lookup in this method.
      SwitchMaterial brightColorsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (brightColorsSwitch == null) {
        break missingId;
      }

      id = R.id.bright_colors_text;
      TextView brightColorsText = ViewBindings.findChildViewById(rootView, id);
      if (brightColorsText == null) {
        break missingId;
      }

      id = R.id.build_icon;
      ImageView buildIcon = ViewBindings.findChildViewById(rootView, id);
      if (buildIcon == null) {
        break missingId;
      }

      id = R.id.contact_support_icon;
      ImageView contactSupportIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportIcon == null) {
        break missingId;
      }

      id = R.id.contact_support_text;
      TextView contactSupportText = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportText == null) {
        break missingId;
      }

      id = R.id.export_data;
      ConstraintLayout exportData = ViewBindings.findChildViewById(rootView, id);
      if (exportData == null) {
        break missingId;
      }

      id = R.id.export_icon;
      ImageView exportIcon = ViewBindings.findChildViewById(rootView, id);
      if (exportIcon == null) {
        break missingId;
      }

      id = R.id.export_text;
      TextView exportText = ViewBindings.findChildViewById(rootView, id);
      if (exportText == null) {
        break missingId;
      }

      id = R.id.faq_icon;
      ImageView faqIcon = ViewBindings.findChildViewById(rootView, id);
      if (faqIcon == null) {
        break missingId;
      }

      id = R.id.faq_text;
      TextView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.feature_request_icon;
      ImageView featureRequestIcon = ViewBindings.findChildViewById(rootView, id);
      if (featureRequestIcon == null) {
        break missingId;
      }

      id = R.id.feature_request_text;
      TextView featureRequestText = ViewBindings.findChildViewById(rootView, id);
      if (featureRequestText == null) {
        break missingId;
      }

      id = R.id.fit_icon;
      ImageView fitIcon = ViewBindings.findChildViewById(rootView, id);
      if (fitIcon == null) {
        break missingId;
      }

      id = R.id.fit_text;
      TextView fitText = ViewBindings.findChildViewById(rootView, id);
      if (fitText == null) {
        break missingId;
      }

      id = R.id.fragment_profile_backdrop;
      ConstraintLayout fragmentProfileBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileBackdrop == null) {
        break missingId;
      }

      id = R.id.fragment_profile_settings_testers_opt_in;
      ConstraintLayout fragmentProfileSettingsTestersOptIn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileSettingsTestersOptIn == null) {
        break missingId;
      }

      id = R.id.fragment_profile_settings_testers_subtitle;
      TextView fragmentProfileSettingsTestersSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileSettingsTestersSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_profile_settings_testers_title;
      TextView fragmentProfileSettingsTestersTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileSettingsTestersTitle == null) {
        break missingId;
      }

      id = R.id.health_connect;
      ConstraintLayout healthConnect = ViewBindings.findChildViewById(rootView, id);
      if (healthConnect == null) {
        break missingId;
      }

      id = R.id.helplines;
      ConstraintLayout helplines = ViewBindings.findChildViewById(rootView, id);
      if (helplines == null) {
        break missingId;
      }

      id = R.id.helplines_icon;
      ImageView helplinesIcon = ViewBindings.findChildViewById(rootView, id);
      if (helplinesIcon == null) {
        break missingId;
      }

      id = R.id.helplines_text;
      TextView helplinesText = ViewBindings.findChildViewById(rootView, id);
      if (helplinesText == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.notifications;
      ConstraintLayout notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.notifications_icon;
      ImageView notificationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsIcon == null) {
        break missingId;
      }

      id = R.id.notifications_text;
      TextView notificationsText = ViewBindings.findChildViewById(rootView, id);
      if (notificationsText == null) {
        break missingId;
      }

      id = R.id.profile_root;
      LinearLayout profileRoot = ViewBindings.findChildViewById(rootView, id);
      if (profileRoot == null) {
        break missingId;
      }

      id = R.id.profile_settings;
      NestedScrollView profileSettings = ViewBindings.findChildViewById(rootView, id);
      if (profileSettings == null) {
        break missingId;
      }

      id = R.id.settings_contact_support;
      ConstraintLayout settingsContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (settingsContactSupport == null) {
        break missingId;
      }

      id = R.id.settings_delete_account;
      ConstraintLayout settingsDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingsDeleteAccount == null) {
        break missingId;
      }

      id = R.id.settings_faq;
      ConstraintLayout settingsFaq = ViewBindings.findChildViewById(rootView, id);
      if (settingsFaq == null) {
        break missingId;
      }

      id = R.id.settings_feature_request;
      ConstraintLayout settingsFeatureRequest = ViewBindings.findChildViewById(rootView, id);
      if (settingsFeatureRequest == null) {
        break missingId;
      }

      id = R.id.settings_privacy;
      ConstraintLayout settingsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivacy == null) {
        break missingId;
      }

      id = R.id.settings_terms;
      ConstraintLayout settingsTerms = ViewBindings.findChildViewById(rootView, id);
      if (settingsTerms == null) {
        break missingId;
      }

      // Typed as SwitchCompat. A SwitchMaterial with this ID would still be accepted, since that
      // class extends SwitchCompat, but a SwitchMaterial-typed variable would not accept a plain
      // SwitchCompat.
      id = R.id.settings_tester_switch;
      SwitchCompat settingsTesterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsTesterSwitch == null) {
        break missingId;
      }

      id = R.id.settings_version;
      TextView settingsVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersion == null) {
        break missingId;
      }

      // The root cast comes only after all lookups succeed. A root that is not a CoordinatorLayout
      // therefore raises ClassCastException rather than the missing-view exception, and only when
      // every ID was found.
      return new ProfileSettingsFragmentBinding((CoordinatorLayout) rootView, back, backTitle,
          brightColors, brightColorsIcon, brightColorsSwitch, brightColorsText, buildIcon,
          contactSupportIcon, contactSupportText, exportData, exportIcon, exportText, faqIcon,
          faqText, featureRequestIcon, featureRequestText, fitIcon, fitText,
          fragmentProfileBackdrop, fragmentProfileSettingsTestersOptIn,
          fragmentProfileSettingsTestersSubtitle, fragmentProfileSettingsTestersTitle, healthConnect,
          helplines, helplinesIcon, helplinesText, logout, notifications, notificationsIcon,
          notificationsText, profileRoot, profileSettings, settingsContactSupport,
          settingsDeleteAccount, settingsFaq, settingsFeatureRequest, settingsPrivacy, settingsTerms,
          settingsTesterSwitch, settingsVersion);
    }
    // Converts the failed int ID back to its full resource name, of the form package:id/entry, so
    // the message shows, for instance, id/back rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the method's @NonNull result true. A layout missing
    // a required view fails at bind time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
