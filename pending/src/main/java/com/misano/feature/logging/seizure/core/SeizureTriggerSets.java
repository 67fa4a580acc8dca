package com.misano.feature.logging.seizure.core;

import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum;

import java.util.List;
import java.util.Set;

import kotlin.collections.I_2;
import kotlin.collections.p_2;
import kotlin.collections.w;

/**
 * The main seizure triggers, and all remaining triggers sorted by name.
 */
public abstract class SeizureTriggerSets {
    /**
     * The seven main triggers, held as a set.
     */
    public static final Set triggerSet = p_2.Z(new SeizureEventTriggerEnum[]{SeizureEventTriggerEnum.ALCOHOL, SeizureEventTriggerEnum.FLASHING_LIGHT, SeizureEventTriggerEnum.ILLNESS, SeizureEventTriggerEnum.MENSTRUATION, SeizureEventTriggerEnum.MISSED_MEDICATION, SeizureEventTriggerEnum.STRESS, SeizureEventTriggerEnum.TIREDNESS});
    /**
     * Sorted with SeizureComparator(3), so the order follows constant names rather than
     * declaration order.
     */
    public static final List sortedTriggers = w.i0(w.w0(I_2.d(p_2.Z(SeizureEventTriggerEnum.values()), triggerSet)), new SeizureComparator(3));
}
