/*
 * A Comparator whose variant picks the sort key. Variant 1 compares SearchItem text, and variant 2
 * compares the Integer second value of a Pair. Variants 0 and 3, and any other value, compare
 * JournalEventReasonEnum constants by name, so BAD_SLEEP sorts before EATING. Keys go through
 * Kotlin's compareValues, which orders a null key before any non-null one. An element of the wrong
 * type throws ClassCastException.
 */
package com.misano.feature.logging.journal;

import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum;
import com.misano.feature.logging.components.SearchItem;

import java.util.Comparator;

import kotlin.Pair;

public final class JournalReasonComparator implements Comparator {
    // selects which values are compared
    public final int variant;

    public JournalReasonComparator(int variant) {
        this.variant = variant;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        switch (this.variant) {
            case 0:
                return kotlin.comparisons.ComparisonsKt.compareValues(((JournalEventReasonEnum) left).name(), ((JournalEventReasonEnum) right).name());
            case 1:
                return kotlin.comparisons.ComparisonsKt.compareValues(((SearchItem) left).text, ((SearchItem) right).text);
            case 2:
                return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((Pair) left).getSecond(), (Integer) ((Pair) right).getSecond());
            case 3:
                return kotlin.comparisons.ComparisonsKt.compareValues(((JournalEventReasonEnum) left).name(), ((JournalEventReasonEnum) right).name());
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((JournalEventReasonEnum) left).name(), ((JournalEventReasonEnum) right).name());
        }
    }
}
