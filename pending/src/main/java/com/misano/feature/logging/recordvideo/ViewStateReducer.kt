/*
 * Applies one of five behaviours, chosen by kind, to its input, with shouldAct as the trigger or
 * the new flag. Kinds 0 and 1 click a PlayerView's fullscreen button when shouldAct is true and
 * return Unit. Kinds 2 and 3 rewrite a MedicationDetailState schedule, and any other kind sets or
 * clears its dialog. The input must be the type its kind casts to, or a ClassCastException is
 * thrown.
 */
package com.misano.feature.logging.recordvideo

import com.misano.feature.logging.R
import android.view.View
import androidx.media3.ui.PlayerView
import com.misano.feature.medication.medicationdetail.view.ConfirmDialog
import com.misano.feature.medication.medicationdetail.view.MedicationDetailState
import com.misano.feature.medication.medicationdetail.view.Scheduled
import com.misano.feature.medication.medicationdetail.view.SingleDose

class ViewStateReducer(private val shouldAct: Boolean, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val view: View = input as PlayerView
                if (shouldAct) {
                    // Assumes the view contains R.id.exo_fullscreen_button; otherwise performClick
                    // is called on null.
                    view.findViewById<View>(R.id.exo_fullscreen_button).performClick()
                }
                return Unit
            }
            1 -> {
                val view: View = input as PlayerView
                if (shouldAct) {
                    view.findViewById<View>(R.id.exo_fullscreen_button).performClick()
                }
                return Unit
            }
            2 -> {
                var state = input as MedicationDetailState
                val schedule = state.schedule
                // A schedule of any other type is returned unchanged; for a SingleDose, shouldAct
                // becomes its flag.
                if (schedule is SingleDose) {
                    state = state.copy(schedule = SingleDose(shouldAct))
                }
                return state
            }
            3 -> {
                var state = input as MedicationDetailState
                val schedule = state.schedule
                if (schedule is Scheduled) {
                    // medicationTimes is carried over, and only the first Scheduled argument is
                    // replaced by shouldAct.
                    state = state.copy(schedule = Scheduled(shouldAct, schedule.medicationTimes))
                }
                return state
            }
            else -> {
                val state = input as MedicationDetailState
                // For any kind outside 0 to 3, shouldAct = true sets dialog to ConfirmDialog and
                // false clears it to null.
                return state.copy(dialog = if (shouldAct) ConfirmDialog else null)
            }
        }
    }
}
