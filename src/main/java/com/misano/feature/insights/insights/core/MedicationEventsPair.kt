/*
 * Pairs medication events with medications as a Kotlin Pair, events first and medications second.
 */
package com.misano.feature.insights.insights.core

import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent

private suspend fun combineMedicationEvents(
    events: List<MedicationEvent>,
    medications: List<Medication>
) = events to medications
