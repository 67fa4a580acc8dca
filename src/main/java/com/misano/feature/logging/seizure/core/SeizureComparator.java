package com.misano.feature.logging.seizure.core;

import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum;
import com.misano.feature.logging.components.SearchItem;

import java.util.Comparator;

import kotlin.Pair;

/**
 * Orders search items by text, pairs by their second value, or [SeizureEventTriggerEnum] values by name,
 * depending on {@code caseIndex}.
 */
public final class SeizureComparator implements Comparator {
    /**
     * Cases 2 and 3 both compare enum constant names. SeizureTriggerSets uses 3.
     */
    public final int caseIndex;

    public SeizureComparator(int i) {
        this.caseIndex = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // Orders SearchItem values by their text field alone.
                return kotlin.comparisons.ComparisonsKt.compareValues(((SearchItem) obj).text, ((SearchItem) obj2).text);
            case 1:
                // Both items must be Pairs whose second value is an Integer. Anything else throws
                // ClassCastException.
                return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((Pair) obj).getSecond(), (Integer) ((Pair) obj2).getSecond());
            case 2:
                return kotlin.comparisons.ComparisonsKt.compareValues(((SeizureEventTriggerEnum) obj).name(), ((SeizureEventTriggerEnum) obj2).name());
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((SeizureEventTriggerEnum) obj).name(), ((SeizureEventTriggerEnum) obj2).name());
        }
    }
}
