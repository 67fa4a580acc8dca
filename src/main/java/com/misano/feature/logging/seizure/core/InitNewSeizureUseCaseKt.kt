/*
 * Defines the default starting seizure triggers and their count, which equals the set's size of
 * three.
 */
@file:JvmName("InitNewSeizureUseCaseKt")

package com.misano.feature.logging.seizure.core

import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum

const val STARTING_NUM_OF_TRIGGERS = 3

/**
 * Internal, so only code in the same module can read this set.
 */
internal val startingTriggers = setOf(
    SeizureEventTriggerEnum.ALCOHOL,
    SeizureEventTriggerEnum.FLASHING_LIGHT,
    SeizureEventTriggerEnum.ILLNESS
)
