/*
 * Wraps an EventAccessor so that calling the wrapper with a from and to time returns its
 * sideEffectEvents flow.
 */
package com.misano.feature.insights.insights.core

import com.amplifyframework.core.model.temporal.Temporal
import kotlinx.coroutines.flow.Flow

@JvmInline
private value class SideEffectEventsRef(private val receiver: EventAccessor) {
    suspend operator fun invoke(from: Temporal.DateTime, to: Temporal.DateTime): Flow<*> =
        receiver.sideEffectEvents(from, to)
}
