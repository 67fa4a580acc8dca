package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.view.View
import android.graphics.Rect

class FocusScrollListener : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Only gaining focus schedules work, 200 ms after the change.
            // Scrolls the focused view into sight once the keyboard has had time to open.
            v.postDelayed({ v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height)) }, 200)
        }
    }

}
