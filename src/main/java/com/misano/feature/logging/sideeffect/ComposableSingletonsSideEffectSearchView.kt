/*
 * Stores one composable lambda that draws the back-arrow icon from the core UI drawables. It is
 * tinted with the theme's primaryEpsyPurple and uses the shared back-action string as its content
 * description.
 */
package com.misano.feature.logging.sideeffect

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.misano.epsy.core.ui.theme.EpsyTheme

internal object ComposableSingletonsSideEffectSearchView {
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = com.misano.epsy.core.ui.R.drawable.ic_back_arrow),
            contentDescription = stringResource(id = com.misano.epsy.core.strings.R.string.action_back),
            tint = EpsyTheme.colors.primaryEpsyPurple,
        )
    }
}
