/*
 * Holds one month's health records for a calendar view and answers per-day questions about them.
 * Each query converts the given Calendar's time with getDateTimeFrom and matches records with
 * isSameDate, so a record matches whatever its hour. hasMissedMedOn compares two counts:
 * countDailyDoses, which sums the scheduled doses of every medication from the requested moment to
 * the end of that day, and the number of MedicationEvent records logged on the same day.
 */
package com.misano.epsy.ui.view

import com.amplifyframework.datastore.generated.model.Appointment
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MoodEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.core.ext.getDateTimeFrom
import com.misano.core.ext.isSameDate
import com.misano.epsy.utils.MedicationUtils
import java.util.Calendar

data class CalendarViewData(
	val monthInView: Calendar,
	val auras: List<AuraEvent>,
	val seizures: List<SeizureEvent>,
	val sideEffects: List<SideEffectEvent>,
	val lifeEvents: List<MoodEvent>,
	val singleDoseImplantEvents: List<SingleDoseImplantEvent>,
	val singleDoseMedEvents: List<SingleDoseMedicationEvent>,
	val medicationEvents: List<MedicationEvent>,
	val medication: List<Medication>,
	val appointments: List<Appointment>,
	val journals: List<JournalEvent>,
) {
	/**
	 * Counts instead of testing, so two seizures on one day return 2, and an empty list returns 0.
	 */
	fun numberOfSeizuresOn(calendar: Calendar): Int {
		return seizures.count { it.eventAt.isSameDate(getDateTimeFrom(calendar.time)) }
	}

	fun hasAuraOn(calendar: Calendar): Boolean {
		return auras.any { it.eventAt.isSameDate(getDateTimeFrom(calendar.time)) }
	}

	/**
	 * True when either an implant event or a single-dose medication event falls on the day.
	 */
	fun hasSingleDoseOn(calendar: Calendar): Boolean {
		val hasImplant = singleDoseImplantEvents.any { it.eventAt.isSameDate(getDateTimeFrom(calendar.time)) }
		val hasMedEvent = singleDoseMedEvents.any { it.eventAt.isSameDate(getDateTimeFrom(calendar.time)) }
		return hasImplant || hasMedEvent
	}

	fun hasSideEffectOn(calendar: Calendar): Boolean {
		return sideEffects.any { it.eventAt.isSameDate(getDateTimeFrom(calendar.time)) }
	}

	fun hasLifeEventOn(calendar: Calendar): Boolean {
		return lifeEvents.any { it.eventAt.isSameDate(getDateTimeFrom(calendar.time)) }
	}

	/**
	 * Appointments match on appointmentDate rather than eventAt.
	 */
	fun hasAppointmentOn(calendar: Calendar): Boolean {
		return appointments.any { it.appointmentDate.isSameDate(getDateTimeFrom(calendar.time)) }
	}

	fun hasJournalOn(calendar: Calendar): Boolean {
		return journals.any { it.eventAt.isSameDate(getDateTimeFrom(calendar.time)) }
	}

	/**
	 * Reports a missed dose only when scheduled doses exceed logged events: 3 doses and 2 events
	 * gives true, while 2 doses and 3 events gives false.
	 */
	fun hasMissedMedOn(requestedDate: Calendar): Boolean {
		// determine # of doses for this date
		val dailyDoses = countDailyDoses(requestedDate)

		// determine # of med events for these doses
		val dailyMedEvents = medicationEvents.count {
			it.eventAt.isSameDate(getDateTimeFrom(requestedDate.time))
		}

		return dailyDoses > dailyMedEvents
	}

	/**
	 * The window starts at requestedDate's own time, not at midnight, and ends at 23:59:59.999 on
	 * the same day. end is a separate instance, so setting its fields leaves requestedDate
	 * untouched.
	 */
	private fun countDailyDoses(requestedDate: Calendar): Int {
		val end = Calendar.getInstance()
		end.time = requestedDate.time
		end.set(Calendar.HOUR_OF_DAY, 23)
		end.set(Calendar.MINUTE, 59)
		end.set(Calendar.SECOND, 59)
		end.set(Calendar.MILLISECOND, 999)

		return medication.sumOf {
			// with(MedicationUtils) brings countDosesBetween into scope for each Medication.
			with(MedicationUtils) { it.countDosesBetween(requestedDate, end, false) }
		}
	}
}
