/*
 * Holds the loaded home screen data; the layout draws only when the state is this type, showing
 * the tasks section only for a non-empty tasks list and the appointments section only when
 * appointments is not null.
 */
package com.misano.feature.home.ui

import com.misano.feature.home.core.AppointmentState
import com.misano.feature.home.core.EventsToday
import com.misano.feature.home.core.HomeSignal
import com.misano.feature.home.core.MedicationsToday
import com.misano.feature.home.core.WeeklyMedications
import kotlinx.collections.immutable.ImmutableList

data class ReadyState2(
    val isReadOnly: Boolean,
    val appointments: AppointmentState?,
    val articles: ImmutableList<*>,
    val eventsToday: EventsToday,
    val insightsState: HomeSignal,
    val medications: MedicationsToday,
    val tasks: ImmutableList<*>,
    val weeklyMedications: WeeklyMedications,
) : HomeUiState {
    /**
     * Overrides the generated text so the state prints as Ready(...); equals and hashCode stay
     * generated over all eight fields.
     */
    override fun toString(): String =
        "Ready(isReadOnly=$isReadOnly, appointments=$appointments, articles=$articles, eventsToday=$eventsToday" +
            ", insightsState=$insightsState, medications=$medications, tasks=$tasks, weeklyMedications=$weeklyMedications)"
}
