/*
 * Serves prebuilt calendar cells to a GridView, blank cells first and then the month's days,
 * ignoring convertView.
 */
package com.misano.epsy.ui.view

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.misano.epsy.ui.factory.AnimationFactory

class EpsyMonthCalendarAdapter(emptyDays: List<View>, days: List<View>) : BaseAdapter() {

    private val allDays: List<View> = emptyDays + days

    override fun getCount(): Int = allDays.size

    override fun getItem(position: Int): Any = allDays[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = allDays[position]
        if (view.visibility != View.GONE) {
            // position / 7 is the cell's row, so position 10 is row 1; GONE blanks get no
            // animation.
            AnimationFactory.animateInItem(view, position / 7, true)
        }
        return view
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
