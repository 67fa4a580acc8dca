/*
 * Builds a YesNoEnum switch table that maps only YES to 1 and NO to 2.
 */
package com.misano.feature.logging.seizure.core;

import com.amplifyframework.datastore.generated.model.YesNoEnum;

/**
 * Maps the YES and NO ordinals of {@link YesNoEnum} to switch case numbers.
 */
public abstract class YesNoEnumPartialMap {
    public static final int[] $SwitchMap$com$amplifyframework$datastore$generated$model$YesNoEnum;

    static {
        // NOT_SURE and any other constant keep 0, so a switch using this table sends them to its
        // default branch.
        int[] ordinals = new int[YesNoEnum.values().length];
        try {
            ordinals[YesNoEnum.YES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[YesNoEnum.NO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amplifyframework$datastore$generated$model$YesNoEnum = ordinals;
    }
}
