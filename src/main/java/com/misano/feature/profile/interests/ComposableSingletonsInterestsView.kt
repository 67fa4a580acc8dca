/*
 * Holds one reusable composable lambda that shows the interests-type subtitle text in neutral grey
 * using the theme's b1 typography.
 */
package com.misano.feature.profile.interests

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.theme.EpsyTheme

internal object ComposableSingletonsInterestsView {
  /**
   * Built once as an object property, so callers share one instance.
   */
  val `lambda-1`: @Composable () -> Unit = @Composable {
    Text(
          stringResource(R.string.fragment_log_interests_type_subtitle),
          color = EpsyTheme.colors.neutralGrey20,
          style = EpsyTheme.typography.b1,
      )
  }
}
