package com.misano.epsy.core.ui.theme

object LightSemanticColours : EpsySemanticColors {
    // Backgrounds
    override val cardContainer = LightColours.neutralWhite // #FFFFFF

    // Content/Text
    override val disabledContent = LightColours.neutralGrey70


    /**
     * This shares neutralGrey70 with disabledContent and onDarkContainer, so changing that grey
     * changes all three.
     */
    override val onPurple =
        LightColours.neutralGrey70 // Used for text/icons on solid EpsyPurple background
    override val onDarkContainer = LightColours.neutralGrey70


    override val onDarkContent =
        LightColours.primaryEpsyPurple
}
