package com.misano.epsy.core.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Semantic colors used alongside [EpsyColorScheme].
 */
interface EpsySemanticColors {
    /** Color for elements on top of purple, e.g. icons. */
    val onPurple: Color

    /** Content color for disabled elements. */
    val disabledContent: Color

    /** Content color for dark containers. */
    val onDarkContent: Color

    /** Container color for dark containers. */
    val onDarkContainer: Color

    /** Card container background. */
    val cardContainer: Color
}
