package com.misano.feature.timeline.month.core

import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.timeline.month.MonthDayEvent
import com.misano.feature.timeline.month.MonthDayEventType
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transform

/**
 * The month view's taken doses: the user's medication events answered as taken, counted per day.
 * The user is part of the query itself.
 */
class MonthTakenMedsQuery(
    private val dataStore: AmplifyDataStore,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun observeTakenMeds(
        start: Temporal.DateTime,
        end: Temporal.DateTime,
        userId: String,
    ): Flow<Map<LocalDate, MonthDayEvent>> =
        dataStore.observeQuery(
            MedicationEvent::class,
            ObserveQueryOptions(
                MedicationEvent.EVENT_AT.between(start, end)
                    .and(MedicationEvent.USER_ID.eq(userId))
                    .and(MedicationEvent.USER_RESPONSE.eq(MedicationEventUserResponseEnum.MEDICATION_TAKEN)),
                null,
            )
        ).transform { snapshot ->
            val grouper = MonthEventsGrouper(
                this,
                { event -> (event as MedicationEvent).eventAt },
                MonthDayEventType.MEDICATION_TAKEN,
            )
            TakenMedsCollector(grouper as FlowCollector<List<*>>).emit(snapshot)
        }
}
