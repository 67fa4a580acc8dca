package com.misano.epsy.ui.utils

import android.content.res.Resources
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outline of the settings sheet: a rectangle with rounded top corners. The bottom corners are
 * pushed below the view so only the top ones show.
 */
class SettingsOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = 24 * Resources.getSystem().displayMetrics.density
        outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
    }
}
