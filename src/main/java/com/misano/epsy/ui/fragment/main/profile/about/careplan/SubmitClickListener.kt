/*
 * Saves through the time fragment's view model with its activity, then disables the clicked button
 * so later taps do nothing.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.view.View

class SubmitClickListener(val fragment: AddMedicationTimeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.save(fragment.activity)
        v.isEnabled = false
    }
}
