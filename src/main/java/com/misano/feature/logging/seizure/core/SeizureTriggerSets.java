/*
 * Splits every SeizureEventTriggerEnum value into a fixed set of seven main triggers and a
 * name-sorted list of the rest. The two never overlap and together hold every constant.
 */
package com.misano.feature.logging.seizure.core;

import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum;

import java.util.List;
import java.util.Set;


/**
 * The main seizure triggers, and all remaining triggers sorted by name.
 */
public abstract class SeizureTriggerSets {
    public static final Set triggerSet = kotlin.collections.ArraysKt.toSet(new SeizureEventTriggerEnum[]{SeizureEventTriggerEnum.ALCOHOL, SeizureEventTriggerEnum.FLASHING_LIGHT, SeizureEventTriggerEnum.ILLNESS, SeizureEventTriggerEnum.MENSTRUATION, SeizureEventTriggerEnum.MISSED_MEDICATION, SeizureEventTriggerEnum.STRESS, SeizureEventTriggerEnum.TIREDNESS});
    /**
     * SeizureComparator(3) falls through to its default branch, which compares constant names.
     */
    public static final List sortedTriggers = kotlin.collections.CollectionsKt.sortedWith(kotlin.collections.CollectionsKt.toList(kotlin.collections.SetsKt.minus(kotlin.collections.ArraysKt.toSet(SeizureEventTriggerEnum.values()), triggerSet)), new SeizureComparator(3));
}
