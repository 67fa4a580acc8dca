/*
 * Builds, once at class initialization, an int table that turns a SeizureEventTriggerEnum
 * constant's ordinal into a fixed case number from 1 to 96. A switch written over those numbers
 * then picks the intended branch wherever each constant sits in the enum's declaration order. Code
 * that reads it indexes the table with trigger.ordinal() and switches on the value it gets back.
 * Each constant is filled in its own try block, so a constant absent from the enum loaded at run
 * time leaves its slot at 0 instead of stopping initialization, and 0 matches no case.
 */
package app.enums;

import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum;

/**
 * Abstract, with only static members; its one use is the static table, which is ready to read once
 * the static block below has finished.
 */
public abstract class SeizureEventTriggerMapping {
    // Maps each trigger's ordinal to its 1-based switch case index
    public static final int[] $SwitchMap$com$amplifyframework$datastore$generated$model$SeizureEventTriggerEnum;

    static {
        // Sized by the number of constants in the enum loaded at run time, so every ordinal from 0
        // to length minus 1 has a slot and no index here can go out of range. Only the length of
        // the values() array is used. Slots that no statement below writes keep Java's default of
        // 0, which is why the case numbers start at 1.
        int[] mapping = new int[SeizureEventTriggerEnum.values().length];
        // Each write sits in its own try because referencing a constant the loaded enum class
        // lacks throws NoSuchFieldError when the field is resolved; catching it skips only that
        // entry. Example: if AFTERNOON's ordinal were 4, mapping[4] becomes 1, and a switch on
        // mapping[trigger.ordinal()] enters case 1 for AFTERNOON.
        try {
            mapping[SeizureEventTriggerEnum.AFTERNOON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // A failure in one block does not touch the others: ALCOHOL still gets 2 even if AFTERNOON
        // is missing, because every number is a literal and not a running counter.
        try {
            mapping[SeizureEventTriggerEnum.ALCOHOL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.ALCOHOL_WITHDRAWAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.ALLERGIC_REACTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.ANXIETY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.BAROMETRIC_PRESSURE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.BOAT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.BOREDOM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.BREAKFAST.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.BUS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.CAFFEINE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        // Numbers rise by one per statement, so a trigger's number depends only on its place in
        // this list and not on its ordinal. Moving or inserting a line here renumbers every later
        // trigger, and any switch built on these numbers has to change with it.
        try {
            mapping[SeizureEventTriggerEnum.CAR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.COLD.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.COLD_FOOD.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.COOKING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.DEHYDRATION.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.DEPRESSION.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.DINNER.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.DRINK.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.DRUGS.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.EATING.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.EEG.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.EMOTION.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.EVENING.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.EXCITEMENT.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.EXERCISE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.FEVER.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.FLASHING_LIGHT.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.FOOD.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.FULL_MOOD.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.HAIL.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.HEAT.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.HIGH_BLOOD_SUGAR.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.HORMONES.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.HOT_FOOD.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.HOT_WEATHER.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.HUMIDITY.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.ILLNESS.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.LATE_MEAL.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.LOW_BLOOD_SUGAR.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.LUNCH.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.MEALS_FOOD.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.MEDICATION.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.MEDICATION_NON_EPILEPSY.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.MEDICATION_TITRATION.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.MENSTRUATION.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            // If the enum gains or reorders constants, the ordinals shift but the numbers stay
            // tied to the names. For example, a new constant declared before
            // MENSTRUATION_LUTEAL_PHASE raises that trigger's ordinal by one; this write then
            // lands in the new slot and still stores 47, while the new constant's own slot stays
            // 0.
            mapping[SeizureEventTriggerEnum.MENSTRUATION_LUTEAL_PHASE.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.MENSTRUATION_OVULATION.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.MENSTRUATION_THE_FOLLICULAR_PHASE.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.MIGRAINE.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.MISSED_MEDICATION.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.MORNING.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.NAP.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.NEW_MOON.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.NIGHT.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.NOISE.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.OVER_EXERTION.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.OVER_HEAT.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.OVER_STIMULATION.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.PAIN.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.PLANE.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.RAIN.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.RESTROOM_BATHROOM.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.RUNNING.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.SCREEN_TIME.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.SLEEP.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.SLEEP_DEPRIVATION.ordinal()] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.SLEEP_QUALITY.ordinal()] = 68;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.SLEEP_TIME.ordinal()] = 69;
        } catch (NoSuchFieldError e) {}
        // A trigger whose slot is left at 0, whether it is not named here or its block failed,
        // matches none of the numbered cases. A switch over this table sends it to its default
        // branch, or to no branch if the switch has none.
        try {
            mapping[SeizureEventTriggerEnum.SNACK.ordinal()] = 70;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.SNEEZE.ordinal()] = 71;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.SNOW.ordinal()] = 72;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.SODA.ordinal()] = 73;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.SOUND.ordinal()] = 74;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.STRESS.ordinal()] = 75;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.SUGAR.ordinal()] = 76;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.SUN.ordinal()] = 77;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.SWIMMING.ordinal()] = 78;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.TEMPERATURE.ordinal()] = 79;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.TIME_OF_DAY.ordinal()] = 80;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.TIREDNESS.ordinal()] = 81;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.TRAIN.ordinal()] = 82;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.TRANSPORT.ordinal()] = 83;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.VITAMIN_DEFICIENCY.ordinal()] = 84;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.VOIDING_BLADDER.ordinal()] = 85;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.WAKING_UP.ordinal()] = 86;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.WALKING.ordinal()] = 87;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.WATCHING_TV.ordinal()] = 88;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.WATER_INTAKE.ordinal()] = 89;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.WIND.ordinal()] = 90;
        } catch (NoSuchFieldError e) {}
        // From here the list leaves alphabetical order (WEATHER, MISSED_MEAL, OTHER, NOT_SURE,
        // EXHAUSTION, OUT_OF_KETOSIS), but the numbers still go up by one per statement. These six
        // triggers therefore get 91 to 96 by position alone.
        try {
            mapping[SeizureEventTriggerEnum.WEATHER.ordinal()] = 91;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.MISSED_MEAL.ordinal()] = 92;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.OTHER.ordinal()] = 93;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.NOT_SURE.ordinal()] = 94;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeizureEventTriggerEnum.EXHAUSTION.ordinal()] = 95;
        } catch (NoSuchFieldError e) {}
        try {
            // 96 is the highest number written, matching the 96 statements in this block; a switch
            // over the table handles only the numbers it has labels for.
            mapping[SeizureEventTriggerEnum.OUT_OF_KETOSIS.ordinal()] = 96;
        } catch (NoSuchFieldError e) {}
        // The final field is assigned only after every entry is written, so readers never see a
        // partly filled table. The JVM runs a class's static initialization once and makes its
        // result visible to every thread that later reads the field.
        $SwitchMap$com$amplifyframework$datastore$generated$model$SeizureEventTriggerEnum = mapping;
    }
}
