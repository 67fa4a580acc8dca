/*
 * Keeps only medications whose archivedAt is set and passes each filtered list on to the wrapped
 * collector.
 */
package com.misano.library.datasource.medication

import com.amplifyframework.datastore.generated.model.Medication
import kotlinx.coroutines.flow.FlowCollector

class ArchivedMedicationFilter(private val downstream: FlowCollector<List<Medication>>) : FlowCollector<List<Medication>> {
    override suspend fun emit(value: List<Medication>) {
        // Input order is kept, and no user check is applied here.
        val medicationsFiltered = value.filter { it.archivedAt != null }
        downstream.emit(medicationsFiltered)
    }
}
