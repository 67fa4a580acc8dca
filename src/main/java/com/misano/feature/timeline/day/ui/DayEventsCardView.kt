/*
 * Shows one day's events as a scrolling list of cards. DayEventsCardView builds the lazy list and
 * can wrap each row in FadeIn. Event picks the card composable for each DayEvent subtype. It turns
 * card clicks into navigator calls or passes them to the execute callback. Nothing is kept here
 * beyond the parameters handed down to each card.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.designsystem.FadeIn
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.timeline.DayViewAction
import com.misano.feature.timeline.TimelineHostNavigator
import com.misano.feature.timeline.day.DayEvent

import kotlinx.collections.immutable.ImmutableList

@Composable
fun DayEventsCardView(
    animate: Boolean,
    dayEvents: ImmutableList<DayEvent>,
    navigator: TimelineHostNavigator,
    isReadOnly: Boolean,
    execute: (DayViewAction) -> Unit,
) {
    // The large bottom content padding lets the last cards scroll well up from the bottom edge
    // instead of stopping flush against it.
    LazyColumn(
        modifier = Modifier.fillMaxHeight(),
        contentPadding = PaddingValues(top = 16.dp, bottom = 280.dp),
    ) {
        // Keys come from each event's id, so ids must be unique within the list, because Compose
        // lazy lists reject duplicate keys at runtime. Every row reports the same content type, so
        // all rows share one reuse pool.
        items(
            count = dayEvents.size,
            key = { i -> dayEvents[i].id },
            contentType = { Int::class },
        ) { i ->
            if (animate) {
                // The row index is passed to FadeIn. With animate false, the same card is shown
                // directly with no wrapper.
                FadeIn(visibleIndex = i) {
                    Event(dayEvents[i], navigator, isReadOnly, execute)
                }
            } else {
                Event(dayEvents[i], navigator, isReadOnly, execute)
            }
        }
    }
}

@Composable
internal fun Event(
    event: DayEvent,
    navigator: TimelineHostNavigator,
    isReadOnly: Boolean,
    execute: (DayViewAction) -> Unit,
) {
    // Most cards get a click handler that opens that entry's editor by id. The medication branch
    // splits each (medication, time) pair into two parallel lists, so [(m1,t1),(m2,t2)] becomes
    // [m1,m2] and [t1,t2], and index i still matches across them. Subtypes with no branch fall
    // through to else and show nothing.
    when (event) {
        is DayEvent.Appointment -> AppointmentCard(
            dayEvent = event,
            isReadOnly = isReadOnly,
            onClick = {
                navigator.editAppointment(it.id)
            },
            completeQuestionnaire = navigator::completeQuestionnaire,
            reviewQuestionnaire = navigator::reviewQuestionnaire,
        )
        is DayEvent.AsNeededDevice -> AsNeededDeviceCard(
            dayEvent = event,
            isReadOnly = isReadOnly,
            onClick = {
                navigator.editAsNeededDevice(it.id)
            },
        )
        is DayEvent.AsNeededMedication -> AsNeededMedicationCard(
            dayEvent = event,
            isReadOnly = isReadOnly,
            onClick = {
                navigator.editAsNeededMedication(it.id)
            },
        )
        is DayEvent.Aura -> AuraCard(
            dayEvent = event,
            isReadOnly = isReadOnly,
            onClick = {
                navigator.editAura(it.id)
            },
        )
        is DayEvent.Journal -> JournalCard(
            dayEvent = event,
            isReadOnly = isReadOnly,
            onClick = {
                navigator.editJournal(it.id)
            },
        )
        is DayEvent.MedicationEvent -> MedicationEventCard(
            dayEvent = event,
            isReadOnly = isReadOnly,
            onClick = {
                navigator.editMedication(
                    medicationsIds = event.medAndTimeIds.map { it.first },
                    timeIds = event.medAndTimeIds.map { it.second },
                    medEventsIds = event.medEventsIds,
                    timeStamp = event.timeStamp,
                )
            },
            logAllMedications = execute,
        )
        // Loading and Empty are matched by equality, not a type check. They get neither the
        // navigator nor the read-only flag.
        DayEvent.Loading -> LoadingCard()
        DayEvent.Empty -> EmptyDayView()
        is DayEvent.MedicationReminder -> MedicationReminderCard(
            isReadOnly = isReadOnly,
            hide = { execute(DayViewAction.HideMedReminder) },
            setupReminders = { navigator.setupMedReminders() },
        )
        is DayEvent.Seizure -> SeizureCard(
            dayEvent = event,
            isReadOnly = isReadOnly,
            openMedia = { navigator.openSeizureVideo(event.id) },
            onClick = { navigator.editSeizure(event.id) },
        )

        is DayEvent.SideEffect -> SideEffectCard(
            dayEvent = event,
            isReadOnly = isReadOnly,
            onClick = {
                navigator.editSideEffect(it.id)
            },
        )
        else -> {
        }
    }
}

/**
 * The preview wraps an empty Column in the theme, so it draws no cards.
 */
@Preview
@Composable
private fun DayEventsCardsPreview() {
    EpsyTheme {
        Column {
        }
    }
}
