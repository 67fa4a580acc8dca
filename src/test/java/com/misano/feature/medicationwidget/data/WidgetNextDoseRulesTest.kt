package com.misano.feature.medicationwidget.data

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.misano.epsy.LocalAccount
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * The widget's next-dose choice (the app's WidgetDataRepository on a device DataStore), on a device
 * two hours east of UTC: a dose time stored in another zone is planned at the device's hour, a dose
 * logged yesterday is due again today, a stopped (archived) medication's earlier dose is never the
 * next one, and once every dose is logged today there is none; only today's taken doses count, and
 * only the user's own (not another user's in the same store). A
 * zone half an hour off the device's moves the dose time by the half hour too.
 * The phone is set to Arabic: the dose's time keeps the ASCII "HH:mm" the widget shows and turns to
 * a 12-hour time.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetNextDoseRulesTest {

    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
        stopKoin()
    }

    @Test
    fun doseTimesInTheDeviceZone_yesterdaysLogDueAgain_archivedSkipped_noneWhenAllLogged() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"))
        Locale.setDefault(Locale("ar"))
        // Today's and yesterday's logs: keep clear of midnight.
        while (LocalTime.now().isAfter(LocalTime.of(23, 59))) Thread.sleep(1_000)
        LocalAccount.start()
        val medication = medication(time("morning", "08:00 UTC"), time("evening", "20:00 GMT+02:00"))
        val stopped = medication(time("early", "06:00 GMT+02:00")).copyOfBuilder().archivedAt(Temporal.DateTime(Date(), 0)).build()
        LocalAccount.save(medication, stopped, taken(medication, "morning", LocalDate.now().minusDays(1), 10))
        // Another user's medication and dose in the same store (a caregiver's) count for nothing.
        val theirs = medication(time("dawn", "05:00 GMT+02:00")).copyOfBuilder().userId("user-2").build()
        LocalAccount.save(theirs, taken(theirs, "morning", LocalDate.now(), 10).copyOfBuilder().userId("user-2").build())
        val widget = get<WidgetDataRepository>(WidgetDataRepository::class.java)
        assertEquals(2, runBlocking { widget.getTotalDoses() })

        val first = runBlocking { widget.getNextDose() }!!
        assertEquals("morning", first.timeId)
        assertEquals("10:00", first.time.substringBefore(" "))
        assertEquals(10, Calendar.getInstance().apply { time = first.toDate(Calendar.getInstance()) }.get(Calendar.HOUR_OF_DAY))
        assertEquals(0, runBlocking { widget.getTotalTaken() })

        LocalAccount.save(taken(medication, "morning", LocalDate.now(), 10))
        assertEquals("evening", runBlocking { widget.getNextDose() }!!.timeId)
        // A dose logged as not taken is logged, but not counted as taken.
        LocalAccount.save(taken(medication, "evening", LocalDate.now(), 20).copyOfBuilder().userResponse(MedicationEventUserResponseEnum.MEDICATION_NOT_TAKEN).build())
        assertNull(runBlocking { widget.getNextDose() })
        assertEquals(1, runBlocking { widget.getTotalTaken() })

        // A dose time stored in a zone with a half-hour offset keeps its minutes' shift.
        LocalAccount.save(medication(time("night", "08:30 Asia/Kolkata")))
        assertEquals("05:00", runBlocking { widget.getNextDose() }!!.time.substringBefore(" "))
    }

    private fun time(key: String, time: String) = ScheduledTime.builder().key(key).time(time).build()

    private fun medication(vararg times: ScheduledTime) = Medication.builder().loggedAt(Temporal.DateTime(Date(), 0)).remindersActive(false)
        .userId("user-1").compound("Levetiracetam").dosage("500 mg").frequency(times.size).scheduledAt(times.toList()).build()

    private fun taken(medication: Medication, timeId: String, day: LocalDate, hour: Int): MedicationEvent {
        val at = Temporal.DateTime(Date.from(day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant()), 7200)
        return MedicationEvent.builder().loggedAt(at).eventAt(at).scheduledTimeId(timeId).medicationId(medication.id)
            .userResponse(MedicationEventUserResponseEnum.MEDICATION_TAKEN).userId("user-1").build()
    }
}
