/*
 * Maps each toast kind to the string resource id of its message, read through messageRes, with ids
 * from the core strings module's R class; @StringRes lets lint flag a non-string id passed in.
 */
package com.misano.library.toaster

import androidx.annotation.StringRes
import com.misano.epsy.core.strings.R

/**
 * The kinds of toast the app shows, each with the message it shows.
 */
enum class ToasterType(@StringRes val messageRes: Int) {
    /**
     * Reordering the constants changes ordinal() and the entries order, but each constant's
     * message id stays the same.
     */
    CONFIRM(R.string.toast_confirm),
    CONFIRM_DELETE(R.string.toast_confirm_delete),
    ERROR(R.string.toast_error),
    OFFLINE(R.string.toast_offline),
    ADD_MED_REMINDER_SET(R.string.toast_add_med_reminder_set),
    MED_CREATED(R.string.toast_med_created),
    MED_TAKEN(R.string.toast_med_taken),
    QUESTIONNAIRE(R.string.toast_questionnaire),
    CONTENT_RATED(R.string.toast_content_rated),
    MEDICAL_DEVICE_SAVED(R.string.toast_medical_device_saved),
    TESTER_OPT_IN(R.string.toast_tester_opt_in),
    /**
     * SEIZURE and its convulsive and nonconvulsive forms each point at a separate string.
     */
    SEIZURE(R.string.toast_seizure),
    SEIZURE_CONVULSIVE(R.string.toast_seizure_convulsive),
    SEIZURE_NONCONVULSIVE(R.string.toast_seizure_nonconvulsive),
    AURA(R.string.toast_aura),
    JOURNAL(R.string.toast_journal),
    SIDE_EFFECT(R.string.toast_side_effect),
    SINGLE_MED_DOSE(R.string.toast_single_med_dose),
    SINGLE_MED_DOSE_EMERGENCY(R.string.toast_single_med_dose_emergency),
    SINGLE_DEVICE_DOSE(R.string.toast_single_device_dose),
    NEW_SEIZURE_TYPE_ADDED(R.string.toast_new_seizure_type_added),
    INTERESTS_UPDATED(R.string.toast_interests_updated),
    RECOMMENDATION_NOT_INTERESTED(R.string.toast_recommendation_not_interested),
    DAY_NIGHT_CHANGED(R.string.toast_day_night_changed),
    /**
     * The resource here is toast_data_exported, not a name built from the constant, so look for
     * that name when changing this message.
     */
    DATA_EXPORTED_FROM_AGE_VERIFICATION_FLOW(R.string.toast_data_exported),
    PROGRESS_DATA_SYNC(R.string.toast_progress_data_sync),
    PROGRESS_CLEAR_DATA(R.string.toast_progress_clear_data),
}
