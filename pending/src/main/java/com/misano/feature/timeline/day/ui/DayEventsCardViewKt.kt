/*
 * Renders a day's timeline entries as a vertically scrolling list with one card per DayItem, and
 * routes card taps to TimelineView navigation or to the execute callback. DayEventsCardView owns
 * the scroll state and a set of expanded row indices, and a launched effect hands both to
 * collapseOnScroll. In compact mode each row is wrapped in animatedFadeIn, visible only while its
 * index is in that set. Otherwise rows are drawn directly. Event picks the card for each item by
 * its type.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import com.misano.epsy.core.ui.designsystem.animatedFadeIn
import com.misano.feature.timeline.TimelineView
import com.misano.feature.timeline.day.Appointment2
import com.misano.feature.timeline.day.AsNeededDevice
import com.misano.feature.timeline.day.AsNeededMedication
import com.misano.feature.timeline.day.Aura
import com.misano.feature.timeline.day.DayItem
import com.misano.feature.timeline.day.EmptyDayItem
import com.misano.feature.timeline.day.Journal
import com.misano.feature.timeline.day.LoadingDayItem
import com.misano.feature.timeline.day.MedicationEvent2
import com.misano.feature.timeline.day.MedicationReminderDayItem
import com.misano.feature.timeline.day.Questionnaire2
import com.misano.feature.timeline.day.Seizure
import com.misano.feature.timeline.day.SideEffect
import seizure.SeizureCard

@Composable
fun DayEventsCardView(
    compact: Boolean,
    dayEvents: ImmutableList<DayItem>,
    navigator: TimelineView,
    enabled: Boolean,
    execute: (DayItem) -> Unit
) {
    // The same state object drives the LazyColumn and is watched by collapseOnScroll, so the
    // effect sees the list's real scroll position.
    val listState = rememberLazyListState()
    // Stores set of day item indices that are shown to the user
    val expandedState = remember {
        // The set starts empty, so in compact mode every row begins with visible = false. Entries
        // are positions, not item keys.
        mutableStateOf(setOf<Int>())
    }
    // With Unit as the key, the effect launches once when this composable enters composition.
    // Changes to dayEvents or compact do not restart it, and it is cancelled when the composable
    // leaves composition.
    LaunchedEffect(Unit) {
        listState.collapseOnScroll(expandedState)
    }

    // The 280dp bottom padding lets the last cards scroll well up from the bottom edge.
    val contentPadding = PaddingValues(top = 16.dp, bottom = 280.dp)
    LazyColumn(
        state = listState,
        modifier = Modifier
            .fillMaxWidth(),
        contentPadding = contentPadding
    ) {
        // Keys come from each item's key, which ties row state to the item rather than its
        // position. LazyColumn throws if two items share a key.
        items(count = dayEvents.size, key = { index ->
            dayEvents[index].key
        }) { index ->
            if (compact) {
                // Reading expandedState.value here recomposes the row when the set changes. For
                // example, with the set {0, 2}, rows 0 and 2 are visible and row 1 is not.
                val showExpandedCard = expandedState.value.contains(index)
                animatedFadeIn(visible = showExpandedCard, index = index, modifier = Modifier) {
                    Event(
                        item = dayEvents[index],
                        navigator = navigator,
                        enabled = enabled,
                        execute = execute
                    )
                }
            } else {
                // Outside compact mode, expandedState is never read and every row is always shown.
                Event(
                    item = dayEvents[index],
                    navigator = navigator,
                    enabled = enabled,
                    execute = execute
                )
            }
        }
    }
}

@Composable
private fun Event(
    item: DayItem,
    navigator: TimelineView,
    enabled: Boolean,
    execute: (DayItem) -> Unit
) {
    // Most branches match by type with is. The loading and empty cases match the LOADING and EMPTY
    // constants by equality.
    when (item) {
        is Questionnaire2 -> {
            // The lambda sends both the item and the card's callback argument to
            // openQuestionnaire.
            aws.sdk.kotlin.services.s3.serde.b(
                item = item,
                interaction = { navigator.openQuestionnaire(item, it) },
            )
        }

        is SideEffect -> {
            android.support.v4.media.session.a(
                item = item,
                enabled = enabled,
                interaction = { navigator.openSideEffect(it) }
            )
        }

        is MedicationEvent2 -> {
            // execute is passed through unchanged, so card actions reach DayEventsCardView's
            // caller.
            MedicationEventCard(
                item = item,
                detailInteraction = { navigator.openMedicationEvent(item, it) },
                enabled = enabled,
                execute = execute
            )
        }

        is AsNeededMedication -> {
            aws.sdk.kotlin.runtime.auth.credentials.internal.sts.serde.a(
                item = item,
                enabled = enabled,
                interaction = { navigator.openAsNeededMedication(it) },
            )
        }

        is Journal -> {
            aws.sdk.kotlin.runtime.auth.credentials.internal.sts.serde.a(
                item = item,
                enabled = enabled,
                interaction = { navigator.openJournal(it) }
            )
        }

        is Appointment2 -> {
            // Both callbacks ignore any card argument and open the appointment from item.
            aws.sdk.kotlin.services.s3.serde.b(
                item = item,
                enabled = enabled,
                interaction = { navigator.openAppointment(item) },
                interactionAction = { navigator.openAppointmentAction(item) }
            )
        }

        is AsNeededDevice -> {
            aws.sdk.kotlin.services.cognitoidentity.serde.a(
                item = item,
                enabled = enabled,
                interaction = { navigator.openAsNeededDevice(it) },
            )
        }

        is Aura -> {
            aws.sdk.kotlin.services.s3.serde.a(
                item = item,
                enabled = enabled,
                interaction = { navigator.openAura(it) }
            )
        }

        is MedicationReminderDayItem -> {
            aws.sdk.kotlin.services.cognitoidentity.serde.a(
                enabled = enabled,
                clickAction = { execute(MedicationReminderDayItem) },
                reminderClick = { navigator.openMedicationReminders() }
            )
        }

        is Seizure -> {
            // The two redirect callbacks are bound references to navigator's own methods.
            SeizureCard(
                item = item,
                enabled = enabled,
                interaction = { navigator.openSeizure(it) },
                performRedirect = navigator::performRedirect,
                performGroupedCustomTypeNavigation = navigator::performGroupedCustomTypeNavigation
            )
        }

        // The loading and empty markers get no item, no enabled flag and no callbacks.
        LoadingDayItem.LOADING -> {
            aws.sdk.kotlin.services.cognitoidentity.serde.b()
        }

        EmptyDayItem.EMPTY -> {
            aws.sdk.kotlin.runtime.auth.credentials.internal.sts.serde.a()
        }
    }
}
