/*
 * Lays out one month as a seven-column GridView of CalendarViewDay cells. setup copies
 * monthInView, moves it to the first of the month at midnight, and derives from it how many blank
 * cells go before day one and how many days the month has. It then builds every cell up front and
 * hands the finished views to EpsyMonthCalendarAdapter. Each day cell gets future and today flags
 * and a click listener that broadcasts its date. currentCalendar is shared state that
 * calendarViewDays reads, so setup must set it first.
 */
package com.misano.epsy.ui.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridView

import androidx.constraintlayout.widget.ConstraintLayout

import com.misano.epsy.R
import com.misano.epsy.ui.factory.AnimationFactory

import java.time.YearMonth
import java.util.Calendar

class EpsyCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Used as the grid's column count, one column per weekday.
     */
    private val numOfRows = 7
    private val grid: GridView
    private val currentCalendar: Calendar

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.calendar_layout, this)
        grid = findViewById<GridView>(R.id.calendar_grid)!!
        grid.numColumns = numOfRows
        currentCalendar = Calendar.getInstance()
    }

    fun getView(): View = grid

    fun setup(calendarViewData: CalendarViewData) {
        val today = Calendar.getInstance()
        // Copying the time instead of the Calendar leaves the caller's monthInView untouched by
        // the field changes below.
        currentCalendar.time = calendarViewData.monthInView.time
        currentCalendar.set(Calendar.DAY_OF_MONTH, 1)
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0)
        currentCalendar.set(Calendar.MINUTE, 0)
        // this is a 1 based day, so Sunday = 1, Monday = 2 etc
        val firstDayIndexOfWeek = currentCalendar.get(Calendar.DAY_OF_WEEK) - 1
        // Calendar.MONTH counts from 0 but YearMonth counts from 1, hence the +1. lengthOfMonth
        // accounts for leap years and gives 29 for a leap February.
        val numberOfDaysInMonth =
            YearMonth.of(
                currentCalendar.get(Calendar.YEAR),
                currentCalendar.get(Calendar.MONTH) + 1
            ).lengthOfMonth()
        val emptyDays = blankDays(firstDayIndexOfWeek)
        val days = calendarViewDays(numberOfDaysInMonth, today, calendarViewData)
        // Each call to setup attaches a new adapter, replacing the previous month's cells.
        grid.adapter = EpsyMonthCalendarAdapter(emptyDays, days)
        AnimationFactory.fadeIn(grid)
    }

    private fun blankDays(firstDayOffset: Int): List<CalendarViewDay> {
        val days = ArrayList<CalendarViewDay>(firstDayOffset)
        var i = 0
        while (i < firstDayOffset) {
            val emptyView = CalendarViewDay(context)
            emptyView.setBlank()
            days.add(emptyView)
            i++
        }
        return days
    }

    private fun calendarViewDays(daysInMonth: Int, today: Calendar, calendarViewData: CalendarViewData): List<CalendarViewDay> {
        val dates = ArrayList<Calendar>(daysInMonth)
        var i = 0
        while (i < daysInMonth) {
            val date = Calendar.getInstance()
            // Each date is a fresh copy of the first of the month moved forward by i days, so i =
            // 0 is day 1 and i = daysInMonth - 1 is the last day.
            date.time = currentCalendar.time
            date.add(Calendar.DAY_OF_MONTH, i)
            dates.add(date)
            i++
        }
        val calendarViewDays = ArrayList<CalendarViewDay>(dates.size)
        dates.forEach { date ->
            calendarViewDays.add(createMonthDays(date, today, calendarViewData))
        }
        return calendarViewDays
    }

    private fun createMonthDays(calendar: Calendar, today: Calendar, calendarViewData: CalendarViewData): CalendarViewDay {
        // A date is in the future if its year is later, if the year matches and the month is
        // later, or if the year and month match and the day is later. Each step ORs in the
        // previous result. With today on day 15 of the shown month, day 16 is in the future and
        // day 15 is not.
        var dateInFuture: Boolean = calendar[Calendar.YEAR] > today[Calendar.YEAR]
        dateInFuture = calendar[Calendar.YEAR] == today[Calendar.YEAR] &&
            calendar[Calendar.MONTH] > today[Calendar.MONTH] ||
            dateInFuture
        dateInFuture = calendar[Calendar.YEAR] == today[Calendar.YEAR] &&
            calendar[Calendar.MONTH] == today[Calendar.MONTH] &&
            calendar[Calendar.DAY_OF_MONTH] > today[Calendar.DAY_OF_MONTH] ||
            dateInFuture
        val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        val calendarViewDay = CalendarViewDay(context)
        calendarViewDay.setData(
            calendar = calendar,
            calendarViewData = calendarViewData,
            dateInFuture = dateInFuture,
            dayOfMonth = dayOfMonth,
            isToday = dayOfMonth == today[Calendar.DAY_OF_MONTH] &&
                today[Calendar.MONTH] == calendar[Calendar.MONTH] &&
                today[Calendar.YEAR] == calendar[Calendar.YEAR]
        )
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        calendarViewDay.setOnClickListener(JumpToDayViewClickListener(year, month, dayOfMonth))
        return calendarViewDay
    }

    /**
     * Sends the clicked date as a broadcast with the action "calendar_date_clicked" and the
     * Calendar under the "timestamp" extra. Only year, month and day are overwritten, so the time
     * of day is the moment the listener was created.
     */
    private class JumpToDayViewClickListener(
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) : OnClickListener {
        private val targetCalendar: Calendar = Calendar.getInstance()

        override fun onClick(v: View) {
            val context = v.context
            val intent = Intent("calendar_date_clicked")
            intent.putExtra("timestamp", targetCalendar)
            context.sendBroadcast(intent)
        }

        /**
         * This init runs after targetCalendar's initializer because it is declared below it, so
         * the fields are set on an instance that already exists.
         */
        init {
            targetCalendar[Calendar.YEAR] = year
            targetCalendar[Calendar.MONTH] = month
            targetCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        }
    }
}
