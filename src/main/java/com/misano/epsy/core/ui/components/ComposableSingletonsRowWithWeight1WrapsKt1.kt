/*
 * Emits three Text items, each on its own colored background. The first and third are built from
 * one shared sentry-tagged modifier and use the theme's t1 style. The middle one uses only a
 * background modifier and the default text style.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.misano.epsy.core.ui.theme.EpsyTheme
import io.sentry.compose.SentryModifier.sentryTag

@Suppress("unused")
internal object `ComposableSingletons$RowWithWeight1WrapsKt$1` : @Composable () -> Unit
    {
  @Composable
  override operator fun invoke() {
    // Built once and chained with then() by the first and third Text, so both carry the same tag
    // while keeping their own backgrounds.
    val modifier = Modifier.sentryTag("<anonymous>")
    Text(
      text = "asdf",
      modifier = modifier
        .then(
          Modifier.background(
            color = Color.Blue,
          ),
        ),
      style = EpsyTheme.typography.t1,
    )
    // Starts from a bare Modifier, so this item gets no tag and no t1 style.
    Text(
      text = "BBBBBB",
      modifier = Modifier
        .background(
          color = Color.Cyan,
        ),
    )
    Text(
      text = "asdfaa",
      modifier = modifier
        .then(
          Modifier.background(
            color = Color.Magenta,
          ),
        ),
      style = EpsyTheme.typography.t1,
    )
  }
}
