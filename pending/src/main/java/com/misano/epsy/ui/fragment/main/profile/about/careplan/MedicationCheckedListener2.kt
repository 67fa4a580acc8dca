/*
 * Turns a toggle into a change of the edit-medication view model's state, or passes the event on
 * to the chip, depending on the mode fixed at construction.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.widget.CompoundButton
import com.misano.epsy.model.MedicationElements
import com.google.android.material.chip.Chip
import kotlinx.coroutines.flow.update

// Modes 0 and 1 update the medication state; any other mode forwards to the chip's own listener.
class MedicationCheckedListener2 (val owner: Any, val mode: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            // In modes 0 and 1 the owner must be an EditMedicationFragment, or the cast throws;
            // update swaps in a copy of the current state, so every other field keeps its value.
            0 -> (owner as EditMedicationFragment).restrictedViewModel.state.update { it.copy(beforeMeals = isChecked) }
            1 -> (owner as EditMedicationFragment).restrictedViewModel.state.update { it.copy(afterMeals = isChecked) }
            else -> (owner as Chip).k?.onCheckedChanged(buttonView, isChecked)
        }
    }
}
