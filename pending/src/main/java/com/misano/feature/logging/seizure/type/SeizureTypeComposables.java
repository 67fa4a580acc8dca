package com.misano.feature.logging.seizure.type;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Each field wraps one shared lambda with its own fixed integer key. By code, listItemLambda holds
 * unselectedItem and footerLambda holds selectedItem.
 */
public abstract class SeizureTypeComposables {
    public static final a_2 emptyStateLambda = new a_2(-1951608562, SeizureTypeComposableLambda.EMPTY_STATE, false);
    public static final a_2 headerLambda = new a_2(-615514363, SeizureTypeItemContent.INSTANCE.getHeader(), false);
    public static final a_2 listItemLambda = new a_2(86444855, SeizureTypeItemContent.INSTANCE.getUnselectedItem(), false);
    public static final a_2 footerLambda = new a_2(948478638, SeizureTypeItemContent.INSTANCE.getSelectedItem(), false);

    static {
        // The instance is created but not stored
        new a_2(-1673110109, SeizureTypeComposableLambda.LIST, false);
    }
}
