/*
 * Passes on to the wrapped collector only those medications whose reminders are active, and drops
 * all the others.
 */
package com.misano.epsy.infrastructure.notifications

import com.amplifyframework.datastore.generated.model.Medication
import kotlinx.coroutines.flow.FlowCollector

class ActiveMedicationFilter(
    private val downstream: FlowCollector<Medication>
) : FlowCollector<Medication> {
    override suspend fun emit(value: Medication) {
        // Inactive medications are dropped silently, with no error.
        if (value.remindersActive) {
            downstream.emit(value)
        }
    }
}
