/*
 * Shared helpers for the day timeline. observeEvent turns a DataStore query on a time field into a
 * live flow of day events for one user. parseDuration formats a stored duration as localized short
 * minutes and seconds, or gives null when there is nothing to show.
 */
package com.misano.feature.timeline.day.core

import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.query.predicate.QueryField
import com.amplifyframework.core.model.temporal.Temporal
import com.misano.core.strings.StringsWrapper
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.AmplifyModelsUtils
import com.misano.epsy.core.amplify.filterByUserId
import com.misano.epsy.core.strings.R
import com.misano.feature.timeline.day.DayEvent
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class TimelineUtils(private val dataStore: AmplifyDataStore, private val stringsWrapper: StringsWrapper) {

    suspend fun <T : DayEvent, K : Model> observeEvent(
            start: Temporal.DateTime,
            end: Temporal.DateTime,
            activeUserId: String,
            modelClass: KClass<K>,
            eventAtField: QueryField,
            transform: suspend (K) -> T
    ): Flow<List<T>> {
        // Matches models whose time field lies between start and end. No sort order is passed.
        val options = ObserveQueryOptions(eventAtField.between(start, end), null)
        // The list is filtered to the active user first. distinctUntilChanged then skips snapshots
        // equal to the previous one, so transform does not rerun on identical data.
        return dataStore.observeQuery(modelClass, options).filterByUserId(activeUserId).distinctUntilChanged()
                .map { list ->
                    list.map {
                        transform(it)
                    }
                }
    }

    /**
     * Null input gives null, and so does a split of 0 minutes and 0 seconds, so an empty duration
     * shows no text.
     */
    fun parseDuration(duration: Int?): String? {
        return duration?.let { with(AmplifyModelsUtils) { it.durationToMinSec() } }?.let { (min, sec) ->
            if (min == 0 && sec == 0) return null
            durationDisplayString(min, sec)
        }
    }

    private fun durationDisplayString(minutes: Int, seconds: Int): String {
        return StringBuilder().apply {
            //minutes?
            if (minutes != 0) {
                append(stringsWrapper.stringFor(R.string.duration_minutes_short, minutes))
                append(" ")
            }
            //seconds?
            append(stringsWrapper.stringFor(R.string.duration_seconds_short, seconds))
        }.toString()
    }

}
