/*
 * Holds a list of medications together with a list of medication events, both reassignable.
 */
package com.misano.epsy.ui.home

import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent

data class MedicationData(
    var medication: List<Medication>,
    var medicationEvents: List<MedicationEvent>)
