/*
 * Stores two composable lambdas for reuse: one draws a themed back-arrow icon and the other draws
 * nothing.
 */
package com.misano.feature.logging.journal

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.misano.epsy.core.strings.R as CoreStringsR
import com.misano.epsy.core.ui.R as CoreUiR
import com.misano.epsy.core.ui.theme.EpsyTheme

internal object ComposableSingletonsJournalReasonsPageViewKt {
  /**
   * The label comes from the shared action_back string, which accessibility services read aloud.
   * The tint is the theme's primaryEpsyPurple.
   */
  internal val lambda1: @Composable () -> Unit = {
      Icon(
          painter = painterResource(CoreUiR.drawable.ic_back_arrow),
          contentDescription = stringResource(CoreStringsR.string.action_back),
          tint = EpsyTheme.colors.primaryEpsyPurple)
  }

  /**
   * The body is empty, so invoking it emits no UI.
   */
  internal val lambda2: @Composable () -> Unit = {
  }
}
