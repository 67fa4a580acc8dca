/*
 * Builds one cell of a month calendar grid. It inflates the day layout, looks up its icon and text
 * views once, and setData then asks a CalendarViewData about a single date and switches on the
 * matching markers. Seizure and aura share the primary and secondary icons, and the seizure
 * drawable is picked by count and by whether that day has an appointment. The chip background and
 * date colour come from the today and appointment flags. Apart from the seizure icons, markers are
 * only ever made visible and never hidden, so each cell should be set up once on a new instance,
 * as EpsyCalendarView does; setBlank instead hides the whole cell.
 */
package com.misano.epsy.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.misano.epsy.R
import com.misano.epsy.core.ui.R as CoreUiR

import java.util.Calendar

class CalendarViewDay(context: Context) : ConstraintLayout(context) {

    private val medIcon: ImageView
    private val iconPrimary: ImageView
    private val iconSecondary: ImageView
    private val seizureCounter: TextView
    private val singleDoseIcon: ImageView
    private val sideEffectIcon: ImageView
    private val eventIcon: ImageView
    private val date: TextView
    private val chip: View
    private val appointment: TextView
    private val journal: ImageView

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this as the root attaches the layout's children directly to this
        // ConstraintLayout, which is why the findViewById calls on this find them.
        inflater.inflate(R.layout.view_calendar_day, this)

        // Each lookup is asserted non-null, so a layout missing any of these ids fails here at
        // construction with a NullPointerException rather than later when data is set.
        medIcon = findViewById<ImageView>(R.id.calendar_day_medication)!!
        iconPrimary = findViewById<ImageView>(R.id.calendar_day_icons_primary)!!
        iconSecondary = findViewById<ImageView>(R.id.calendar_day_icons_secondary)!!
        seizureCounter = findViewById<TextView>(R.id.calendar_day_seizure_counter)!!
        singleDoseIcon = findViewById<ImageView>(R.id.calendar_day_single_dose)!!
        sideEffectIcon = findViewById<ImageView>(R.id.calendar_day_side_effects)!!
        eventIcon = findViewById<ImageView>(R.id.calendar_day_event)!!
        date = findViewById<TextView>(R.id.calendar_day_date)!!
        chip = findViewById<View>(R.id.calendar_day_chip)!!
        appointment = findViewById<TextView>(R.id.calendar_day_appointment)!!
        journal = findViewById<ImageView>(R.id.calendar_day_journal)!!
    }

    fun setBlank() {
        // GONE rather than INVISIBLE: the adapter skips its entry animation for GONE cells, and
        // EpsyCalendarView uses these cells as the leading pad before day one.
        visibility = View.GONE
    }

    fun setData(
        calendar: Calendar,
        calendarViewData: CalendarViewData,
        dateInFuture: Boolean,
        dayOfMonth: Int,
        isToday: Boolean
    ) {
        // Future dates never show the missed-medication icon, even when the data reports a missed
        // dose for them.
        if (!dateInFuture && calendarViewData.hasMissedMedOn(calendar)) {
            setMissedMed()
        }

        val numberOfSeizures = calendarViewData.numberOfSeizuresOn(calendar)
        val hasAura = calendarViewData.hasAuraOn(calendar)
        val hasSingleDose = calendarViewData.hasSingleDoseOn(calendar)
        val hasSideEffect = calendarViewData.hasSideEffectOn(calendar)
        val hasLifeEvent = calendarViewData.hasLifeEventOn(calendar)
        val hasAppointment = calendarViewData.hasAppointmentOn(calendar)
        val hasJournal = calendarViewData.hasJournalOn(calendar)

        // hasAppointment is passed in so that on appointment days the seizure drawable uses its
        // special variant.
        setSeizureAndAura(numberOfSeizures, hasAura, hasAppointment)
        if (hasSingleDose) {
            setSingleDose()
        }
        if (hasSideEffect) {
            setSideEffect()
        }
        if (hasLifeEvent) {
            setLifeEvent()
        }
        if (hasAppointment) {
            setAppointment()
        }
        if (hasJournal) {
            journal.visibility = View.VISIBLE
        }

        date.text = dayOfMonth.toString()
        // There are four chip cases: today with an appointment, today alone, an appointment alone,
        // and plain. Only the two today cases recolour the date text; the others keep the layout's
        // colour.
        if (isToday && hasAppointment) {
            date.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    CoreUiR.color.epsy_purple,
                    null
                )
            )
            chip.setBackgroundResource(R.drawable.bg_calendar_day_today_special)
        } else if (isToday && !hasAppointment) {
            date.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    CoreUiR.color.epsy_purple,
                    null
                )
            )
            chip.setBackgroundResource(R.drawable.bg_calendar_day_today)
        } else if (hasAppointment) {
            chip.setBackgroundResource(R.drawable.bg_calendar_day_special)
        } else {
            chip.setBackgroundResource(R.drawable.bg_calendar_day)
        }
    }

    private fun setSeizureAndAura(numOfSeizures: Int, hasAura: Boolean, hasAppointment: Boolean) {
        val hasSeizures = numOfSeizures > 0
        // With neither a seizure nor an aura, the primary icon stays INVISIBLE so it keeps its
        // space in the cell, while the secondary icon is GONE. A zero or negative count counts as
        // no seizures.
        if (!hasSeizures && !hasAura) {
            iconPrimary.visibility = View.INVISIBLE
            iconSecondary.visibility = View.GONE
        } else if (hasSeizures && hasAura) {
            iconPrimary.visibility = View.VISIBLE
            iconSecondary.visibility = View.VISIBLE
        } else if (hasSeizures) {
            iconPrimary.visibility = View.VISIBLE
            iconSecondary.visibility = View.GONE
        } else {
            // just aura
            iconPrimary.setImageResource(R.drawable.calendar_day_aura)
            iconPrimary.visibility = View.VISIBLE
            iconSecondary.visibility = View.GONE
        }

        // The counter text is only set for two or more seizures; one seizure uses the single
        // drawable with no number. Counts above 9 use the long drawable to fit the extra digit, so
        // 12 shows "12" on the long icon and 5 shows "5" on the short one. With zero seizures no
        // branch runs, so the aura image set above is kept.
        if (numOfSeizures > 9) {
            seizureCounter.text = numOfSeizures.toString()
            iconPrimary.setImageResource(
                if (hasAppointment) R.drawable.calendar_day_seizure_long_special
                else R.drawable.calendar_day_seizure_long
            )
        } else if (numOfSeizures > 1) {
            seizureCounter.text = numOfSeizures.toString()
            iconPrimary.setImageResource(
                if (hasAppointment) R.drawable.calendar_day_seizure_short_special
                else R.drawable.calendar_day_seizure_short
            )
        } else if (numOfSeizures == 1) {
            iconPrimary.setImageResource(
                if (hasAppointment) R.drawable.calendar_day_seizure_single_special
                else R.drawable.calendar_day_seizure_single
            )
        }
    }

    private fun setMissedMed() {
        medIcon.visibility = View.VISIBLE
    }

    private fun setSingleDose() {
        singleDoseIcon.visibility = View.VISIBLE
    }

    private fun setSideEffect() {
        sideEffectIcon.visibility = View.VISIBLE
    }

    private fun setLifeEvent() {
        eventIcon.visibility = View.VISIBLE
    }

    private fun setAppointment() {
        appointment.visibility = View.VISIBLE
    }
}
