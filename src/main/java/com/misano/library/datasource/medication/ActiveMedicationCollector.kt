/*
 * Wraps a collector so that only medications with no archivedAt reach it.
 */
package com.misano.library.datasource.medication

import com.amplifyframework.datastore.generated.model.Medication
import kotlinx.coroutines.flow.FlowCollector

/** Forwards each emitted list with archived medications removed. */
class ActiveMedicationCollector(
    @JvmField val downstream: FlowCollector<List<Medication>>,
) : FlowCollector<List<Medication>> {
    /**
     * Each emission builds a new list in the original order, and an empty result is still emitted.
     */
    override suspend fun emit(value: List<Medication>) {
        downstream.emit(value.filter { it.archivedAt == null })
    }
}
