package com.misano.epsy.ui.timeline

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum

/**
 * Represents a single medication event in the timeline.
 */
data class TimelineMedEvent(
    val id: String,
    val scheduledTimeId: String,
    val medId: String,
    val userResponse: MedicationEventUserResponseEnum,
    val scheduledAt: Temporal.DateTime,
    val eventAt: Temporal.DateTime,
    val dosage: String
) : TimelineEvent()
