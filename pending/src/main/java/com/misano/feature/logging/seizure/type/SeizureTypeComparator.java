/*
 * Sorts in one of two ways chosen by variant: 0 orders SeizureTypeItem objects by text, and any
 * other value orders Pair objects by their Integer second component.
 */
package com.misano.feature.logging.seizure.type;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class SeizureTypeComparator implements Comparator {
    public final int variant;

    public SeizureTypeComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.variant) {
            case 0:
                // compareValues ranks a null text before any non-null text.
                return ComparisonsKt.compareValues(((SeizureTypeItem) a).getText(), ((SeizureTypeItem) b).getText());
            default:
                return ComparisonsKt.compareValues((Integer) ((Pair) a).getSecond(), (Integer) ((Pair) b).getSecond());
        }
    }
}
