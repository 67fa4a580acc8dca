/*
 * Converts backend datastore models and enums to and from the user-facing strings shown in the
 * app. Two overloads turn Medication and SingleDoseMedication records into ProfileCareplanItem
 * rows. Two pairs of methods translate mood labels and event-type labels into MoodEnum and
 * MoodEventTypeEnum values and back, resolving each label through the Context's string resources
 * in the current language. Every method is static and keeps no state. When non-null input matches
 * nothing, the label methods log a Timber warning and fall back to a default instead of throwing.
 */
package com.misano.epsy.infrastructure;

import android.content.Context;

import com.amplifyframework.datastore.generated.model.Medication;
import com.amplifyframework.datastore.generated.model.MoodEnum;
import com.amplifyframework.datastore.generated.model.MoodEventTypeEnum;
import com.amplifyframework.datastore.generated.model.SingleDoseMedication;
import com.misano.epsy.R;
import com.misano.epsy.ui.view.ProfileCareplanItem;

import timber.log.Timber;

public class DatastoreEventUtils {

    /**
     * Create careplan item POJO from Medication DataModel
     */
    public static ProfileCareplanItem toSettingsCareplanItem(Medication compound, Context context){
        // The frequency is used directly as an index into the dosage_frequency string array, so it
        // must lie between zero and the array length minus one, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        String unitDescription = context.getResources().getStringArray(R.array.dosage_frequency)[compound.getFrequency()];
        // For example, a dosage that prints as 50mg with a frequency of 1 yields "50mg. " followed
        // by the second entry of the array.
        String description = compound.getDosage() + ". " + unitDescription;
        // The final false marks the item as built from a regular Medication, while the
        // SingleDoseMedication overload passes true, so the two sources stay distinguishable.
        return new ProfileCareplanItem(compound.getId(), compound.getCompound(), description, false);
    }

    /**
     * Create careplan item POJO from SingleDoseMedication DataModel
     */
    public static ProfileCareplanItem toSettingsCareplanItem(SingleDoseMedication compound, Context context){

        // No dosage or frequency is read here; every single-dose item gets the same
        // careplan_item_single_dose text as its description.
        String description = context.getString(com.misano.epsy.core.strings.R.string.careplan_item_single_dose);
        return new ProfileCareplanItem(compound.getId(), compound.getCompound(), description, true);
    }

    /**
     * Get corresponding mood backend type from user facing label in users language
     */
    public static MoodEnum getMoodEnumFromDisplayString(Context context, String resultLabel){

        // Each branch resolves the label in the current locale and compares it with the input, so
        // a label saved while the app ran in another language matches nothing. Because equals is
        // called on the resource string, a null resultLabel is simply unmatched and does not
        // throw. Branches are checked from top to bottom and the first equal string wins, so if
        // two mood labels were translated to the same text, the enum earlier in this chain would
        // be returned.
        if (context.getString(com.misano.epsy.core.strings.R.string.emoji_stressed).equals(resultLabel)) {
            return MoodEnum.STRESSED;
        } else if (context.getString(com.misano.epsy.core.strings.R.string.emoji_depressed).equals(resultLabel)) {
            return MoodEnum.DEPRESSED;
        } else if (context.getString(com.misano.epsy.core.strings.R.string.emoji_scared).equals(resultLabel)) {
            return MoodEnum.SCARED;
        } else if (context.getString(com.misano.epsy.core.strings.R.string.emoji_confused).equals(resultLabel)) {
            return MoodEnum.CONFUSED;
        } else if (context.getString(com.misano.epsy.core.strings.R.string.emoji_happy).equals(resultLabel)) {
            return MoodEnum.HAPPY;
        } else if (context.getString(com.misano.epsy.core.strings.R.string.emoji_pain).equals(resultLabel)) {
            return MoodEnum.PAIN;
        } else if (context.getString(com.misano.epsy.core.strings.R.string.emoji_tired).equals(resultLabel)) {
            return MoodEnum.TIRED;
        } else if (context.getString(com.misano.epsy.core.strings.R.string.emoji_anxious).equals(resultLabel)) {
            return MoodEnum.ANXIOUS;
        } else if (context.getString(com.misano.epsy.core.strings.R.string.emoji_sick).equals(resultLabel)) {
            return MoodEnum.SICK;
        } else if (context.getString(com.misano.epsy.core.strings.R.string.emoji_angry).equals(resultLabel)) {
            return MoodEnum.ANGRY;
        } else if (context.getString(com.misano.epsy.core.strings.R.string.emoji_sad).equals(resultLabel)) {
            return MoodEnum.SAD;
        } else if (context.getString(com.misano.epsy.core.strings.R.string.emoji_nervous).equals(resultLabel)) {
            return MoodEnum.NERVOUS;
        } else {
            // Any label that matches none of the twelve strings, including null, ends here.
            Timber.w("Unknown mood: %s", resultLabel);
            // OTHER has no case in getDisplayStringFromBackendTag, so this value turns into an
            // empty label on the way back.
            return MoodEnum.OTHER;
        }
    }

    /**
     * Get corresponding mood display string from backend ENUM
     */
    public static String getDisplayStringFromBackendTag(Context context, MoodEnum moodEnum){

        // A null mood returns an empty string straight away, without the warning logged below.
        if (moodEnum == null) {
            return "";
        }

        String resultLabel = "";
        // Twelve constants have cases here, matching the twelve branches in
        // getMoodEnumFromDisplayString, and any other constant, such as OTHER, leaves resultLabel
        // empty. A new mood needs both a case here and a branch there, or converting it to text
        // and back loses it.
        switch (moodEnum) {
            case STRESSED:
                resultLabel = context.getString(com.misano.epsy.core.strings.R.string.emoji_stressed);
                break;
            case DEPRESSED:
                resultLabel = context.getString(com.misano.epsy.core.strings.R.string.emoji_depressed);
                break;
            case NERVOUS:
                resultLabel = context.getString(com.misano.epsy.core.strings.R.string.emoji_nervous);
                break;
            case SAD:
                resultLabel = context.getString(com.misano.epsy.core.strings.R.string.emoji_sad);
                break;
            case ANGRY:
                resultLabel = context.getString(com.misano.epsy.core.strings.R.string.emoji_angry);
                break;
            case SICK:
                resultLabel = context.getString(com.misano.epsy.core.strings.R.string.emoji_sick);
                break;
            case ANXIOUS:
                resultLabel = context.getString(com.misano.epsy.core.strings.R.string.emoji_anxious);
                break;
            case TIRED:
                resultLabel = context.getString(com.misano.epsy.core.strings.R.string.emoji_tired);
                break;
            case PAIN:
                resultLabel = context.getString(com.misano.epsy.core.strings.R.string.emoji_pain);
                break;
            case HAPPY:
                resultLabel = context.getString(com.misano.epsy.core.strings.R.string.emoji_happy);
                break;
            case CONFUSED:
                resultLabel = context.getString(com.misano.epsy.core.strings.R.string.emoji_confused);
                break;
            case SCARED:
                resultLabel = context.getString(com.misano.epsy.core.strings.R.string.emoji_scared);
                break;
        }

        if (resultLabel.equals("")) {
            // There is no result label, no resource mapping for the mood emoji provided
            Timber.w("Unknown mood: %s", moodEnum);
        }
        // Callers get the empty string both for null and for an unmapped mood; only the unmapped
        // mood is logged.
        return resultLabel;
    }

    /**
     * Get corresponding event type backend type from users language display label
     */
    public static MoodEventTypeEnum getMoodTypeEnumFromDisplayText(Context context, String displayString){

        // CARE_ILLNESS is the fallback, so an unrecognised label returns the same value as the
        // illness label, and only the warning logged below tells the two apart.
        MoodEventTypeEnum eventEnum = MoodEventTypeEnum.CARE_ILLNESS;

        // displayString is the receiver of equals, so a null argument throws NullPointerException
        // at this first comparison. The twenty labels are compared in order in the current locale,
        // and the first equal one decides the result.
        if (displayString.equals(context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_rescue_med))) {
            eventEnum = MoodEventTypeEnum.CARE_RESCUE_MED;
        } else if (displayString.equals(context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_pain))) {
            eventEnum = MoodEventTypeEnum.CARE_PHYSICAL_PAIN;
        } else if (displayString.equals(context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_injury))) {
            eventEnum = MoodEventTypeEnum.CARE_INJURY;
        } else if (displayString.equals(context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_caffeine))) {
            eventEnum = MoodEventTypeEnum.DIETARY_CAFFEINE;
        } else if (displayString.equals(context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_missed_meds))) {
            eventEnum = MoodEventTypeEnum.MEDICATION_MISSED;
        } else if (displayString.equals(context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_soda))) {
            eventEnum = MoodEventTypeEnum.DIETARY_SODA;
        } else if (displayString.equals(context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_skipped_meal))) {
            eventEnum = MoodEventTypeEnum.DIETARY_SKIPPED_MEAL;
        } else if (displayString.equals(context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_junk_food))) {
            eventEnum = MoodEventTypeEnum.DIETARY_JUNK_FOOD;
        } else if (displayString.equals(context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_dehydration))) {
            eventEnum = MoodEventTypeEnum.DIETARY_DEHYDRATION;
        } else if (displayString.equals(context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_alcohol))) {
            eventEnum = MoodEventTypeEnum.DIETARY_ALCOHOL;
        } else if (displayString.equals(context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_allergy))) {
            eventEnum = MoodEventTypeEnum.DIETARY_ALLERGY;
        } else if (displayString.equals(context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_holiday))) {
            eventEnum = MoodEventTypeEnum.ACTIVITIES_HOLIDAY;
        } else if (displayString.equals(context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_working))) {
            eventEnum = MoodEventTypeEnum.ACTIVITIES_WORKING;
        } else if (displayString.equals(context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_travelling))) {
            eventEnum = MoodEventTypeEnum.ACTIVITIES_TRAVELING;
        } else if (displayString.equals(context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_socialising))) {
            eventEnum = MoodEventTypeEnum.ACTIVITIES_SOCIALIZING;
        } else if (displayString.equals(context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_exercising))) {
            eventEnum = MoodEventTypeEnum.ACTIVITIES_EXERCISE;
        } else if (displayString.equals(context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_driving))) {
            eventEnum = MoodEventTypeEnum.ACTIVITIES_DRIVING;
        } else if (displayString.equals(context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_illness))) {
            // This branch assigns the same value as the default, but it keeps a matching illness
            // label out of the else branch and its warning.
            eventEnum = MoodEventTypeEnum.CARE_ILLNESS;
        } else if (displayString.equals(context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_sleep))) {
            eventEnum = MoodEventTypeEnum.CARE_BAD_SLEEP;
        } else if (displayString.equals(context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_menstruation))) {
            eventEnum = MoodEventTypeEnum.CARE_MENSTRUAL_CYCLE;
        } else {
            Timber.w("Unknown event type: %s", displayString);
        }
        return eventEnum;
    }

    /**
     * Get corresponding event type display string from backend ENUM
     */
    public static String getDisplayStringFromBackendTag(Context context, MoodEventTypeEnum eventTypeEnum) {

       // The two getDisplayStringFromBackendTag overloads are chosen by the argument's static
       // type, so a literal null argument would not compile because the call is ambiguous. A null
       // held in a MoodEventTypeEnum variable returns an empty string here without logging.
       if (eventTypeEnum == null) {
           return "";
       }

        String eventDisplayString = "";
        // Each of the twenty cases reverses one branch of getMoodTypeEnumFromDisplayText, so a
        // value turned into text and back comes out unchanged as long as the labels differ from
        // each other. Any constant without a case leaves the string empty.
        switch (eventTypeEnum) {
            case CARE_RESCUE_MED:
                eventDisplayString = context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_rescue_med);
                break;
            case CARE_PHYSICAL_PAIN:
                eventDisplayString = context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_pain);
                break;
            case CARE_INJURY:
                eventDisplayString = context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_injury);
                break;
            case CARE_MENSTRUAL_CYCLE:
                eventDisplayString = context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_menstruation);
                break;
            case CARE_BAD_SLEEP:
                eventDisplayString = context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_sleep);
                break;
            case CARE_ILLNESS:
                eventDisplayString = context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_illness);
                break;
            case ACTIVITIES_DRIVING:
                eventDisplayString = context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_driving);
                break;
            case ACTIVITIES_EXERCISE:
                eventDisplayString = context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_exercising);
                break;
            case ACTIVITIES_SOCIALIZING:
                eventDisplayString = context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_socialising);
                break;
            case ACTIVITIES_TRAVELING:
                eventDisplayString = context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_travelling);
                break;
            case ACTIVITIES_WORKING:
                eventDisplayString = context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_working);
                break;
            case ACTIVITIES_HOLIDAY:
                eventDisplayString = context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_holiday);
                break;
            case DIETARY_ALLERGY:
                eventDisplayString = context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_allergy);
                break;
            case DIETARY_ALCOHOL:
                eventDisplayString = context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_alcohol);
                break;
            case DIETARY_DEHYDRATION:
                eventDisplayString = context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_dehydration);
                break;
            case DIETARY_JUNK_FOOD:
                eventDisplayString = context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_junk_food);
                break;
            case DIETARY_SKIPPED_MEAL:
                eventDisplayString = context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_skipped_meal);
                break;
            case DIETARY_SODA:
                eventDisplayString = context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_soda);
                break;
            case DIETARY_CAFFEINE:
                eventDisplayString = context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_caffeine);
                break;
            case MEDICATION_MISSED:
                eventDisplayString = context.getString(com.misano.epsy.core.strings.R.string.fragment_log_other_missed_meds);
                break;
        }

        if (eventDisplayString.equals("")) {
            // There is no result label, no resource mapping for the event type provided
            Timber.w("Unknown event type: %s", eventTypeEnum);
        }
        // An empty result means either null input or an unmapped type, and only the unmapped type
        // was logged.
        return eventDisplayString;
    }
}
