/*
 * Builds a table from each SideEffectCauseEnum ordinal to a fixed case number: NOT_SURE 1,
 * MEDICATION 2, SEIZURE 3.
 */
package app.enums;

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum;

public abstract class SideEffectCauseMapping {
    // Maps each cause's ordinal to its 1-based switch case index
    public static final int[] $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectCauseEnum;

    static {
        int[] mapping = new int[SideEffectCauseEnum.values().length];
        // Each try skips a constant missing from the enum loaded at run time; that slot, like the
        // slot of any unlisted constant, stays 0 and matches no case.
        try {
            mapping[SideEffectCauseEnum.NOT_SURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SideEffectCauseEnum.MEDICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SideEffectCauseEnum.SEIZURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectCauseEnum = mapping;
    }
}
