/*
 * Compares two objects by a key chosen with variant. Variant 0 uses search item text, 1 uses the
 * Integer second value of a Pair, and any other value uses the enum constant name, so 2, 3 and
 * negatives behave alike.
 */
package com.misano.feature.logging.seizure.core;

import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum;
import com.misano.feature.logging.components.SearchItem;

import java.util.Comparator;

import kotlin.Pair;

/**
 * Orders search items by text, pairs by their second value, or [SeizureEventTriggerEnum] values by name,
 * depending on {@code variant}.
 */
public final class SeizureComparator implements Comparator {
    public final int variant;

    public SeizureComparator(int variant) {
        this.variant = variant;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        switch (this.variant) {
            case 0:
                // compareValues accepts null keys and orders null before any non-null value.
                return kotlin.comparisons.ComparisonsKt.compareValues(((SearchItem) left).text, ((SearchItem) right).text);
            case 1:
                return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((Pair) left).getSecond(), (Integer) ((Pair) right).getSecond());
            case 2:
                // Names compare as strings, so ALCOHOL sorts before ILLNESS; declaration order is
                // ignored.
                return kotlin.comparisons.ComparisonsKt.compareValues(((SeizureEventTriggerEnum) left).name(), ((SeizureEventTriggerEnum) right).name());
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((SeizureEventTriggerEnum) left).name(), ((SeizureEventTriggerEnum) right).name());
        }
    }
}
