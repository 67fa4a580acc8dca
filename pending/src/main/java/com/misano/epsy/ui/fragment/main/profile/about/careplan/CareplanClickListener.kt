package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.content.IntentFilter
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.misano.epsy.R
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.google.android.gms.internal.mlkit_vision_face.N_2
import navigation.BottomNavBinder
import reminder.picker.TimePickerSheet
import receivers.ReceiverUtils
import timber.log.Timber

/**
 * id picks the action. 0 steps the dose count by increment, 1 opens the time picker for dose
 * number increment, and anything else navigates to bottom-nav item index increment. context is
 * cast per branch and must match.
 */
class CareplanClickListener(val increment: Int, val id: Int, val context: Any) : View.OnClickListener {
    override fun onClick(v: View) {
    when(id) {
        0 -> {
            N_2.f(v)
            val frag = context as AddMedicationTimeFragment
            val doseString = frag.binding.doseCount.text.toString()
            // The complete string stands for a count of zero. From it a decrement is ignored and
            // an increment always shows "1".
            if(doseString == frag.getString(R.string.complete)) {
                if (increment > 0)
                    frag.binding.doseCount.setText("1")
            } else {
                // Throws NumberFormatException if the text is neither the complete string nor an
                // integer. For example, "2" with -1 gives "1", and "1" with -1 gives complete.
                val newCount = doseString.toInt() + increment
                //set text back to complete if dose count is zero
                if(newCount == 0)
                    frag.binding.doseCount.setText(frag.getString(R.string.complete))
                else
                    frag.binding.doseCount.setText(newCount.toString())
            }
        }
        1 -> {
            try {
                // A registration failure is only logged, and the picker still opens.
                ReceiverUtils.register((context as AddMedicationTimeFragment).requireContext(), context.appActionListener, IntentFilter("time_changed"))
            } catch (e: Exception) {
                Timber.d(e)
            }
            val timePickerSheet = TimePickerSheet()
            timePickerSheet.show((context as AddMedicationTimeFragment).activity.supportFragmentManager, "adjust_time")
            // Only 1 to 4 are accepted; each seeds the picker with that dose's current time text.
            // Any other value throws IllegalStateException.
            when(increment) {
                1 -> {
                    timePickerSheet.setInitialTime(increment, context.binding.firstDose.text.toString())
                }
                2 -> {
                    timePickerSheet.setInitialTime(increment, context.binding.secondDose.text.toString())
                }
                3 -> {
                    timePickerSheet.setInitialTime(increment, context.binding.thirdDose.text.toString())
                }
                4 -> {
                    timePickerSheet.setInitialTime(increment, context.binding.fourthDose.text.toString())
                }
                else -> error("Unexpected value: $increment")
            }

        }
        else -> {
            val frag = context as BottomNavBinder
            try {
                // An unmapped item id throws IllegalStateException, which neither catch below
                // handles.
                (frag.navController as NavController).navigate(
                    when (val itemId = (frag.bottomNav as BottomNavigationView).menu.getItem(increment).itemId) {
                        R.id.itemSymptoms -> R.id.symptomsFragment
                        R.id.healthJournalFragment -> R.id.healthJournalFragment
                        R.id.myhealthFragment -> R.id.myhealthMainFragment
                        R.id.dashboardFragment -> R.id.dashboardFragment
                        R.id.blankFragment -> R.id.blankFragment
                        else -> error("Unexpected navBar id - $itemId")
                    }, null, frag.navOptions as NavOptions)
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "Recovered from error in navigation bar")
                // The controller is re-fetched and the listeners re-attached, but the tapped
                // navigation is not retried.
                frag.navController = Navigation.findNavController(frag.activity as MainActivity, R.id.auxNavFragment)
                frag.setupListeners()
            } catch (e: NullPointerException) {
                Timber.e(e, "Recovered from error in navigation bar")
                frag.navController = Navigation.findNavController(frag.activity as MainActivity, R.id.auxNavFragment)
                frag.setupListeners()
            }
        }
        }
    }
}
