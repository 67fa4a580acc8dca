/*
 * Holds two composable lambdas, each stored once in a static field and shared by every caller: a
 * full-width divider and a trailing arrow icon, both colored from EpsyTheme.
 */
package com.misano.feature.profile.personal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

import com.misano.epsy.core.ui.theme.EpsyTheme

internal object ComposableSingletonsPersonalViewKt {

    /**
     * EpsyTheme.colors is read each time the lambda runs, not when the object is initialized, so
     * the divider follows the theme in effect where it is drawn.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = EpsyTheme.colors.neutralGrey50
        )
    }

    /**
     * A null contentDescription makes the icon decorative, so accessibility services skip it; the
     * AutoMirrored arrow flips in right-to-left layouts.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        Image(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                color = EpsyTheme.colors.neutralGrey40
            )
        )
    }
}
