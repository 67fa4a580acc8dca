/*
 * Builds a seven-day summary, ending today, of expected versus taken medication doses. invoke
 * passes both lists to countLast7DaysMedication, which walks one calendar day at a time from six
 * days ago to today. For each day it sums the scheduled doses of every medication between the
 * day's start and end. It also counts the events dated that day whose response is
 * MEDICATION_TAKEN. It then picks a label resource: "today" for the last day, a short weekday name
 * otherwise.
 */
package com.misano.epsy.ui.home.medicationcard

import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.epsy.core.strings.R
import com.misano.core.ext.getDateTimeFrom
import com.misano.core.ext.isSameDate
import com.misano.epsy.utils.MedicationUtils
import java.util.Calendar

/**
 * Number of loop iterations, one per day.
 */
private const val DAYS_IN_WEEK = 7
/**
 * Index of today in the 0-based loop, since the loop starts six days back.
 */
private const val PREVIOUS_DAYS = 6

class GetMedicationUseCase {

    operator fun invoke(expectedMedication: List<Medication>, takenMedication: List<MedicationEvent>)
            : WeeklyMedication {

        val statsForDays = countLast7DaysMedication(expectedMedication, takenMedication)
        return WeeklyMedication(statsForDays)
    }

    private fun countLast7DaysMedication(thisWeeksMedication: List<Medication>, thisWeeksLoggedMedication: List<MedicationEvent>): List<MedicationDay> {
        // Midnight six days ago; for example, if today is Wednesday, the loop covers the previous
        // Thursday at i = 0 through Wednesday at i = 6.
        val requestedDateStart = Calendar.getInstance().apply {
            this[Calendar.HOUR_OF_DAY] = 0
            this[Calendar.MINUTE] = 0
            this[Calendar.SECOND] = 0
            this[Calendar.MILLISECOND] = 0
            add(Calendar.DATE, -6)
        }
        // Same date as requestedDateStart but at 23:59:59.999; both calendars advance one day per
        // pass, so they always stay on the same date.
        val requestedDateEnd = Calendar.getInstance().apply {
            this[Calendar.HOUR_OF_DAY] = 23
            this[Calendar.MINUTE] = 59
            this[Calendar.SECOND] = 59
            this[Calendar.MILLISECOND] = 999
            add(Calendar.DATE, -6)
        }
        val medications = mutableListOf<MedicationDay>()
        for (i in 0 until  DAYS_IN_WEEK) {
            val dailyDoses = countDailyDoses(requestedDateStart, thisWeeksMedication)
            // Only the date of requestedDateEnd matters here, because events are matched by same
            // date, not by time range.
            val takenDoses = getTakenMedication(requestedDateEnd, thisWeeksLoggedMedication)
            val stringDay = if ( i == PREVIOUS_DAYS) R.string.today else displayStringForDay(requestedDateStart[Calendar.DAY_OF_WEEK])
            medications.add(MedicationDay(dailyDoses, takenDoses,
                stringDay,
                requestedDateStart[Calendar.DAY_OF_WEEK],
                requestedDateStart.timeInMillis
            ))
            // Advancing after the add means entry i always describes the day that is 6 - i days
            // before today.
            requestedDateStart.add(Calendar.DATE, 1)
            requestedDateEnd.add(Calendar.DATE, 1)

        }
        return medications
    }

    /**
     * Copies the day's start and moves the copy to 23:59:59.999, so each medication's count covers
     * that whole day; an empty medication list yields 0.
     */
    private fun countDailyDoses(requestedDate: Calendar, weeksMedication: List<Medication>): Int {
        val requestedDateEnd = Calendar.getInstance().apply {
            time = requestedDate.time
            this[Calendar.HOUR_OF_DAY] = 23
            this[Calendar.MINUTE] = 59
            this[Calendar.SECOND] = 59
            this[Calendar.MILLISECOND] = 999
        }
        var totalCount = 0
        for (medication in weeksMedication) {
            totalCount += with(MedicationUtils) { medication.countDosesBetween(requestedDate, requestedDateEnd, true) }
        }
        return totalCount
    }



    /**
     * Counts events falling on the same date as givenDate whose user response is MEDICATION_TAKEN;
     * events with any other response are ignored.
     */
    private fun getTakenMedication(givenDate: Calendar, loggedMedication: List<MedicationEvent>): Int {
        return loggedMedication
            .asSequence()
            .filter { singleEvent -> getDateTimeFrom(givenDate.time).isSameDate(singleEvent.eventAt) }
            .filter { singleEvent ->
                singleEvent.userResponse == MedicationEventUserResponseEnum.MEDICATION_TAKEN
            }
            .count()
    }

    /**
     * Calendar.DAY_OF_WEEK yields only SUNDAY through SATURDAY, so the throwing branch is reached
     * only if a value outside that range is passed in.
     */
    private fun displayStringForDay(dayInt: Int): Int {
        return when (dayInt) {
            Calendar.SUNDAY -> R.string.sunday_short
            Calendar.MONDAY -> R.string.monday_short
            Calendar.TUESDAY -> R.string.tuesday_short
            Calendar.WEDNESDAY -> R.string.wednesday_short
            Calendar.THURSDAY -> R.string.thursday_short
            Calendar.FRIDAY -> R.string.friday_short
            Calendar.SATURDAY -> R.string.saturday_short
            else -> throw (IllegalStateException("Invalid day provided"))
        }
    }
}
