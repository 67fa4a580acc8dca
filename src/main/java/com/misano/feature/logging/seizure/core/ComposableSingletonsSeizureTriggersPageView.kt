/*
 * Holds one composable lambda that draws the back-arrow icon with a localized accessibility label,
 * kept in a singleton object so the same lambda instance is reused.
 */
package com.misano.feature.logging.seizure.core

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * Lint checks are turned off for this whole object.
 */
@Suppress("ktlint")
internal object ComposableSingletonsSeizureTriggersPageViewKt {
  // Back arrow icon tinted with the primary theme colour
  val lambda1: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = com.misano.epsy.core.ui.R.drawable.ic_back_arrow),
      contentDescription = stringResource(id = com.misano.epsy.core.strings.R.string.action_back),
      tint = EpsyTheme.colors.primaryEpsyPurple,
    )
  }
}
