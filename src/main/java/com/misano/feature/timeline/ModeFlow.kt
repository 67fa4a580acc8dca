/*
 * Narrows a UiState flow to its mode values through ModeCollector. It emits once per upstream
 * state, so the same mode can repeat.
 */
package com.misano.feature.timeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ModeFlow(
    private val upstream: Flow<UiState>,
) : Flow<Mode> {
    override suspend fun collect(collector: FlowCollector<Mode>) {
        upstream.collect(
            ModeCollector(
                collector = collector,
            ),
        )
    }
}
