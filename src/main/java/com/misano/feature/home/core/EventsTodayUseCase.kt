/*
 * Counts one patient's entries of a given model whose chosen field falls between two date-times,
 * and exposes that count as a flow that updates as the stored data changes.
 */
package com.misano.feature.home.core

import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.query.predicate.QueryField
import com.amplifyframework.core.model.temporal.Temporal
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.filterByActiveUser
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.reflect.KClass

class EventsTodayUseCase(
    val dateProvider: TimeFormatter,
    val amplifyQuery: AmplifyDataStore,
    val repository: CaregiverAccessChecker,
) {
    /** Observes how many [model] entries of the patient have [field] between [startOfDay] and [endOfDay]. */
    suspend fun observeEventsCount(
        startOfDay: Temporal.DateTime,
        endOfDay: Temporal.DateTime,
        patientId: String?,
        field: QueryField,
        model: KClass<out Model>,
    ): Flow<Int> {
        // The query is narrowed to entries whose field lies between the two bounds.
        val options = ObserveQueryOptions(field.between(startOfDay, endOfDay), null)
        // Results are filtered to the patient, with a null id passed as an empty string, and
        // consecutive equal results are dropped; the unchecked cast lets each emission be read as
        // a list so its size can be taken.
        @Suppress("UNCHECKED_CAST")
        val patientEvents = amplifyQuery.observeQuery(model, options).filterByActiveUser(patientId.orEmpty()).distinctUntilChanged() as Flow<List<*>>
        // Each collect subscribes to patientEvents anew and forwards only the size of every
        // emitted list.
        return object : Flow<Int> {
            override suspend fun collect(collector: FlowCollector<Int>) {
                patientEvents.collect(EventsCountMapper(collector))
            }
        }
    }
}
