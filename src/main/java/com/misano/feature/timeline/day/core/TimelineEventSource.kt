package com.misano.feature.timeline.day.core

import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.query.predicate.QueryField
import com.amplifyframework.core.model.temporal.Temporal
import com.misano.core.ext.splitMinutes
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.filterByActiveUser
import com.misano.feature.timeline.day.DayItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import resources.ResourceProvider
import kotlin.reflect.KClass

class TimelineEventSource(
    private val api: AmplifyDataStore,
    private val resources: ResourceProvider
) {

    /**
     * Observes the models of [modelClass] whose [field] lies between [start] and [end],
     * filtered by [userId], and maps each list with [transform], dropping models mapped to null.
     */
    suspend fun observeEvents(
        start: Temporal.DateTime,
        end: Temporal.DateTime,
        userId: String,
        modelClass: KClass<out Model>,
        field: QueryField,
        transform: suspend (Model) -> DayItem?
    ): Flow<List<DayItem>> {

        // No sort order is given, so each list keeps the order the data store emits it in.
        val options = ObserveQueryOptions(
            field.between(start, end),
            null
        )

        @Suppress("UNCHECKED_CAST")
        val dbFlow = api.observeQuery(modelClass as KClass<Model>, options)

        // The user filter runs before transform, so transform only sees models that passed it;
        // every emitted list is mapped again as a whole.
        return dbFlow.filterByActiveUser(userId).distinctUntilChanged()
            .map { modelList ->
                modelList.mapNotNull { transform(it) }
            }
    }

    /**
     * Formats minutes as an hour part and a minute part.
     * Returns null when [minutes] is null or both parts are zero.
     */
    fun formatDuration(minutes: Int?): String? {
        if (minutes == null) return null

        val (h, m) = splitMinutes(minutes)
        // A duration of zero gives null rather than a zero-minute label.
        if (h == 0 && m == 0) return null

        // The hour part and its trailing space are left out when h is 0.
        val hourPart = if (h != 0) resources.getQuantityString(R.plurals.time_label_hrs, h, h) + " " else ""
        // Once past the zero check the minute part is always included, even when m is 0 and h is
        // not.
        val minPart = resources.getQuantityString(R.plurals.time_label_mins, m, m)

        return "$hourPart$minPart"
    }
}
