/*
 * Holds two composable lambdas that are built once and reused. One draws a back-arrow icon with a
 * localized description, tinted with the theme's primary purple. The other shows RecordVideoView
 * with callbacks that ignore their input.
 */
package com.misano.feature.logging.recordvideo

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * As object properties, each lambda is created once, and every caller shares that instance.
 */
internal object ComposableSingletonsRecordVideoViewKt {
    // Back navigation icon
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(com.misano.epsy.core.ui.R.drawable.ic_back_arrow),
            contentDescription = stringResource(com.misano.epsy.core.strings.R.string.action_back),
            tint = EpsyTheme.colors.primaryEpsyPurple,
        )
    }

    // Record video screen with no-op callbacks
    val lambda2: @Composable () -> Unit = {
        RecordVideoView({ _, _ -> }, {})
    }
}
