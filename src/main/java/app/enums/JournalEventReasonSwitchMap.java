/*
 * Builds, when the class loads, a table from each JournalEventReasonEnum ordinal to a case number
 * from 1 to 51, so a switch over journal event reasons can branch by looked-up index. The array is
 * read at a reason's ordinal(); constants missing from the enum at runtime, or present in it but
 * not listed here, read 0.
 */
package app.enums;

import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum;

/**
 * Maps {@link JournalEventReasonEnum} ordinals to switch case indices.
 */
public abstract class JournalEventReasonSwitchMap {
    /**
     * Its length equals the enum's constant count when the class loads; each entry holds the case
     * number for the constant with that ordinal, or 0.
     */
    public static final int[] $SwitchMap$com$amplifyframework$datastore$generated$model$JournalEventReasonEnum;

    static {
        // Java zero-fills the new array, so every ordinal has a slot before any assignment and 0
        // marks a reason with no listed case.
        int[] mapping = new int[JournalEventReasonEnum.values().length];
        // Each constant sits in its own try, so a NoSuchFieldError for one missing constant skips
        // only that slot and the remaining assignments still run.
        try {
            // Case numbers follow this listing, not the ordinals: if RESCUE_MED had ordinal 5,
            // slot 5 would hold 1.
            mapping[JournalEventReasonEnum.RESCUE_MED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.PHYSICAL_PAIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.INJURY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.MENSTRUATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.BAD_SLEEP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.ILLNESS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.DRIVING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.EXERCISE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.SOCIALIZING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.TRAVELING.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.WORKING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.HOLIDAY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.ALLERGY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.ALCOHOL.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // The numbers run consecutively from 1 with no gaps or repeats, so each listed reason
            // selects a distinct case; DEHYDRATION, for example, is the fifteenth.
            mapping[JournalEventReasonEnum.DEHYDRATION.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.JUNK_FOOD.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.HEALTHY_FOOD.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.SKIPPED_MEAL.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.SODA_POP.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.CAFFEINE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.KETO_DIET.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.SURGERY.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            // EMERGENCY_ROOM at 23 and DR_APPOINTMENT at 48 are separate cases; a missing
            // EMERGENCY_ROOM would leave only its own slot at 0 and would not shift the others.
            mapping[JournalEventReasonEnum.EMERGENCY_ROOM.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.FAMILY.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.GAMING.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.MOVIES.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.READING.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.CLEANING.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.SHOPPING.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.PARTY.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.RELATIONSHIP.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            // Reordering the enum's constants changes their ordinals but not these case numbers,
            // because each ordinal is read only when this block runs.
            mapping[JournalEventReasonEnum.EATING.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.MIGRAINE.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.GOOD_SLEEP.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.WATER.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            // Meals get separate cases, BREAKFAST 36, LUNCH 37 and DINNER 38, distinct from the
            // broader EATING at 32.
            mapping[JournalEventReasonEnum.BREAKFAST.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.LUNCH.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.DINNER.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.WALKING.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.RUNNING.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.GARDENING.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.SWIMMING.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.TV.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.SCHOOL.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.COLLEGE.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.WORSHIP.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.FEVER.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.DR_APPOINTMENT.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            // POTENTIAL_SEIZURE takes 49 and POTENTIAL_AURA 50; a reason in the enum with no line
            // in this block keeps 0 in its slot.
            mapping[JournalEventReasonEnum.POTENTIAL_SEIZURE.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalEventReasonEnum.POTENTIAL_AURA.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            // OTHER is listed last and takes the highest number, 51; the array is still longer
            // than 51 whenever the enum holds more constants.
            mapping[JournalEventReasonEnum.OTHER.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        // The field is set once, after every one of the 51 attempts, so the table it refers to is
        // already filled.
        $SwitchMap$com$amplifyframework$datastore$generated$model$JournalEventReasonEnum = mapping;
    }
}
