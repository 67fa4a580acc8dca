/*
 * Handles clicks for AddMedicationFragment. GO_TO_DOSE adds a MedicationFormFragment to the host
 * activity's fragment container with slide animations, and puts it on the back stack as "med_dose"
 * so Back pops it. Any other action, GO_BACK included, finishes the whole activity.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.view.View
import com.misano.epsy.R

class DoseNavigationClickListener(val host: AddMedicationFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
           when(action) {
               GO_TO_DOSE -> {
                   // Uses add, not replace, so the previous step stays in the container underneath
                   // the new one.
                   host.activity.supportFragmentManager.beginTransaction()
                           .setCustomAnimations(
                                   R.anim.slide_in, R.anim.slide_out,
                                   R.anim.slide_out, R.anim.slide_in_pop
                           ).add(R.id.fragmentContainerView, MedicationFormFragment())
                           .addToBackStack("med_dose")
                           .commit()
               }
               else -> host.activity.finish()
           }
    }


    companion object {
        const val GO_TO_DOSE = 0
        const val GO_BACK = 1
    }
}
