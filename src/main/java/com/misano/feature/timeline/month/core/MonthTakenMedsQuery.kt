package com.misano.feature.timeline.month.core

import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.DataStoreQuerySnapshot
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
 * The live query takes the month alone: DataStore adds each changed item's id to an AND group in
 * place, so with the user and answer in the query, events changed later would drop out.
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
            ObserveQueryOptions(MedicationEvent.EVENT_AT.between(start, end), null)
        ).transform { snapshot ->
            val grouper = MonthEventsGrouper(
                this,
                { event -> (event as MedicationEvent).eventAt },
                MonthDayEventType.MEDICATION_TAKEN,
            )
            val taken = snapshot.items.filter {
                it.userId == userId && it.userResponse == MedicationEventUserResponseEnum.MEDICATION_TAKEN
            }
            TakenMedsCollector(grouper as FlowCollector<List<*>>).emit(DataStoreQuerySnapshot(taken, snapshot.isSynced))
        }
}
