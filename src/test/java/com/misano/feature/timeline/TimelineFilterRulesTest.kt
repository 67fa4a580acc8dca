package com.misano.feature.timeline

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.misano.epsy.LocalAccount
import com.misano.epsy.waitFor
import com.misano.feature.timeline.day.DayEvent
import com.misano.feature.timeline.month.MonthDayEventType
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * The timeline's filters (TimelineViewModel from the app's Koin modules, on events stored on the
 * device): hidden kinds leave the day's list and the month's day cells while the other kinds and
 * other days stay, and the filter sheet counts each kind of the selected day, hidden kinds included,
 * so they can be turned on again.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineFilterRulesTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun hiddenKindsLeaveDayAndMonth_sheetCountsEveryKindOfTheDay() {
        // Today's and yesterday's events: keep clear of midnight.
        while (LocalTime.now().isAfter(LocalTime.of(23, 59))) Thread.sleep(1_000)
        LocalAccount.start()
        val today = LocalDate.now()
        val noon = noon(today)
        LocalAccount.save(
            SeizureEvent.builder().loggedAt(noon).eventAt(noon).rescueMedsUsed(false).timePickerUsed(false).userId("user-1").build(),
            AuraEvent.builder().loggedAt(noon).eventAt(noon).rescueMedsUsed(false).userId("user-1").build(),
            JournalEvent.builder().loggedAt(noon).eventAt(noon).userId("user-1").mood("GOOD").reason(emptyList()).build(),
            noon(today.minusDays(1)).let { SideEffectEvent.builder().loggedAt(it).eventAt(it).userId("user-1").sideEffects(listOf(SideEffectsEnum.HEADACHE)).build() },
        )
        val timeline = get<TimelineViewModel>(TimelineViewModel::class.java)
        timeline.execute(ViewAction.OnScreenLaunched)
        waitFor { timeline.dayEvents.value[today]?.takeIf { it.size == 3 } }
        waitFor { timeline.dayEvents.value[today.minusDays(1)]?.takeIf { it.size == 1 } }

        timeline.execute(ViewAction.UpdateActiveFilters(FilterOptionsEnum.entries.toSet() - FilterOptionsEnum.SEIZURE - FilterOptionsEnum.JOURNAL))
        val shown = waitFor { timeline.dayEvents.value[today]?.takeIf { it.size == 1 } }
        assertEquals(DayEvent.Aura::class, shown.single()::class)
        assertEquals(DayEvent.SideEffect::class, timeline.dayEvents.value.getValue(today.minusDays(1)).single()::class)

        timeline.execute(ViewAction.OpenFilters)
        val counts = waitFor { timeline.uiState.value.filters.takeIf { it.show }?.filtersCount }
        assertEquals(mapOf(FilterOptionsEnum.SEIZURE to 1, FilterOptionsEnum.AURA to 1, FilterOptionsEnum.JOURNAL to 1), counts)

        // The month view of the selected day's month: today's cell keeps only the aura.
        timeline.execute(ViewAction.OpenMonth)
        val cell = waitFor { timeline.monthEvents.value[YearMonth.from(today)]?.get(today)?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(MonthDayEventType.AURA), cell.map { it.type })
    }

    private fun noon(day: LocalDate) = Temporal.DateTime(Date.from(day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()), 0)
}
