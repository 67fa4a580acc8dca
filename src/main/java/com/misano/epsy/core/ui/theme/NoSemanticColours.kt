/*
 * Supplies an EpsySemanticColors whose five semantic tokens are all Color.Unspecified, the Compose
 * sentinel for a colour that has not been set.
 */
package com.misano.epsy.core.ui.theme

import androidx.compose.ui.graphics.Color

internal object NoSemanticColours : EpsySemanticColors {
    override val cardContainer = Color.Unspecified
    override val disabledContent = Color.Unspecified
    override val onDarkContainer = Color.Unspecified
    override val onDarkContent = Color.Unspecified
    override val onPurple = Color.Unspecified
}
