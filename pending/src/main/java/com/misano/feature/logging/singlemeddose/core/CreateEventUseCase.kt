package com.misano.feature.logging.singlemeddose.core

import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.amplify.AmplifyDataStore
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import medevents.EventFactory

class CreateEventUseCase @Inject constructor(
    private val eventFactory: EventFactory,
    private val dataStore: AmplifyDataStore,
    private val timeSource: TimeFormatter,
) {

    suspend operator fun invoke(
        medicationTime: ZonedDateTime,
        isFavorite: Boolean,
        comment: String,
        dose: String,
        colorCode: String,
        selectedMedication: String,
        isPRNMedication: Boolean,
        medicationType: String,
        dosage: String,
    ) {
        // Only building the event runs on the IO dispatcher; the save below runs on the caller's
        // context once the event exists.
        val event = withContext(Dispatchers.IO) {
            // Parameter order differs from invoke: isFavorite is passed after isPRNMedication.
            eventFactory.createSingleDoseMedEvent(
                medicationTime,
                comment,
                dose,
                colorCode,
                selectedMedication,
                isPRNMedication,
                isFavorite,
                medicationType,
                dosage
            )
        }
        dataStore.save(event)
    }
}
