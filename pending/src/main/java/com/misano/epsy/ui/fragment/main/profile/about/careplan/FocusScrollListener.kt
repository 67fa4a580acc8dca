package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.view.View
import androidx.core.view.x

class FocusScrollListener : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Only gaining focus schedules work, 200 ms after the change.
            v.postDelayed(x(v, 1), 200)
        }
    }

}
