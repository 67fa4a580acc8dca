/*
 * Shows a chosen time in a tappable bar. A tap opens an AdjustTimeSheet whose result comes back
 * through setTime, which stores it in selectedDate and reformats the label. The enableDateChange
 * attribute decides whether the sheet is set up for an event or for a medication.
 */
package com.misano.epsy.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.amplifyframework.core.model.temporal.Temporal
import com.misano.epsy.R
import com.misano.epsy.databinding.ViewLogTimeBinding
import com.misano.core.ext.temporalNow
import com.misano.epsy.ui.factory.FormatFactory
import com.misano.epsy.ui.fragment.sheet.AdjustTimeSheet

import java.util.Calendar

class LogTimeBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    private val binding: ViewLogTimeBinding

    private var onTimePickerOpened: OnClickListener? = null
    private var enableDateChange = true

    /**
     * Holds the construction time until setTime is called, and only setTime updates the displayed
     * text.
     */
    var selectedDate: Temporal.DateTime = temporalNow()
        private set

    init {
        binding = ViewLogTimeBinding.inflate(LayoutInflater.from(context), this, true)

        // enableDateChange defaults to true when the attribute is absent; the TypedArray is
        // recycled straight after it is read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LogTimeBarView)
        enableDateChange = typedArray.getBoolean(R.styleable.LogTimeBarView_enableDateChange, true)
        typedArray.recycle()

        // The optional opened-listener runs before the sheet is shown, and the sheet always starts
        // from the current time, not from selectedDate.
        setOnClickListener { v ->
            onTimePickerOpened?.onClick(v)
            val cal = Calendar.getInstance()

            val frag = AdjustTimeSheet { date -> setTime(date) }
            if (enableDateChange) {
                frag.initForEvent(cal)
            } else {
                frag.initForMedication(cal)
            }

            // The view's context must be an AppCompatActivity; any other context makes this cast
            // throw ClassCastException on tap.
            val fm = (context as AppCompatActivity).supportFragmentManager
            frag.show(fm, "adjust_time")
        }
    }

    fun setTime(date: Temporal.DateTime) {
        selectedDate = date
        binding.timeDisplay.text =
            FormatFactory.getPrettyDatePartialWithTime(context, date.toDate())
    }

    fun setOnTimePickerOpenedListener(listener: OnClickListener) {
        this.onTimePickerOpened = listener
    }
}
