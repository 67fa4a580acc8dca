package com.misano.feature.logging.seizure.type;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Each field wraps one shared lambda with its own fixed integer key. By code, listItemLambda holds
 * UNSELECTED_ITEM and footerLambda holds SELECTED_ITEM.
 */
public abstract class SeizureTypeComposables {
    public static final a_2 emptyStateLambda = new a_2(-1951608562, SeizureTypeComposableLambda.EMPTY_STATE, false);
    public static final a_2 headerLambda = new a_2(-615514363, SeizureTypeItemContent.HEADER, false);
    public static final a_2 listItemLambda = new a_2(86444855, SeizureTypeItemContent.UNSELECTED_ITEM, false);
    public static final a_2 footerLambda = new a_2(948478638, SeizureTypeItemContent.SELECTED_ITEM, false);

    static {
        // The instance is created but not stored
        new a_2(-1673110109, SeizureTypeComposableLambda.LIST, false);
    }
}
