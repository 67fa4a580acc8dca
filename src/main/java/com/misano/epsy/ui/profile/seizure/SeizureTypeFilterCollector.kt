/*
 * Drops archived seizure type aliases before passing lists on. Each emitted list is filtered to
 * the entries whose archivedAt is null, and the result, even when empty, goes to the downstream
 * collector.
 */
package com.misano.epsy.ui.profile.seizure

import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import kotlinx.coroutines.flow.FlowCollector

internal class SeizureTypeFilterCollector(private val downstream: FlowCollector<List<SeizureTypeAlias>>) :
    FlowCollector<List<SeizureTypeAlias>> {
    override suspend fun emit(value: List<SeizureTypeAlias>) {
        val elements = value.filter{ it.archivedAt == null }
        downstream.emit(elements)
    }
}
