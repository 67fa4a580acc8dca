/*
 * Maps semantic roles onto DarkColours: card containers use neutralGrey60, content on dark
 * containers uses the primary purple, and other roles use greys.
 */
package com.misano.epsy.core.ui.theme

object DarkSemanticColours: EpsySemanticColors {
    override val onPurple = DarkColours.neutralGrey10
    override val cardContainer = DarkColours.neutralGrey60
    override val onDarkContainer = DarkColours.primaryEpsyPurple
    override val onDarkContent = DarkColours.neutralGrey70
    override val disabledContent = DarkColours.neutralGrey20
}
