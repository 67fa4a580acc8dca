package com.misano.epsy.core.ui.designsystem

import com.misano.epsy.core.ui.R

/**
 * Drawable ids of the design system's icons, read with painterResource.
 */
object EpsyIcons {
    val Edit: Int = R.drawable.ic_edit
}
