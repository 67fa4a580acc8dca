/*
 * Sealed choice of a button icon: none, or one Painter at the start or the end.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.ui.graphics.painter.Painter

sealed interface IconType {
    object NoIcon: IconType
    class EndIcon(val icon: Painter): IconType
    class StartIcon(val icon: Painter): IconType
}
