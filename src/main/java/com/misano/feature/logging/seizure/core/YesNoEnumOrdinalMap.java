/*
 * Builds a table indexed by YesNoEnum ordinal that gives YES 1, NO 2 and NOT_SURE 3, for use in
 * switch statements.
 */
package com.misano.feature.logging.seizure.core;

import com.amplifyframework.datastore.generated.model.YesNoEnum;

/**
 * Maps {@link YesNoEnum} ordinals to switch case numbers.
 */
public abstract class YesNoEnumOrdinalMap {
    public static final int[] $SwitchMap$com$amplifyframework$datastore$generated$model$YesNoEnum;

    static {
        // Sized from values(), so slots not set stay 0. Each NoSuchFieldError catch below leaves a
        // slot 0 rather than failing class loading.
        int[] ordinals = new int[YesNoEnum.values().length];
        try {
            ordinals[YesNoEnum.YES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[YesNoEnum.NO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[YesNoEnum.NOT_SURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amplifyframework$datastore$generated$model$YesNoEnum = ordinals;
    }
}
