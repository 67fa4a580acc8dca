/*
 * Bundles into one immutable value the callbacks the home tasks screen uses to open other screens
 * and dialogs. Eight fields are no-argument Function0 callbacks. Equality, hashing and toString
 * cover all nine fields in declaration order, so two instances are equal only when each pair of
 * callbacks is equal under that callback's own equals. The class stores the callbacks and never
 * invokes any of them itself.
 */
package com.misano.feature.home.hometasks.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeTasksNavigation {
   /**
    * Each Function0 field is meant to be invoked with no argument and returns Unit.
    */
   public final Function0<Unit> openAddMedicationActivity;
   public final Function0<Unit> openCarers;
   public final Function0<Unit> openHealthConnectSetup;
   public final Function0<Unit> openLogMedsTried;
   public final Function0<Unit> openSplfAppointments;
   public final Function0<Unit> showAddMedicationDialog;
   public final Function0<Unit> showLoggingMenu;
   public final Function0<Unit> showLogMedIntro;
   /**
    * The only field of a different callback type, Function1<Object, Unit> rather than
    * Function0<Unit>.
    */
   public final Function1<Object, Unit> showSkipTaskDialog;

   /**
    * No null checks are made: a null callback is stored as given, and equals and hashCode then
    * throw NullPointerException, while toString prints null.
    */
   public HomeTasksNavigation(Function0<Unit> openAddMedicationActivity, Function0<Unit> openCarers, Function0<Unit> openHealthConnectSetup, Function0<Unit> openLogMedsTried, Function0<Unit> openSplfAppointments, Function0<Unit> showAddMedicationDialog, Function0<Unit> showLoggingMenu, Function0<Unit> showLogMedIntro, Function1<Object, Unit> showSkipTaskDialog) {
      this.openAddMedicationActivity = openAddMedicationActivity;
      this.openCarers = openCarers;
      this.openHealthConnectSetup = openHealthConnectSetup;
      this.openLogMedsTried = openLogMedsTried;
      this.openSplfAppointments = openSplfAppointments;
      this.showAddMedicationDialog = showAddMedicationDialog;
      this.showLoggingMenu = showLoggingMenu;
      this.showLogMedIntro = showLogMedIntro;
      this.showSkipTaskDialog = showSkipTaskDialog;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HomeTasksNavigation)) {
         return false;
      } else {
         HomeTasksNavigation navigation = (HomeTasksNavigation)other;
         // Reuses the parameter variable to hold the other instance's first callback; the checks
         // that follow go field by field and stop at the first mismatch.
         other = navigation.openAddMedicationActivity;
         if (!this.openAddMedicationActivity.equals(other)) {
            return false;
         } else if (!this.openCarers.equals(navigation.openCarers)) {
            return false;
         } else if (!this.openHealthConnectSetup.equals(navigation.openHealthConnectSetup)) {
            return false;
         } else if (!this.openLogMedsTried.equals(navigation.openLogMedsTried)) {
            return false;
         } else if (!this.openSplfAppointments.equals(navigation.openSplfAppointments)) {
            return false;
         } else if (!this.showAddMedicationDialog.equals(navigation.showAddMedicationDialog)) {
            return false;
         } else if (!this.showLoggingMenu.equals(navigation.showLoggingMenu)) {
            return false;
         } else if (!this.showLogMedIntro.equals(navigation.showLogMedIntro)) {
            return false;
         } else {
            return this.showSkipTaskDialog.equals(navigation.showSkipTaskDialog);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds each callback's hash in declaration order with multiplier 31; for example, if every
      // hash is 0 the result is 0, and int overflow just wraps.
      int result = this.openAddMedicationActivity.hashCode() * 31;
      result = (this.openCarers.hashCode() + result) * 31;
      result = (this.openHealthConnectSetup.hashCode() + result) * 31;
      result = (this.openLogMedsTried.hashCode() + result) * 31;
      result = (this.openSplfAppointments.hashCode() + result) * 31;
      result = (this.showAddMedicationDialog.hashCode() + result) * 31;
      result = (this.showLoggingMenu.hashCode() + result) * 31;
      result = (this.showLogMedIntro.hashCode() + result) * 31;
      return this.showSkipTaskDialog.hashCode() + result;
   }

   @Override
   public final String toString() {
      // Gives HomeTasksNavigation(openAddMedicationActivity=..., ..., showSkipTaskDialog=...),
      // with each callback shown through its own toString.
      StringBuilder builder = new StringBuilder("HomeTasksNavigation(openAddMedicationActivity=");
      builder.append(this.openAddMedicationActivity);
      builder.append(", openCarers=");
      builder.append(this.openCarers);
      builder.append(", openHealthConnectSetup=");
      builder.append(this.openHealthConnectSetup);
      builder.append(", openLogMedsTried=");
      builder.append(this.openLogMedsTried);
      builder.append(", openSplfAppointments=");
      builder.append(this.openSplfAppointments);
      builder.append(", showAddMedicationDialog=");
      builder.append(this.showAddMedicationDialog);
      builder.append(", showLoggingMenu=");
      builder.append(this.showLoggingMenu);
      builder.append(", showLogMedIntro=");
      builder.append(this.showLogMedIntro);
      builder.append(", showSkipTaskDialog=");
      builder.append(this.showSkipTaskDialog);
      builder.append(")");
      return builder.toString();
   }
}
