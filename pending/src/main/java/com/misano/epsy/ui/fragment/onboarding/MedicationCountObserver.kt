package com.misano.epsy.ui.fragment.onboarding

import android.widget.TextView
import androidx.work.impl.model.c_2
import functions.Action1

/**
 * The label switches at two: two or more medications pick one string, and zero or one pick the
 * other.
 */
public class MedicationCountObserver(val binding: c_2) : Action1 {
    override fun invoke(medications: Any?): Any? {
        val list = medications as List<*>
        if (list.size > 1) {
            (binding.e as TextView).setText(2132017685)
        } else {
            (binding.e as TextView).setText(2132017684)
        }
        return Unit
    }
}
