/*
 * Turns a seizure trigger constant from the Amplify generated model into text for the user. Each
 * constant listed here is read as a localized string through the given Context. Any other constant
 * goes to AmplifyModelsUtils.getEnumDisplayName, called on the constant's name. Because the text
 * comes from Context.getString, it follows the resource configuration of the context passed in,
 * such as its locale.
 */
package com.misano.epsy.core.amplify.utils

import android.content.Context
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import com.misano.epsy.core.amplify.AmplifyModelsUtils
import com.misano.epsy.core.strings.R

/**
 * The Context must be able to resolve resources from the com.misano.epsy.core.strings module. If
 * the locale changes, text fetched earlier may no longer match what this function returns now.
 */
fun SeizureEventTriggerEnum.getDisplayName(context: Context): String {
    // The when is used as an expression, so the branch that matches supplies the return value.
    // Each constant appears in only one branch, so the order of the branches does not change the
    // result.
    return when (this) {
        // Most resource keys follow the pattern seizure_event_trigger_ plus the lowercased
        // constant name, for example ALCOHOL gives seizure_event_trigger_alcohol. The mapping is
        // written out by hand rather than built from the name. If a resource named here is
        // removed, the R.string reference stops compiling, and its branch must be updated.
        SeizureEventTriggerEnum.ALCOHOL -> context.getString(R.string.seizure_event_trigger_alcohol)
        SeizureEventTriggerEnum.MIGRAINE -> context.getString(R.string.seizure_event_trigger_migraine)
        SeizureEventTriggerEnum.CAFFEINE -> context.getString(R.string.seizure_event_trigger_caffeine)
        SeizureEventTriggerEnum.ILLNESS -> context.getString(R.string.seizure_event_trigger_illness)
        SeizureEventTriggerEnum.COLD -> context.getString(R.string.seizure_event_trigger_cold)
        SeizureEventTriggerEnum.STRESS -> context.getString(R.string.seizure_event_trigger_stress)
        SeizureEventTriggerEnum.TIREDNESS -> context.getString(R.string.seizure_event_trigger_tiredness)
        // The weather constants HUMIDITY, SUN, RAIN and WIND each get their own label. So do
        // HOT_WEATHER, SNOW, HAIL, WEATHER and BAROMETRIC_PRESSURE below. None of them falls back
        // on another's text.
        SeizureEventTriggerEnum.HUMIDITY -> context.getString(R.string.seizure_event_trigger_humidity)
        SeizureEventTriggerEnum.SUN -> context.getString(R.string.seizure_event_trigger_sun)
        SeizureEventTriggerEnum.RAIN -> context.getString(R.string.seizure_event_trigger_rain)
        SeizureEventTriggerEnum.WIND -> context.getString(R.string.seizure_event_trigger_wind)
        SeizureEventTriggerEnum.COOKING -> context.getString(R.string.seizure_event_trigger_cooking)
        SeizureEventTriggerEnum.FEVER -> context.getString(R.string.seizure_event_trigger_fever)
        SeizureEventTriggerEnum.HORMONES -> context.getString(R.string.seizure_event_trigger_hormones)
        // MENSTRUATION and its phase constants, OVULATION, LUTEAL_PHASE and THE_FOLLICULAR_PHASE,
        // are separate constants with separate resources. The plain constant does not stand in for
        // the phases.
        SeizureEventTriggerEnum.MENSTRUATION -> context.getString(R.string.seizure_event_trigger_menstruation)
        SeizureEventTriggerEnum.HOT_WEATHER -> context.getString(R.string.seizure_event_trigger_hot_weather)
        SeizureEventTriggerEnum.SLEEP_TIME -> context.getString(R.string.seizure_event_trigger_sleep_time)
        SeizureEventTriggerEnum.SLEEP_DEPRIVATION -> context.getString(R.string.seizure_event_trigger_sleep_deprivation)
        SeizureEventTriggerEnum.HIGH_BLOOD_SUGAR -> context.getString(R.string.seizure_event_trigger_high_blood_sugar)
        SeizureEventTriggerEnum.LOW_BLOOD_SUGAR -> context.getString(R.string.seizure_event_trigger_low_blood_sugar)
        SeizureEventTriggerEnum.DEHYDRATION -> context.getString(R.string.seizure_event_trigger_dehydration)
        SeizureEventTriggerEnum.HOT_FOOD -> context.getString(R.string.seizure_event_trigger_hot_food)
        SeizureEventTriggerEnum.COLD_FOOD -> context.getString(R.string.seizure_event_trigger_cold_food)
        SeizureEventTriggerEnum.EMOTION -> context.getString(R.string.seizure_event_trigger_emotion)
        SeizureEventTriggerEnum.SUGAR -> context.getString(R.string.seizure_event_trigger_sugar)
        SeizureEventTriggerEnum.FLASHING_LIGHT -> context.getString(R.string.seizure_event_trigger_flashing_light)
        SeizureEventTriggerEnum.LUNCH -> context.getString(R.string.seizure_event_trigger_lunch)
        SeizureEventTriggerEnum.EXCITEMENT -> context.getString(R.string.seizure_event_trigger_excitement)
        SeizureEventTriggerEnum.ALLERGIC_REACTION -> context.getString(R.string.seizure_event_trigger_allergic_reaction)
        SeizureEventTriggerEnum.NAP -> context.getString(R.string.seizure_event_trigger_nap)
        SeizureEventTriggerEnum.DINNER -> context.getString(R.string.seizure_event_trigger_dinner)
        SeizureEventTriggerEnum.BREAKFAST -> context.getString(R.string.seizure_event_trigger_breakfast)
        SeizureEventTriggerEnum.WATCHING_TV -> context.getString(R.string.seizure_event_trigger_watching_tv)
        // In the generated model this constant is spelled FULL_MOOD, and its label comes from the
        // full_moon resource. Calling code must use the constant's spelling to reach this branch.
        SeizureEventTriggerEnum.FULL_MOOD -> context.getString(R.string.seizure_event_trigger_full_moon)
        SeizureEventTriggerEnum.NEW_MOON -> context.getString(R.string.seizure_event_trigger_new_moon)
        SeizureEventTriggerEnum.BOREDOM -> context.getString(R.string.seizure_event_trigger_boredom)
        // Longer resource names are only wrapped across lines. Each one is still a single
        // getString call, like the other branches.
        SeizureEventTriggerEnum.MENSTRUATION_OVULATION -> context.getString(
            R.string.seizure_event_trigger_menstruation_ovulation
        )
        SeizureEventTriggerEnum.MENSTRUATION_LUTEAL_PHASE -> context.getString(
            R.string.seizure_event_trigger_menstruation_luteal_phase
        )
        SeizureEventTriggerEnum.PAIN -> context.getString(R.string.seizure_event_trigger_pain)
        SeizureEventTriggerEnum.SLEEP_QUALITY -> context.getString(R.string.seizure_event_trigger_sleep_quality)
        SeizureEventTriggerEnum.BAROMETRIC_PRESSURE -> context.getString(
            R.string.seizure_event_trigger_barometric_pressure
        )
        SeizureEventTriggerEnum.MISSED_MEDICATION -> context.getString(
            R.string.seizure_event_trigger_missed_medication
        )
        SeizureEventTriggerEnum.SODA -> context.getString(R.string.seizure_event_trigger_soda)
        SeizureEventTriggerEnum.ALCOHOL_WITHDRAWAL -> context.getString(
            R.string.seizure_event_trigger_alcohol_withdrawal
        )
        SeizureEventTriggerEnum.TEMPERATURE -> context.getString(R.string.seizure_event_trigger_temperature)
        SeizureEventTriggerEnum.NOISE -> context.getString(R.string.seizure_event_trigger_noise)
        SeizureEventTriggerEnum.SNOW -> context.getString(R.string.seizure_event_trigger_snow)
        SeizureEventTriggerEnum.HAIL -> context.getString(R.string.seizure_event_trigger_hail)
        SeizureEventTriggerEnum.FOOD -> context.getString(R.string.seizure_event_trigger_food)
        SeizureEventTriggerEnum.VITAMIN_DEFICIENCY -> context.getString(
            R.string.seizure_event_trigger_vitamin_deficiency
        )
        SeizureEventTriggerEnum.OVER_STIMULATION -> context.getString(
            R.string.seizure_event_trigger_over_stimulation
        )
        // The general TRANSPORT constant and the specific modes BOAT, PLANE, BUS, TRAIN and the
        // later CAR each resolve on their own. Nothing here maps a specific mode to the general
        // one.
        SeizureEventTriggerEnum.TRANSPORT -> context.getString(R.string.seizure_event_trigger_transport)
        SeizureEventTriggerEnum.BOAT -> context.getString(R.string.seizure_event_trigger_boat)
        SeizureEventTriggerEnum.PLANE -> context.getString(R.string.seizure_event_trigger_plane)
        SeizureEventTriggerEnum.BUS -> context.getString(R.string.seizure_event_trigger_bus)
        SeizureEventTriggerEnum.TRAIN -> context.getString(R.string.seizure_event_trigger_train)
        SeizureEventTriggerEnum.WALKING -> context.getString(R.string.seizure_event_trigger_walking)
        SeizureEventTriggerEnum.RUNNING -> context.getString(R.string.seizure_event_trigger_running)
        SeizureEventTriggerEnum.SWIMMING -> context.getString(R.string.seizure_event_trigger_swimming)
        // MORNING through NIGHT and the general TIME_OF_DAY are likewise separate labels. The
        // function does not look at any clock time, only at the constant.
        SeizureEventTriggerEnum.MORNING -> context.getString(R.string.seizure_event_trigger_morning)
        SeizureEventTriggerEnum.AFTERNOON -> context.getString(R.string.seizure_event_trigger_afternoon)
        SeizureEventTriggerEnum.EVENING -> context.getString(R.string.seizure_event_trigger_evening)
        SeizureEventTriggerEnum.NIGHT -> context.getString(R.string.seizure_event_trigger_night)
        SeizureEventTriggerEnum.TIME_OF_DAY -> context.getString(R.string.seizure_event_trigger_time_of_day)
        SeizureEventTriggerEnum.OVER_EXERTION -> context.getString(R.string.seizure_event_trigger_over_exertion)
        // The three medication constants (MEDICATION, MEDICATION_TITRATION and
        // MEDICATION_NON_EPILEPSY) are separate from the earlier MISSED_MEDICATION. Each has its
        // own resource key.
        SeizureEventTriggerEnum.MEDICATION -> context.getString(R.string.seizure_event_trigger_medication)
        SeizureEventTriggerEnum.MEDICATION_TITRATION -> context.getString(R.string.seizure_event_trigger_medication_titration)
        SeizureEventTriggerEnum.MEDICATION_NON_EPILEPSY -> context.getString(R.string.seizure_event_trigger_medication_non_epilepsy)
        SeizureEventTriggerEnum.MENSTRUATION_THE_FOLLICULAR_PHASE -> context.getString(R.string.seizure_event_trigger_menstruation_the_follicular_phase)
        SeizureEventTriggerEnum.SCREEN_TIME -> context.getString(R.string.seizure_event_trigger_screen_time)
        SeizureEventTriggerEnum.RESTROOM_BATHROOM -> context.getString(R.string.seizure_event_trigger_restroom_bathroom)
        SeizureEventTriggerEnum.VOIDING_BLADDER -> context.getString(R.string.seizure_event_trigger_voiding_bladder)
        SeizureEventTriggerEnum.EXERCISE -> context.getString(R.string.seizure_event_trigger_exercise)
        SeizureEventTriggerEnum.EATING -> context.getString(R.string.seizure_event_trigger_eating)
        SeizureEventTriggerEnum.WATER_INTAKE -> context.getString(R.string.seizure_event_trigger_water_intake)
        SeizureEventTriggerEnum.SNACK -> context.getString(R.string.seizure_event_trigger_snack)
        SeizureEventTriggerEnum.DRINK -> context.getString(R.string.seizure_event_trigger_drink)
        // NOT_SURE and OTHER are ordinary branches here. They get localized text like any other
        // trigger, not the text from the fallback below.
        SeizureEventTriggerEnum.NOT_SURE -> context.getString(R.string.seizure_event_trigger_not_sure)
        SeizureEventTriggerEnum.DRUGS -> context.getString(R.string.seizure_event_trigger_drugs)
        SeizureEventTriggerEnum.MEALS_FOOD -> context.getString(R.string.seizure_event_trigger_meals_food)
        SeizureEventTriggerEnum.WAKING_UP -> context.getString(R.string.seizure_event_trigger_waking_up)
        SeizureEventTriggerEnum.WEATHER -> context.getString(R.string.seizure_event_trigger_weather)
        // EEG also follows the lowercased pattern, which gives the key seizure_event_trigger_eeg.
        SeizureEventTriggerEnum.EEG -> context.getString(R.string.seizure_event_trigger_eeg)
        SeizureEventTriggerEnum.OVER_HEAT -> context.getString(R.string.seizure_event_trigger_over_heat)
        SeizureEventTriggerEnum.EXHAUSTION -> context.getString(R.string.seizure_event_trigger_exhaustion)
        SeizureEventTriggerEnum.OTHER -> context.getString(R.string.seizure_event_trigger_other)
        SeizureEventTriggerEnum.HEAT -> context.getString(R.string.seizure_event_trigger_heat)
        SeizureEventTriggerEnum.SLEEP -> context.getString(R.string.seizure_event_trigger_sleep)
        SeizureEventTriggerEnum.LATE_MEAL -> context.getString(R.string.seizure_event_trigger_late_meal)
        SeizureEventTriggerEnum.MISSED_MEAL -> context.getString(R.string.seizure_event_trigger_missed_meal)
        SeizureEventTriggerEnum.OUT_OF_KETOSIS -> context.getString(R.string.seizure_event_trigger_out_of_ketosis)
        SeizureEventTriggerEnum.ANXIETY -> context.getString(R.string.seizure_event_trigger_anxiety)
        SeizureEventTriggerEnum.CAR -> context.getString(R.string.seizure_event_trigger_car)
        SeizureEventTriggerEnum.DEPRESSION -> context.getString(R.string.seizure_event_trigger_depression)
        SeizureEventTriggerEnum.SNEEZE -> context.getString(R.string.seizure_event_trigger_sneeze)
        // SOUND is the last constant with its own resource. Thanks to the else below, any other
        // constant of the generated enum compiles without a new branch, for example one added to
        // the model later. Such a constant is shown through AmplifyModelsUtils.getEnumDisplayName
        // on its name, not through a localized resource.
        SeizureEventTriggerEnum.SOUND -> context.getString(R.string.seizure_event_trigger_sound)
        else -> with(AmplifyModelsUtils) { name.getEnumDisplayName() }
    }
}
