/*
 * Keeps a 54dp bottom view and the logging fan button clear of the bottom system bar. Each time
 * insets are applied, it adds the bottom inset to the view's height and to the button's bottom
 * margin, then returns the insets unconsumed.
 */
package com.misano.epsy.ui.activity.restricted

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.constraintlayout.widget.ConstraintLayout

class BottomInsetsListener(private val activity: MainActivity) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
            view: View,
            insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        // Density comes from the system display metrics. At density 2.0 with a 48px inset, the
        // height is 108 + 48 = 156px and the margin is 16 + 48 = 64px.
        val defaultHeight = (54 * Resources.getSystem().displayMetrics.density).toInt()
        // Extend the view by the bottom system bar inset
        layoutParams.height = defaultHeight + systemBars.bottom
        view.layoutParams = layoutParams

        // Lift the logging fan button above the bottom system bar inset
        val fanButton: View = activity.binding!!.loggingFanButton
        val fanParams = fanButton.layoutParams as ViewGroup.MarginLayoutParams
        val defaultParams = (8 * Resources.getSystem().displayMetrics.density).toInt()
        fanParams.bottomMargin = defaultParams + systemBars.bottom
        fanButton.layoutParams = fanParams

        return insets
    }
}
