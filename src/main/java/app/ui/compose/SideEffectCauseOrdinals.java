/*
 * Builds a table once, when the class loads, indexed by SideEffectCauseEnum ordinal: SEIZURE gives
 * 1, MEDICATION 2 and NOT_SURE 3, and any other constant gives 0.
 */
package app.ui.compose;

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum;

public abstract class SideEffectCauseOrdinals {
    // Maps each SideEffectCauseEnum constant's ordinal to its switch case index.
    public static final int[] $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectCauseEnum;

    static {
        // Sized from values() so every ordinal has a slot, and the fresh array is all zeros, which
        // marks constants that have no case.
        int[] ordinals = new int[SideEffectCauseEnum.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time leaves only its
        // slot at 0 and the remaining entries are still filled.
        try {
            ordinals[SideEffectCauseEnum.SEIZURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SideEffectCauseEnum.MEDICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SideEffectCauseEnum.NOT_SURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectCauseEnum = ordinals;
    }
}
