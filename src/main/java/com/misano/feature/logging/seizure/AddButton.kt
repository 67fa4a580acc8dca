/*
 * Renders a secondary button with a leading plus icon and turns off minimum interactive size
 * enforcement for its content, so it can be laid out smaller than the usual touch target.
 */
package com.misano.feature.logging.seizure

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.designsystem.buttons.IconType
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.epsy.core.ui.theme.EpsyTheme
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

/** Secondary button with a plus icon, without the minimum interactive size enforcement. */
@Composable
fun AddButton(text: String, onClick: () -> Unit) {
  // Providing false here applies to everything composed inside this block, so Material3 components
  // in SecondaryButton do not pad themselves out to the minimum touch size.
  CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
    val modifier = Modifier.sentryTag("AddButton")
    // The 1.dp default minimum width and height is chained after the Sentry tag so both sit on one
    // modifier chain.
    SecondaryButton(
      text = text,
      onClick = onClick,
      modifier = modifier.then(Modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)),
      iconType = IconType.StartIcon(painterResource(R.drawable.ic_plus_chunky)),
    )
  }
}

@PreviewLightDark
@Composable
private fun AddButtonPreview() {
  // EpsyTheme wraps the button so its theme values resolve in both the light and dark previews.
  EpsyTheme { AddButton(text = "Add something", onClick = {}) }
}
