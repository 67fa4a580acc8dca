/*
 * Builds insight data for a chosen period by asking the backend for the current window and an
 * equally long earlier window at the same time, and counts one user's locally stored aura and
 * seizure events. updateDataRange shifts both calendar bounds back by the range's day count.
 * getBothInsights then runs two getInsightsV2 calls on the app IO scope and waits for both. The
 * DataStore counters load events between the first query date and the end of the last date's day,
 * then group them in memory.
 */
package com.misano.epsy.repository

import android.content.Context
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.AmplifyModelsUtils
import com.misano.epsy.core.strings.R
import com.misano.core.ext.isSameDate
import com.misano.core.ext.toTemporalDateTimeEndOfDay
import com.misano.epsy.model.insights.InsightData
import com.misano.epsy.model.insights.Insights
import com.misano.epsy.network.EpsyApiImplKt
import com.misano.epsy.ui.factory.FormatFactory
import java.util.Calendar
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.toList
import timber.log.Timber

/**
 * Repository that loads insights from the backend API and counts events
 * stored in the Amplify DataStore.
 *
 * @property api API used to request insights
 */
class InsightsRepository(
    private val api: EpsyApiImplKt,
    private val appIoCoroutineScope: AppIoCoroutineScope
) {
    enum class DateRange {
        WEEK,
        MONTH,
        YEAR;

        fun toPeriodString(context: Context) =
            when (this) {
                WEEK -> context.getString(R.string.seven_days_period)
                MONTH -> context.getString(R.string.four_weeks_period)
                YEAR -> context.getString(R.string.twelve_months_period)
            }

        /**
         * Number of days the comparison window is shifted back. MONTH uses exactly four weeks
         * rather than a calendar month.
         */
        fun calculateDaysInRange(): Int = when(this) {
            WEEK -> 7
            MONTH -> 28
            YEAR -> 365
        }
    }

    suspend fun updateDataRange(
        currentFrom: Calendar,
        currentTo: Calendar,
        dateRange: DateRange,
        userCreatedAt: String,
        activeUserId: String
    ): Insights? {
        // The calendars are cloned so that add does not change the caller's bounds. For example,
        // WEEK with current 8th–14th gives a comparison window of 1st–7th.
        val prevFromCalendar = currentFrom.clone() as Calendar
        val prevToCalendar = currentTo.clone() as Calendar
        prevFromCalendar.add(Calendar.DAY_OF_MONTH, -dateRange.calculateDaysInRange())
        prevToCalendar.add(Calendar.DAY_OF_MONTH, -dateRange.calculateDaysInRange())

        Timber.d("Requesting insights for ${currentFrom.time} to ${currentTo.time}")
        Timber.d("Requesting comparison insights for ${prevFromCalendar.time} to ${prevToCalendar.time}")

        return getBothInsights(
            currentFrom = currentFrom,
            currentTo = currentTo,
            compareFrom = prevFromCalendar,
            compareTo = prevToCalendar,
            dateRange = dateRange,
            userCreatedAt = userCreatedAt,
            activeUserId = activeUserId
        )
    }

    private suspend fun getBothInsights(
        currentFrom: Calendar,
        currentTo: Calendar,
        compareFrom: Calendar,
        compareTo: Calendar,
        dateRange: DateRange,
        userCreatedAt: String,
        activeUserId: String
    ): Insights? {
        // Both requests start before either is awaited, so they run at the same time. They belong
        // to appIoCoroutineScope, not to the caller, so cancelling the caller does not stop them.
        val currentInsightsDeferred = appIoCoroutineScope.async {
            getInsightsV2(
                start = FormatFactory.getAPIQueryTimestamp(currentFrom),
                end = FormatFactory.getAPIQueryTimestamp(currentTo),
                userCreatedAt = userCreatedAt,
                dateRange = dateRange,
                activeUserId = activeUserId
            )
        }

        val compareInsightsDeferred = appIoCoroutineScope.async {
            getInsightsV2(
                start = FormatFactory.getAPIQueryTimestamp(compareFrom),
                end = FormatFactory.getAPIQueryTimestamp(compareTo),
                userCreatedAt = userCreatedAt,
                dateRange = dateRange,
                activeUserId = activeUserId
            )
        }

        val currentInsightData = currentInsightsDeferred.await()
        val comparisonInsightData = compareInsightsDeferred.await()

        // If either period comes back null, no partial result is built and the caller receives
        // null.
        return if (currentInsightData != null && comparisonInsightData != null) {
            Insights(currentInsightData, comparisonInsightData)
        } else null
    }

    private suspend fun getInsightsV2(
        start: String,
        end: String,
        dateRange: DateRange,
        userCreatedAt: String,
        activeUserId: String
    ): InsightData? {
        Timber.d("Retrieving insights (V2) from backend. From: $start to: $end")
        // The range picks the period and method strings passed unchanged to the API. WEEK compares
        // by day with "tail", while MONTH and YEAR compare by week or month with "calendar".
        val (comparePeriod, compareMethod) = when (dateRange) {
            DateRange.WEEK -> "day" to "tail"
            DateRange.MONTH -> "week" to "calendar"
            DateRange.YEAR -> "month" to "calendar"
        }

        return api.getInsightsV2(start, end, comparePeriod, compareMethod, userCreatedAt, activeUserId)
    }

    /**
     * queryDates must not be empty, because first() throws on an empty array. The query runs from
     * the first entry to the end of the last entry's day.
     */
    suspend fun getAuraCount(queryDates: Array<Temporal.DateTime>, activeUserId: String): List<Int> {
        // The upper bound is the end of the last date's day, so that day's events are included.
        // catch logs the error and ends the flow. toList then returns whatever was emitted before
        // the error, possibly nothing, and the counts fall to zero instead of throwing.
        val auraEvents = AmplifyDataStore.query(
            AuraEvent::class,
            Where.matches(
                AuraEvent.EVENT_AT.between(queryDates.first(), Calendar.getInstance().apply { time = queryDates.last().toDate() }.toTemporalDateTimeEndOfDay())
                    .and(AuraEvent.USER_ID.eq(activeUserId))
            )
        ).catch { e ->
            Timber.e(e, "Error generate aura data for insights: ${e.message}")
        }.toList()

        // Returns one count per query date, in the same order. For example, dates [Mon, Tue, Wed]
        // with two aura events on Tue give [0, 2, 0].
        return queryDates.map { day ->
            auraEvents.count { event ->
                event.eventAt.isSameDate(day)
            }
        }
    }

    @Deprecated(message = "Reported fault in calculation logic. See: EMOB-1018")
    suspend fun getSeizureTypeCounts(context: Context, queryDates: Array<Temporal.DateTime>, activeUserId: String): Map<String, Int> {
        val seizureEvents = AmplifyDataStore.query(
            SeizureEvent::class,
            Where.matches(
                SeizureEvent.EVENT_AT.between(queryDates.first(), Calendar.getInstance().apply { time = queryDates.last().toDate() }.toTemporalDateTimeEndOfDay())
                    .and(SeizureEvent.USER_ID.eq(activeUserId))
            )
        ).catch { e ->
            Timber.e(e, "Error generate seizure type data for insights: ${e.message}")
        }.toList()

        // Each distinct alias id is looked up once, limited to the active user. Ids with no stored
        // alias add nothing to the list. This query has no catch, so its errors reach the caller.
        val alias = seizureEvents.map { it.seizureTypeAliasId }.distinct().map {
            AmplifyDataStore
                .query(SeizureTypeAlias::class, Where.matches(SeizureTypeAlias.ID.eq(it).and(SeizureTypeAlias.USER_ID.eq(activeUserId))))
                .toList()
                .distinct()
        }.flatten()

        // Counts events per alias and then keys the map by display name. If two aliases share a
        // display name, mapKeys keeps only the last one's count.
        return alias.associateWith { seizureEvents.count { event -> event.seizureTypeAliasId == it.id } }
            .mapKeys { with(AmplifyModelsUtils) { it.key.getDisplayName() } }.toMutableMap().apply {
                // Entries with null alias - Not Sure
                val notSure = seizureEvents.size - values.sum()
                // The remainder also covers events whose alias id matched no loaded alias. For
                // example, 5 events with 3 counted gives 2 "not sure". The key is added only when
                // the remainder is positive.
                if (notSure > 0) {
                    this[context.getString(R.string.seizure_type_not_sure)] = notSure
                }
            }
    }
}
