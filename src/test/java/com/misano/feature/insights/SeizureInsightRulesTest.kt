package com.misano.feature.insights

import androidx.test.core.app.ApplicationProvider
import app.verification.DayNightDomain
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.misano.epsy.EpsyApplication
import com.misano.epsy.LocalAccount
import com.misano.feature.insights.insights.processor.SeizureProcessor
import com.misano.feature.insights.insights.processor.SettingsProcessor
import com.misano.feature.insights.insights.processor.updateDayNightTime
import com.misano.feature.insights.insights.ui.DayNightValue
import com.misano.feature.insights.insights.ui.PopulatedOverviewState
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * The seizure insight's counting rules, from seizures stored on the device: the 24-hour card splits
 * the last 30 days' seizures into day and night by the user's day/night times (and splits them again
 * when those times change), the duration card averages and tops only recorded (non-zero) durations,
 * and a seizure older than 30 days counts in neither card.
 */
@RunWith(RobolectricTestRunner::class)
class SeizureInsightRulesTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun dayNightSplitFollowsTheUsersTimes_durationsSkipUnrecorded_olderThan30DaysLeftOut() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        LocalAccount.start()
        val settings = get<SettingsProcessor>(SettingsProcessor::class.java)
        runBlocking { settings.updateDayNightTime(DayNightDomain(LocalTime.of(7, 0), LocalTime.of(21, 0))) }
        val today = LocalDate.now()
        LocalAccount.save(
            seizure(today.minusDays(40), LocalTime.of(3, 0), 600),
            seizure(today.minusDays(4), LocalTime.of(23, 30), 180),
            seizure(today.minusDays(3), LocalTime.of(15, 0), 0),
            seizure(today.minusDays(2), LocalTime.of(10, 0), 60),
        )
        val seizures = get<SeizureProcessor>(SeizureProcessor::class.java)
        val noun = application.getString(2132018161)

        // Day 07:00-21:00: 10:00 and 15:00 are day, 23:30 is night.
        val dayFirst = awaitHeadline(seizures, application.getString(R.string.suffix_event_day, noun))
        val hero = dayFirst.dayNightCardState.heroDatapoint as DayNightValue
        assertEquals("2", hero.value)
        assertEquals(application.getString(R.string.prefix_event_day), hero.displayString)
        assertEquals(listOf(1f / 3, 2f / 3), dayFirst.dayNightCardState.dataPoints.map { it.percent })
        // Durations: 60 and 180 (the unrecorded 0 and the 40-day-old 600 left out): average 120, longest 180.
        assertEquals(listOf("120", "180"), dayFirst.durationCardState.linesData.map { it.value })
        assertEquals(2, dayFirst.durationCardState.allLinesData.size)

        // Night from 14:00: the 15:00 seizure moves to the night.
        runBlocking { settings.updateDayNightTime(DayNightDomain(LocalTime.of(7, 0), LocalTime.of(14, 0))) }
        val nightFirst = awaitHeadline(seizures, application.getString(R.string.suffix_event_night, noun))
        assertEquals(application.getString(R.string.prefix_event_night), (nightFirst.dayNightCardState.heroDatapoint as DayNightValue).displayString)
        assertEquals(listOf(2f / 3, 1f / 3), nightFirst.dayNightCardState.dataPoints.map { it.percent })
    }

    /** The first fully read seizure state (its duration card filled) with [headline] on its 24-hour card. */
    private fun awaitHeadline(seizures: SeizureProcessor, headline: String): PopulatedOverviewState {
        var last: Any? = null
        return try {
            runBlocking {
                withTimeout(30_000) {
                    seizures.subscribe().first {
                        last = it
                        (it as? PopulatedOverviewState)?.takeIf { state -> state.durationCardState.allLinesData.isNotEmpty() }
                            ?.dayNightCardState?.headline == headline
                    }
                } as PopulatedOverviewState
            }
        } catch (e: TimeoutCancellationException) {
            throw AssertionError("expected the headline \"$headline\", last state: $last")
        }
    }

    private fun seizure(day: LocalDate, time: LocalTime, duration: Int): SeizureEvent {
        val at = Temporal.DateTime(Date.from(day.atTime(time).atZone(ZoneId.systemDefault()).toInstant()), 0)
        return SeizureEvent.builder().loggedAt(at).eventAt(at).rescueMedsUsed(false).timePickerUsed(false).userId("user-1").duration(duration).triggers(emptyList()).build()
    }
}
