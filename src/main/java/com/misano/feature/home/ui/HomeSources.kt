package com.misano.feature.home.ui

import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.atEndOfDay
import com.misano.core.ext.toTemporalDateTime
import com.misano.feature.home.core.EventsTodayMapper
import com.misano.feature.home.core.InsightsLoading
import com.misano.feature.home.core.TodayMedicationsCollector
import com.misano.feature.home.core.toEventsToday
import com.misano.feature.home.hometasks.core.HomeTasksData
import com.misano.feature.home.hometasks.core.HomeTaskWrapper
import com.misano.feature.home.hometasks.core.HomeTasksItemMapCollector
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

// The sources the home screen's ready state is combined from (see screenLaunchedTransform).

/** Today's count of each kind of event of the user whose data is viewed. */
@Suppress("UNCHECKED_CAST")
internal fun HomeViewModel.eventsSource(): Flow<Any?> {
    val today = TimeFormatter.today()
    val startOfDay = today.atStartOfDay(TimeFormatter.systemZone()).toTemporalDateTime()
    val endOfDay = today.atEndOfDay(TimeFormatter.systemZone()).toTemporalDateTime()
    val activeUserId = dataSources.caregiverRepository.observeActiveUserId()
    val eventFlows = object : Flow<Any> {
        override suspend fun collect(collector: FlowCollector<Any>) {
            activeUserId.collect(EventsTodayMapper(collector, eventsQuery, startOfDay, endOfDay))
        }
    }
    return (eventFlows as Flow<List<Flow<Pair<com.misano.feature.home.core.TodayEvent, Int>>>>).toEventsToday()
}

/** The insights card from the last event report; loading until the first report arrives. */
internal fun HomeViewModel.insightsSource(): Flow<Any?> = flow { emitAll(localInsightsUseCase()) }.map { it ?: InsightsLoading }

/** The taken and planned medications of the last seven days. */
internal fun HomeViewModel.weeklyMedsSource(): Flow<Any?> = flow { emitAll(weeklyMedicationsUseCase()) }

/** The recommended articles with their bookmarks, loading first. */
@Suppress("UNCHECKED_CAST")
internal fun HomeViewModel.homeArticlesSource(): Flow<Any?> = articlesUseCase.invoke() as Flow<Any?>

/** The next appointment of the user whose data is viewed. */
internal fun HomeViewModel.appointmentsSource(): Flow<Any?> =
    dataSources.caregiverRepository.observeActiveUserId().flatMapLatest { userId ->
        flow { emitAll(appointmentsUseCase.observeAppointments(userId)) }
    }

/** The home tasks, loaded once, as the cards show them. */
@Suppress("UNCHECKED_CAST")
internal fun HomeViewModel.tasksSource(): Flow<Any?> {
    val tasksState = dataSources.homeTasks.tasksState
    val items = object : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            LoadHomeTasks()
            tasksState.collect(HomeTasksItemMapCollector(collector))
        }
    }
    return items.map { HomeTasksData(it as ImmutableList<HomeTaskWrapper>) }
}

/** Today's medications still to take, of the user whose data is viewed. */
internal fun HomeViewModel.medicationsSource(): Flow<Any?> =
    dataSources.caregiverRepository.observeActiveUserId().flatMapLatest { userId ->
        val planned = medicationSources.plannedMedications.observePlannedMedicationsForDay(TimeFormatter.today(), userId)
        flow { planned.collect(TodayMedicationsCollector(this, medicationSources)) }
    }
