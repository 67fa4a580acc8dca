/*
 * Builds four int arrays once, in the static initializer. Each array maps an Amplify enum
 * constant's ordinal to a case number starting at 1, so a switch can read table[value.ordinal()]
 * and treat 0 as a constant with no listed case.
 */
package com.misano.epsy.core.amplify;

import com.amplifyframework.datastore.generated.model.JournalMoodEnum;
import com.amplifyframework.datastore.generated.model.SeizureEventIntensityEnum;
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum;
import com.amplifyframework.datastore.generated.model.YesNoEnum;

// Ordinal-to-case tables used by switches over the Amplify model enums.
public abstract class EnumSwitchMaps {
    /**
     * Only PSYCHOGENIC_NON_EPILEPTIC maps to 1; every other seizure type reads as 0.
     */
    public static final int[] $SwitchMap$com$amplifyframework$datastore$generated$model$SeizureTypeEnum;
    public static final int[] $SwitchMap$com$amplifyframework$datastore$generated$model$JournalMoodEnum;
    public static final int[] $SwitchMap$com$amplifyframework$datastore$generated$model$YesNoEnum;
    public static final int[] $SwitchMap$com$amplifyframework$datastore$generated$model$SeizureEventIntensityEnum;

    static {
        // Sized from values().length at run time, so every ordinal of the loaded enum is a valid
        // index even if constants are added or reordered.
        int[] seizureTypes = new int[SeizureTypeEnum.values().length];
        // If the constant is absent from the loaded enum, NoSuchFieldError is caught and its slot
        // stays 0 instead of failing class initialization. Each constant below is guarded the same
        // way.
        try {
            seizureTypes[SeizureTypeEnum.PSYCHOGENIC_NON_EPILEPTIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amplifyframework$datastore$generated$model$SeizureTypeEnum = seizureTypes;
        // The table is keyed by ordinal, so a switch on GOOD reads moods[GOOD.ordinal()] and gets
        // 4, whatever GOOD's actual position in the enum.
        int[] moods = new int[JournalMoodEnum.values().length];
        try {
            moods[JournalMoodEnum.TERRIBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            moods[JournalMoodEnum.BAD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            moods[JournalMoodEnum.OK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            moods[JournalMoodEnum.GOOD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            moods[JournalMoodEnum.GREAT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amplifyframework$datastore$generated$model$JournalMoodEnum = moods;
        // NOT_SURE gets 3, so a switch can tell it apart from YES (1) and NO (2); any other
        // constant reads as 0.
        int[] yesNoAnswers = new int[YesNoEnum.values().length];
        try {
            yesNoAnswers[YesNoEnum.YES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            yesNoAnswers[YesNoEnum.NO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            yesNoAnswers[YesNoEnum.NOT_SURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amplifyframework$datastore$generated$model$YesNoEnum = yesNoAnswers;
        // MILD, MEDIUM and SEVERE get 1 to 3; any other intensity constant stays 0.
        int[] intensities = new int[SeizureEventIntensityEnum.values().length];
        try {
            intensities[SeizureEventIntensityEnum.MILD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            intensities[SeizureEventIntensityEnum.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            intensities[SeizureEventIntensityEnum.SEVERE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amplifyframework$datastore$generated$model$SeizureEventIntensityEnum = intensities;
    }
}
