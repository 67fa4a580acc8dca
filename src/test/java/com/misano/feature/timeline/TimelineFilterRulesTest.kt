package com.misano.feature.timeline

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.misano.epsy.LocalAccount
import com.misano.epsy.waitFor
import com.misano.feature.timeline.day.DayEvent
import com.misano.feature.timeline.day.MedicationEventType
import com.misano.feature.timeline.month.MonthDayEventType
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.util.Date
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * The timeline's filters (TimelineViewModel from the app's Koin modules, on events stored on the
 * device): a scheduled medication's doses show on the day, missed once their time has passed and
 * upcoming before it; hidden kinds leave the day's list and the month's day cells while the other
 * kinds, upcoming doses and other days stay, and the filter sheet counts each kind of the selected
 * day, hidden kinds included, so they can be turned on again; doses taken while the month is
 * open are counted in their day's cell and its missed doses; a timeline opened on a later day
 * (same process) starts on that day, with it as today.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineFilterRulesTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun dosesShowMissedOrUpcoming_hiddenKindsLeaveDayAndMonth_sheetCountsEveryKindOfTheDay_monthCountsDosesTakenWhileOpen() {
        // Today's and yesterday's events, doses at 00:00 and 23:59: keep clear of midnight.
        while (LocalTime.now().isAfter(LocalTime.of(23, 58)) || LocalTime.now().isBefore(LocalTime.of(0, 1))) Thread.sleep(1_000)
        LocalAccount.start()
        val today = LocalDate.now()
        val noon = noon(today)
        LocalAccount.save(
            SeizureEvent.builder().loggedAt(noon).eventAt(noon).rescueMedsUsed(false).timePickerUsed(false).userId("user-1").build(),
            AuraEvent.builder().loggedAt(noon).eventAt(noon).rescueMedsUsed(false).userId("user-1").build(),
            JournalEvent.builder().loggedAt(noon).eventAt(noon).userId("user-1").mood("GOOD").reason(emptyList()).build(),
            Medication.builder().loggedAt(noon(today.minusDays(3))).remindersActive(true).userId("user-1").compound("Keppra")
                .dosage("500 mg").frequency(2).scheduledAt(listOf(dose("night", "00:00"), dose("late", "23:59"))).build(),
            noon(today.minusDays(1)).let { SideEffectEvent.builder().loggedAt(it).eventAt(it).userId("user-1").sideEffects(listOf(SideEffectsEnum.HEADACHE)).build() },
        )
        val timeline = get<TimelineViewModel>(TimelineViewModel::class.java)
        timeline.execute(ViewAction.OnScreenLaunched)
        val all = waitFor { timeline.dayEvents.value[today]?.takeIf { it.size == 5 } }
        assertEquals(listOf(MedicationEventType.NOT_LOGGED, MedicationEventType.UPCOMING), all.filterIsInstance<DayEvent.MedicationEvent>().map { it.type })
        // Yesterday: the side effect and both doses, missed.
        waitFor { timeline.dayEvents.value[today.minusDays(1)]?.takeIf { it.size == 3 } }

        timeline.execute(
            ViewAction.UpdateActiveFilters(FilterOptionsEnum.entries.toSet() - FilterOptionsEnum.SEIZURE - FilterOptionsEnum.JOURNAL - FilterOptionsEnum.MEDICATION_MISSED)
        )
        val shown = waitFor { timeline.dayEvents.value[today]?.takeIf { it.size == 2 } }
        assertEquals(listOf(DayEvent.Aura::class, DayEvent.MedicationEvent::class), shown.map { it::class })
        assertEquals(MedicationEventType.UPCOMING, (shown[1] as DayEvent.MedicationEvent).type)
        assertEquals(DayEvent.SideEffect::class, timeline.dayEvents.value.getValue(today.minusDays(1)).single()::class)

        timeline.execute(ViewAction.OpenFilters)
        val counts = waitFor { timeline.uiState.value.filters.takeIf { it.show }?.filtersCount }
        assertEquals(
            mapOf(FilterOptionsEnum.SEIZURE to 1, FilterOptionsEnum.AURA to 1, FilterOptionsEnum.JOURNAL to 1, FilterOptionsEnum.MEDICATION_MISSED to 1),
            counts,
        )

        // The month view of the selected day's month: today's cell keeps only the aura.
        timeline.execute(ViewAction.OpenMonth)
        val cell = waitFor { timeline.monthEvents.value[YearMonth.from(today)]?.get(today)?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(MonthDayEventType.AURA), cell.map { it.type })

        // Doses taken while the month is open are counted in their day's cell, one after another.
        repeat(2) { taken ->
            LocalAccount.save(
                MedicationEvent.builder().loggedAt(noon).eventAt(noon).scheduledTimeId("late").medicationId("keppra")
                    .userResponse(MedicationEventUserResponseEnum.MEDICATION_TAKEN).userId("user-1").build()
            )
            val counted = waitFor {
                timeline.monthEvents.value[YearMonth.from(today)]?.get(today)?.takeIf { events -> events.any { it.type == MonthDayEventType.MEDICATION_TAKEN && it.count == taken + 1 } }
            }
            assertEquals(mapOf(MonthDayEventType.AURA to 1, MonthDayEventType.MEDICATION_TAKEN to taken + 1), counted.associate { it.type to it.count })
        }
        // ...and in its missed doses: a second medication's two passed doses make three, two taken.
        timeline.execute(ViewAction.UpdateActiveFilters(FilterOptionsEnum.entries.toSet()))
        LocalAccount.save(
            Medication.builder().loggedAt(noon(today.minusDays(3))).remindersActive(true).userId("user-1").compound("Depakote")
                .dosage("250 mg").frequency(2).scheduledAt(listOf(dose("a", "00:00"), dose("b", "00:00"))).build()
        )
        waitFor { timeline.monthEvents.value[YearMonth.from(today)]?.get(today)?.singleOrNull { it.type == MonthDayEventType.MISSED_MED }?.takeIf { it.count == 1 } }

        // A timeline opened on a later day (the phone's zone 26 hours on or back) starts on that day.
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone(listOf("Pacific/Kiritimati", "Etc/GMT+12").first { LocalDate.now(ZoneId.of(it)) != today }))
            val later = get<TimelineViewModel>(TimelineViewModel::class.java)
            assertEquals(List(3) { LocalDate.now() }, listOf(later.dayUiState.value.today, later.dayUiState.value.selectedDate, later.monthUiState.value.today))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    private fun dose(key: String, time: String) = ScheduledTime.builder().key(key).time("$time ${TimeZone.getDefault().id}").build()

    private fun noon(day: LocalDate) = Temporal.DateTime(Date.from(day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()), 0)
}
