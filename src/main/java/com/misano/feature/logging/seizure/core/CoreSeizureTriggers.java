/*
 * Holds a fixed three-trigger set, each member also in SeizureTriggerSets.triggerSet.
 */
package com.misano.feature.logging.seizure.core;

import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum;

import java.util.Set;


/**
 * Provides a static set of seizure triggers.
 */
public abstract class CoreSeizureTriggers {
    /**
     * Kotlin's toSet keeps array order: ALCOHOL, FLASHING_LIGHT, ILLNESS.
     */
    public static final Set basicTriggers = kotlin.collections.ArraysKt.toSet(new SeizureEventTriggerEnum[]{SeizureEventTriggerEnum.ALCOHOL, SeizureEventTriggerEnum.FLASHING_LIGHT, SeizureEventTriggerEnum.ILLNESS});
}
