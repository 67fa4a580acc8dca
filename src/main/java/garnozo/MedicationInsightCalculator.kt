package garnozo

import android.os.Build
import androidx.annotation.RequiresApi
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.asZonedDateTime
import com.misano.core.ext.toTemporalDateTime
import com.misano.epsy.core.amplify.parseScheduledTime
import timber.log.Timber
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

//Used to run summary data on the logged medications
class MedicationInsightCalculator(
) {

    //Take the medications and events and create a map of the missed meds per day
    @RequiresApi(Build.VERSION_CODES.O)
    fun countMissedPerDay(
        from: ZonedDateTime,
        to: ZonedDateTime,
        events: List<MedicationEvent>,
        medications: List<Medication>
    ): Map<ZonedDateTime, Int> {

        val fromLocalDate = from.toLocalDateTime()
        val toLocalDate = to.toLocalDateTime()
        // DAYS.between counts whole days only, so from Mon 10:00 to Wed 09:00 gives 1.
        val daysBetween = ChronoUnit.DAYS.between(fromLocalDate,toLocalDate)
        val localDays = mutableListOf<LocalDate>()



        // The range is inclusive, so daysBetween of 1 yields two dates: Mon and Tue.
        for(index in 0..daysBetween){
            localDays.add(fromLocalDate.plusDays(index).toLocalDate())
        }

        // Start of the timing reported by the debug log below.
        val timingStart = kotlin.time.TimeSource.Monotonic.markNow()
        val now = LocalDateTime.now().atZone(TimeFormatter.systemZone())



        //ONly take datapoints after the medication was created
        val expectedMedMap = medications.map { medication ->

            val medicationLoggedAt = (medication.loggedAt ?: medication.createdAt).asZonedDateTime()
            // A medication with no archive time counts as active until now, so later schedules
            // today are not expected.
            val medicationArchivedAt = medication.archivedAt?.asZonedDateTime() ?: now
            val scheduledTimes = medication.scheduledAt.map {
                parseScheduledTime(it)
            }

            // For each day, count the scheduled times that fall before archiving and after
            // logging. Times on the logging day also count if the medication has no parent.
            val timesPerDays = localDays.map { date ->

                val scheduledTimes = scheduledTimes.map { (time, timezone) ->
                    date.atTime(time).atZone(timezone)
                }.count { scheduleDateTime ->


                    //Only count the schedule is should occur before the med was archived
                    scheduleDateTime.isBefore(medicationArchivedAt)
                            &&

                            //Only count the schedule if the it occured after the med was created
                            (
                                    //IF the schedule is after the time it was logged at then the schedule is accounted
                                    scheduleDateTime.isAfter(medicationLoggedAt)

                                            //If the scheduled date is not after the med was logged but on the same date we shall
                                            //still count it, unless the med has a parent.
                                            || (
                                            medication.parentId == null &&
                                                    //If the schedule is on the same day as the medication was logged, should be count it
                                                    medicationLoggedAt.isAfter(
                                                        date.atTime(LocalTime.MIN)
                                                            .atZone(TimeFormatter.systemZone())
                                                    ) &&
                                                    medicationLoggedAt.isBefore(
                                                        date.atTime(LocalTime.MAX)
                                                            .atZone(TimeFormatter.systemZone())
                                                    )
                                            )
                                    )
                }


                // After flatten, there is one pair per medication per day.
                date to scheduledTimes
            }

            timesPerDays
        }.flatten()

        //Now combine all of the medications per day
        val expectedMedsPerDay: Map<LocalDate, Int> = expectedMedMap.groupBy {
            it.first
        }.mapValues {
            // Two medications with two times each on a day give 4 expected doses.
            it.value.map { (_, count) ->
                count
            }.sum()

        }

        Timber.d("Time to run insights medsToMap - " + timingStart.elapsedNow())


        //Count the events posted on each day up to now
        val postedOnDay = events.map { medicationEvent ->

            medicationEvent.eventAt.asZonedDateTime()
        }.filter {
            // Events stamped after the current time are not counted.
            it <= TimeFormatter.now()
        }.groupingBy {
            // Days are taken in each event's own zone.
            it.toLocalDate()
        }.eachCount()


        // Missed equals expected minus logged. More events than expected give a negative count.
        val finalMap = expectedMedsPerDay.map {
            it.value - postedOnDay.getOrDefault(it.key, 0)
        }

        val dates = localDays.map {
            // Keys are midnight of each day in the zone of from.
            it.atStartOfDay().atZone(from.zone)
        }

        //Days without a computed count get 0
        val finalData = dates.mapIndexed { index, date ->
            date to finalMap.getOrElse(index) { 0 }
        }

        return finalData.toMap()
    }

    /**
     * One GarnoZoEvent per missed dose, stamped with the start of its day; days with no missed
     * dose (or more doses logged than expected) give none.
     */
    fun calculateMissedDoses(
        events: List<MedicationEvent>,
        medications: List<Medication>,
        from: ZonedDateTime,
        to: ZonedDateTime
    ): List<GarnoZoEvent> =
        countMissedPerDay(from, to, events, medications).entries.filter { it.value > 0 }.flatMap {
            List(it.value) { _ -> GarnoZoEvent(it.key.toTemporalDateTime()) }
        }
}
