/*
 * Sets the medication-done page title to the plural string when the incoming list holds two or
 * more items, otherwise to the singular one; any value that is not a List throws
 * ClassCastException.
 */
package com.misano.epsy.ui.fragment.onboarding

import android.widget.TextView
import com.misano.epsy.R
import com.misano.epsy.databinding.FragmentOnboardingMedicationDoneBinding

public class MedicationCountObserver(val binding: FragmentOnboardingMedicationDoneBinding) : (Any?) -> Any? {
    override fun invoke(medications: Any?): Any? {
        val list = medications as List<*>
        // Zero or one medication both give the singular title, so an empty list still reads as one
        // added.
        if (list.size > 1) {
            (binding.titleTextView as TextView).setText(R.string.onboarding_medication_added_many)
        } else {
            (binding.titleTextView as TextView).setText(R.string.onboarding_medication_added_one)
        }
        // Unit is returned because the function type declares Any? as its result.
        return Unit
    }
}
