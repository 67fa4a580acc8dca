/*
 * Builds the home screen state by combining seven source flows and deriving the state again from
 * their latest values whenever any of them emits. observeHomeState wraps this in a cold flow, so
 * each collector starts its own combination. It also casts the sync argument to Boolean, which
 * throws for null or any other type. Until both articles and tasks have loaded, InitialState is
 * emitted.
 */
package com.misano.feature.home.ui

import com.misano.feature.home.core.AppointmentState
import com.misano.feature.home.core.Articles
import com.misano.feature.home.core.EventsToday
import com.misano.feature.home.core.HomeMarker
import com.misano.feature.home.core.HomeSignal
import com.misano.feature.home.core.MedicationsToday
import com.misano.feature.home.core.WeeklyMedications
import com.misano.feature.home.hometasks.core.HomeTasksData
import com.misano.feature.home.hometasks.core.HomeTasksMarker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Suspends until the combined flow completes, forwarding every derived state into the given
 * collector.
 */
private suspend fun HomeViewModel.screenLaunchedTransform(
  customer: FlowCollector<Any?>,
  timeTaken: Boolean,
) {
  // No state is emitted until each of the seven sources has produced a value.
  customer.emitAll(
    combine(
      eventsSource(),
      insightsSource(),
      weeklyMedsSource(),
      homeArticlesSource(),
      appointmentsSource(),
      tasksSource(),
      medicationsSource(),
    ) { values ->
      val events = values[0] as EventsToday
      // The casts follow the argument order of combine, so reordering the sources makes them fail.
      val insights = values[1] as HomeSignal
      val weeklyMedications = values[2] as WeeklyMedications
      val articles = values[3] as HomeMarker
      val appointmentState = values[4] as AppointmentState?
      val tasks = values[5] as HomeTasksMarker
      val medicationsToday = values[6] as MedicationsToday
      // The screen is ready only once both articles and home tasks have loaded.
      if (articles is Articles && tasks is HomeTasksData) ReadyState2(
        isReadOnly = dataSources.caregiverRepository.needsAccountSwitch(),
        appointments = appointmentState,
        articles = articles.articles,
        eventsToday = events,
        insightsState = insights,
        medications = medicationsToday,
        tasks = tasks.tasks,
        weeklyMedications = weeklyMedications,
      ) else InitialState
    },
  )
}

/**
 * The home state for one sync state: the sources combined into the ready state, once the articles
 * and the tasks have loaded.
 */
internal fun HomeViewModel.observeHomeState(fullSyncInProgress: Any?): Flow<Any?> =
  flow { screenLaunchedTransform(this, fullSyncInProgress as Boolean) }
