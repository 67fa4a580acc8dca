/*
 * Splits the JournalEventReasonEnum constants once, at class load, into a set of seven core
 * reasons and a list of every other constant.
 */
package com.misano.feature.logging.journal;

import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum;

import java.util.List;
import java.util.Set;


public abstract class JournalReasonSets {
    public static final Set coreReasons;
    // all remaining reasons, sorted by name
    public static final List sortedReasons;

    static {
        Set reasons = kotlin.collections.ArraysKt.toSet(new JournalEventReasonEnum[]{JournalEventReasonEnum.PHYSICAL_PAIN, JournalEventReasonEnum.MENSTRUATION, JournalEventReasonEnum.BAD_SLEEP, JournalEventReasonEnum.ILLNESS, JournalEventReasonEnum.SOCIALIZING, JournalEventReasonEnum.EATING, JournalEventReasonEnum.GOOD_SLEEP});
        coreReasons = reasons;
        // Subtracting the same set object that becomes coreReasons keeps the two collections
        // disjoint. Variant 4 reaches the comparator's default branch, which orders constants by
        // name.
        sortedReasons = kotlin.collections.CollectionsKt.sortedWith(kotlin.collections.SetsKt.minus(kotlin.collections.ArraysKt.toSet(JournalEventReasonEnum.values()), reasons), new JournalReasonComparator(4));
    }
}
