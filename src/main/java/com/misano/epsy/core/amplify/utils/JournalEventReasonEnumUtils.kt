/*
 * Turns each journal event reason into text a user can read. Every named constant resolves to its
 * own localized string through the given Context. Any constant not named in the branches falls
 * back to a name-based display string built by AmplifyModelsUtils, so the function always returns
 * text rather than failing. Results are looked up on each call and not stored, so callers get text
 * in the language of the Context they pass at that moment.
 */
package com.misano.epsy.core.amplify.utils

import android.content.Context
import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum
import com.misano.epsy.core.amplify.AmplifyModelsUtils
import com.misano.epsy.core.strings.R

/**
 * The string ids come from the shared core strings module's R class. Context.getString resolves
 * them against that Context's current configuration, so a Context with a different locale yields
 * different text for the same constant. The else branch after the last entry handles constants
 * without a named branch by running the raw enum name through getEnumDisplayName inside a with
 * block on AmplifyModelsUtils, which brings that extension into scope. Adding a branch here for a
 * constant overrides that fallback with a localized resource.
 */
fun JournalEventReasonEnum.getDisplayName(context: Context): String = when (this) {
    JournalEventReasonEnum.RESCUE_MED -> context.getString(R.string.journal_event_reason_rescue_med)
    JournalEventReasonEnum.PHYSICAL_PAIN -> context.getString(R.string.journal_event_reason_physical_pain)
    JournalEventReasonEnum.INJURY -> context.getString(R.string.journal_event_reason_injury)
    JournalEventReasonEnum.MENSTRUATION -> context.getString(R.string.journal_event_reason_menstruation)
    JournalEventReasonEnum.BAD_SLEEP -> context.getString(R.string.journal_event_reason_bad_sleep)
    JournalEventReasonEnum.ILLNESS -> context.getString(R.string.journal_event_reason_illness)
    JournalEventReasonEnum.DRIVING -> context.getString(R.string.journal_event_reason_driving)
    JournalEventReasonEnum.EXERCISE -> context.getString(R.string.journal_event_reason_exercise)
    JournalEventReasonEnum.SOCIALIZING -> context.getString(R.string.journal_event_reason_socializing)
    JournalEventReasonEnum.TRAVELING -> context.getString(R.string.journal_event_reason_traveling)
    JournalEventReasonEnum.WORKING -> context.getString(R.string.journal_event_reason_working)
    JournalEventReasonEnum.HOLIDAY -> context.getString(R.string.journal_event_reason_holiday)
    JournalEventReasonEnum.ALLERGY -> context.getString(R.string.journal_event_reason_allergy)
    JournalEventReasonEnum.ALCOHOL -> context.getString(R.string.journal_event_reason_alcohol)
    JournalEventReasonEnum.DEHYDRATION -> context.getString(R.string.journal_event_reason_dehydration)
    JournalEventReasonEnum.JUNK_FOOD -> context.getString(R.string.journal_event_reason_junk_food)
    JournalEventReasonEnum.HEALTHY_FOOD -> context.getString(R.string.journal_event_reason_healthy_food)
    JournalEventReasonEnum.SKIPPED_MEAL -> context.getString(R.string.journal_event_reason_skipped_meal)
    JournalEventReasonEnum.SODA_POP -> context.getString(R.string.journal_event_reason_soda_pop)
    JournalEventReasonEnum.CAFFEINE -> context.getString(R.string.journal_event_reason_caffeine)
    JournalEventReasonEnum.KETO_DIET -> context.getString(R.string.journal_event_reason_keto_diet)
    JournalEventReasonEnum.SURGERY -> context.getString(R.string.journal_event_reason_surgery)
    JournalEventReasonEnum.EMERGENCY_ROOM -> context.getString(R.string.journal_event_reason_emergency_room)
    JournalEventReasonEnum.FAMILY -> context.getString(R.string.journal_event_reason_family)
    JournalEventReasonEnum.GAMING -> context.getString(R.string.journal_event_reason_gaming)
    JournalEventReasonEnum.MOVIES -> context.getString(R.string.journal_event_reason_movies)
    JournalEventReasonEnum.READING -> context.getString(R.string.journal_event_reason_reading)
    JournalEventReasonEnum.CLEANING -> context.getString(R.string.journal_event_reason_cleaning)
    JournalEventReasonEnum.SHOPPING -> context.getString(R.string.journal_event_reason_shopping)
    JournalEventReasonEnum.PARTY -> context.getString(R.string.journal_event_reason_party)
    JournalEventReasonEnum.RELATIONSHIP -> context.getString(R.string.journal_event_reason_relationship)
    JournalEventReasonEnum.EATING -> context.getString(R.string.journal_event_reason_eating)
    JournalEventReasonEnum.MIGRAINE -> context.getString(R.string.journal_event_reason_migraine)
    JournalEventReasonEnum.GOOD_SLEEP -> context.getString(R.string.journal_event_reason_good_sleep)
    JournalEventReasonEnum.WATER -> context.getString(R.string.journal_event_reason_water)
    JournalEventReasonEnum.BREAKFAST -> context.getString(R.string.journal_event_reason_breakfast)
    JournalEventReasonEnum.LUNCH -> context.getString(R.string.journal_event_reason_lunch)
    JournalEventReasonEnum.DINNER -> context.getString(R.string.journal_event_reason_dinner)
    JournalEventReasonEnum.WALKING -> context.getString(R.string.journal_event_reason_walking)
    JournalEventReasonEnum.RUNNING -> context.getString(R.string.journal_event_reason_running)
    JournalEventReasonEnum.GARDENING -> context.getString(R.string.journal_event_reason_gardening)
    JournalEventReasonEnum.SWIMMING -> context.getString(R.string.journal_event_reason_swimming)
    JournalEventReasonEnum.TV -> context.getString(R.string.journal_event_reason_tv)
    JournalEventReasonEnum.SCHOOL -> context.getString(R.string.journal_event_reason_school)
    JournalEventReasonEnum.COLLEGE -> context.getString(R.string.journal_event_reason_college)
    JournalEventReasonEnum.WORSHIP -> context.getString(R.string.journal_event_reason_worship)
    JournalEventReasonEnum.FEVER -> context.getString(R.string.journal_event_reason_fever)
    JournalEventReasonEnum.DR_APPOINTMENT -> context.getString(R.string.journal_event_reason_dr_appointment)
    // The two potential-event reasons have their own resources like the rest and do not go through
    // the name-based fallback.
    JournalEventReasonEnum.POTENTIAL_SEIZURE -> context.getString(R.string.journal_event_reason_potential_seizure)
    JournalEventReasonEnum.POTENTIAL_AURA -> context.getString(R.string.journal_event_reason_potential_aura)
    // OTHER has a dedicated resource, so it is shown as localized text rather than as the
    // formatted enum name the else branch would produce.
    JournalEventReasonEnum.OTHER -> context.getString(R.string.journal_event_reason_other)
    else -> with(AmplifyModelsUtils) { name.getEnumDisplayName() }
}
