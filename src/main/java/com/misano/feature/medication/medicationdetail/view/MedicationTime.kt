/*
 * Pairs a scheduled time with its lookup key and its display title.
 */
package com.misano.feature.medication.medicationdetail.view

import com.amplifyframework.datastore.generated.model.ScheduledTime

data class MedicationTime(
    val key: String,
    val title: String,
    val scheduledTime: ScheduledTime
)
