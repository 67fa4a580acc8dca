package com.misano.feature.logging.journal;

import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum;

import java.util.List;
import java.util.Set;

import kotlin.collections.I_2;

public abstract class JournalReasonSets {
    public static final Set coreReasons;
    // all remaining reasons, sorted by name
    public static final List sortedReasons;

    static {
        // These seven fixed reasons form the core set, and sortedReasons leaves them out.
        Set reasons = kotlin.collections.p_2.Z(new JournalEventReasonEnum[]{JournalEventReasonEnum.PHYSICAL_PAIN, JournalEventReasonEnum.MENSTRUATION, JournalEventReasonEnum.BAD_SLEEP, JournalEventReasonEnum.ILLNESS, JournalEventReasonEnum.SOCIALIZING, JournalEventReasonEnum.EATING, JournalEventReasonEnum.GOOD_SLEEP});
        coreReasons = reasons;
        // Variant 4 reaches the default branch, which uses enum names. The list is built once,
        // when the class loads.
        sortedReasons = kotlin.collections.w.i0(I_2.d(kotlin.collections.p_2.Z(JournalEventReasonEnum.values()), reasons), new JournalReasonComparator(4));
    }
}
