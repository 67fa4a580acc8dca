/*
 * Maps each CardType ordinal to a case number from 1 to 8. Personal takes 1 and Logging 2, ahead
 * of the declaration order, and the rest follow from Goals 3 to Caregivers 8. A switch over these
 * numbers depends on this table, not on the ordinals, and any slot never assigned stays 0.
 */
package com.misano.feature.profile.profile;

public abstract class CardTypeSwitchMap {
    public static final int[] $SwitchMap$com$misano$feature$profile$profile$CardType;

    static {
        // Sized by values().length, so each slot is indexed by ordinal; for example, Logging's
        // ordinal 7 holds 2.
        int[] $EnumSwitchMapping$0 = new int[CardType.values().length];
        try {
            // Each store is caught separately, so a CardType constant that is missing at run time
            // leaves only its own slot at 0 instead of failing static initialization.
            $EnumSwitchMapping$0[CardType.Personal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[CardType.Logging.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[CardType.Goals.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[CardType.Medication.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[CardType.MedicalDevices.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[CardType.Seizure.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[CardType.Appointments.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[CardType.Caregivers.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$misano$feature$profile$profile$CardType = $EnumSwitchMapping$0;
    }
}
