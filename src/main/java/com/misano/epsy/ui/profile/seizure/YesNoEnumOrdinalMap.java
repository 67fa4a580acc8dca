/*
 * Gives each YesNoEnum constant a fixed case number, indexed by ordinal: YES is 1, NO is 2 and
 * NOT_SURE is 3.
 */
package com.misano.epsy.ui.profile.seizure;

import com.amplifyframework.datastore.generated.model.YesNoEnum;

// Lookup table used by switch statements over YesNoEnum.
public abstract class YesNoEnumOrdinalMap {
    public static final int[] $SwitchMap$com$amplifyframework$datastore$generated$model$YesNoEnum;

    static {
        int[] iArr = new int[YesNoEnum.values().length];
        // Each entry is guarded, so a constant absent from the runtime enum leaves its slot at 0
        // instead of failing class initialization.
        try {
            iArr[YesNoEnum.YES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[YesNoEnum.NO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[YesNoEnum.NOT_SURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$amplifyframework$datastore$generated$model$YesNoEnum = iArr;
    }
}
