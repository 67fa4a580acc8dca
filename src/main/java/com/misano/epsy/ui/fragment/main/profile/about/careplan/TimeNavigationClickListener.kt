/*
 * Handles clicks for MedicationFormFragment. GO_TO_TIME adds an AddMedicationTimeFragment to the
 * activity's fragment container with slide animations, and puts it on the back stack as "med_time"
 * so Back pops it. Any other action, GO_BACK included, finishes the host activity.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.view.View
import com.misano.epsy.R

class TimeNavigationClickListener(val host: MedicationFormFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
           when(action) {
               GO_TO_TIME -> {
                   // Reads host.activity, which is set in onCreateView, so a click before that
                   // throws.
                   host.activity.supportFragmentManager.beginTransaction()
                           .setCustomAnimations(
                                   R.anim.slide_in, R.anim.slide_out,
                                   R.anim.slide_out, R.anim.slide_in_pop
                           ).add(R.id.fragmentContainerView, AddMedicationTimeFragment())
                           .addToBackStack("med_time")
                           .commit()
               }
               else -> host.activity.finish()
           }
    }


    companion object {
        const val GO_TO_TIME = 0
        const val GO_BACK = 1
    }
}
