/*
 * Bundles every navigation callback the home screen can fire, plus the tasks screen's navigation,
 * into one immutable value. Callbacks that take no input are Function0, and callbacks that take an
 * argument are Function1<Object, Unit>. HomeContentLambda reads the fields directly and hands them
 * to cards. HomeNavigationAction invokes createNewAppointment, openLearn or
 * tasksNavigation.openAddMedicationActivity according to its id. equals, hashCode and toString
 * cover all sixteen fields, so two instances are equal only when every callback compares equal.
 */
package com.misano.feature.home.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.misano.feature.home.hometasks.ui.HomeTasksNavigation;

public final class HomeNavigation {
    /**
     * HomeNavigationAction id 1 invokes this with null, so the function must accept a null
     * argument.
     */
    public final Function1<Object, Unit> createNewAppointment;
    public final Function0<Unit> createNewAura;
    public final Function0<Unit> createNewDeviceDoses;
    public final Function0<Unit> createNewJournal;
    public final Function0<Unit> createNewMedDose;
    public final Function0<Unit> createNewQuestionnaire;
    public final Function0<Unit> createNewSeizure;
    public final Function0<Unit> createNewSideEffect;
    /**
     * HomeContentLambda passes this as the third argument of AppointmentsView.
     */
    public final Function0<Unit> openAppointments;
    public final Function1<Object, Unit> openArticle;
    public final Function1<Object, Unit> openInsights;
    /**
     * Fallback target of HomeNavigationAction: any id other than 0 or 1 invokes this.
     */
    public final Function0<Unit> openLearn;
    /**
     * HomeContentLambda passes this, together with openInsights, to HomeContent in the insights
     * branch.
     */
    public final Function0<Unit> showLoggingFan;
    public final Function1<Object, Unit> openMedicationLogging;
    public final Function1<Object, Unit> openTimeline;
    /**
     * Not a function itself; HomeNavigationAction id 0 reaches through it to
     * openAddMedicationActivity.
     */
    public final HomeTasksNavigation tasksNavigation;

    /**
     * No null checks are done, so a null argument is stored and only fails later, when equals,
     * hashCode or a caller dereferences it.
     */
    public HomeNavigation(
            Function1<Object, Unit> createNewAppointment, Function0<Unit> createNewAura, Function0<Unit> createNewDeviceDoses,
            Function0<Unit> createNewJournal, Function0<Unit> createNewMedDose, Function0<Unit> createNewQuestionnaire,
            Function0<Unit> createNewSeizure, Function0<Unit> createNewSideEffect, Function0<Unit> openAppointments,
            Function1<Object, Unit> openArticle, Function1<Object, Unit> openInsights, Function0<Unit> openLearn,
            Function0<Unit> showLoggingFan, Function1<Object, Unit> openMedicationLogging, Function1<Object, Unit> openTimeline,
            HomeTasksNavigation tasksNavigation) {
        this.createNewAppointment = createNewAppointment;
        this.createNewAura = createNewAura;
        this.createNewDeviceDoses = createNewDeviceDoses;
        this.createNewJournal = createNewJournal;
        this.createNewMedDose = createNewMedDose;
        this.createNewQuestionnaire = createNewQuestionnaire;
        this.createNewSeizure = createNewSeizure;
        this.createNewSideEffect = createNewSideEffect;
        this.openAppointments = openAppointments;
        this.openArticle = openArticle;
        this.openInsights = openInsights;
        this.openLearn = openLearn;
        this.showLoggingFan = showLoggingFan;
        this.openMedicationLogging = openMedicationLogging;
        this.openTimeline = openTimeline;
        this.tasksNavigation = tasksNavigation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeNavigation)) return false;
        HomeNavigation that = (HomeNavigation) other;
        return this.createNewAppointment.equals(that.createNewAppointment) &&
                this.createNewAura.equals(that.createNewAura) &&
                this.createNewDeviceDoses.equals(that.createNewDeviceDoses) &&
                this.createNewJournal.equals(that.createNewJournal) &&
                this.createNewMedDose.equals(that.createNewMedDose) &&
                this.createNewQuestionnaire.equals(that.createNewQuestionnaire) &&
                this.createNewSeizure.equals(that.createNewSeizure) &&
                this.createNewSideEffect.equals(that.createNewSideEffect) &&
                this.openAppointments.equals(that.openAppointments) &&
                this.openArticle.equals(that.openArticle) &&
                this.openInsights.equals(that.openInsights) &&
                this.openLearn.equals(that.openLearn) &&
                this.showLoggingFan.equals(that.showLoggingFan) &&
                this.openMedicationLogging.equals(that.openMedicationLogging) &&
                this.openTimeline.equals(that.openTimeline) &&
                this.tasksNavigation.equals(that.tasksNavigation);
    }

    @Override
    public final int hashCode() {
        // Folds the sixteen hashes as ((h1*31 + h2)*31 + …)*31 + h16, so h1 is scaled by 31 to the
        // 15th power and int overflow wraps silently. With only two fields hashing to 1 and 2, the
        // same scheme gives 1*31 + 2 = 33. It uses the same fields as equals, so equal instances
        // always hash alike.
        int result = this.createNewAppointment.hashCode() * 31;
        result = (result + this.createNewAura.hashCode()) * 31;
        result = (result + this.createNewDeviceDoses.hashCode()) * 31;
        result = (result + this.createNewJournal.hashCode()) * 31;
        result = (result + this.createNewMedDose.hashCode()) * 31;
        result = (result + this.createNewQuestionnaire.hashCode()) * 31;
        result = (result + this.createNewSeizure.hashCode()) * 31;
        result = (result + this.createNewSideEffect.hashCode()) * 31;
        result = (result + this.openAppointments.hashCode()) * 31;
        result = (result + this.openArticle.hashCode()) * 31;
        result = (result + this.openInsights.hashCode()) * 31;
        result = (result + this.openLearn.hashCode()) * 31;
        result = (result + this.showLoggingFan.hashCode()) * 31;
        result = (result + this.openMedicationLogging.hashCode()) * 31;
        result = (result + this.openTimeline.hashCode()) * 31;
        return result + this.tasksNavigation.hashCode();
    }

    @Override
    public final String toString() {
        // Each callback appears through its own toString, so the output shows whatever those
        // function objects print.
        return "HomeNavigation(createNewAppointment=" + this.createNewAppointment + ", createNewAura=" + this.createNewAura + ", createNewDeviceDoses=" + this.createNewDeviceDoses + ", createNewJournal=" + this.createNewJournal + ", createNewMedDose=" + this.createNewMedDose + ", createNewQuestionnaire=" + this.createNewQuestionnaire + ", createNewSeizure=" + this.createNewSeizure + ", createNewSideEffect=" + this.createNewSideEffect + ", openAppointments=" + this.openAppointments + ", openArticle=" + this.openArticle + ", openInsights=" + this.openInsights + ", openLearn=" + this.openLearn + ", showLoggingFan=" + this.showLoggingFan + ", openMedicationLogging=" + this.openMedicationLogging + ", openTimeline=" + this.openTimeline + ", tasksNavigation=" + this.tasksNavigation + ")";
    }
}
