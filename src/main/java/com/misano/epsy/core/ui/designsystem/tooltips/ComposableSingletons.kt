/*
 * Holds composable lambdas as fields of nested objects, so each lambda is built once and then
 * reused wherever it is referenced. Two of them only call the preview functions
 * TooltipDefaultPreview and TooltipMoreTextPreview. In TooltipKt, each Tooltip lambda takes the
 * bordered "Long press me" text lambda beside it as its wrapped content.
 */
package com.misano.epsy.core.ui.designsystem.tooltips

import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.sentry.compose.SentryModifier

/**
 * Composable lambdas used by the tooltip previews and their Showkase components.
 */
public object TooltipComposableSingletons {
  /**
   * Stores a lambda that forwards to TooltipDefaultPreview.
   */
  public object TooltipDefaultPreviewTooltipTooltipDefaultStyleKt {
    internal val `lambda-1`: @Composable () -> Unit = {
      Modifier.sentryTag("<anonymous>")
      TooltipDefaultPreview()
    }
  }

  /**
   * Pairs of lambdas: lambda-1 and lambda-3 draw the same green circle-bordered text, and lambda-2
   * and lambda-4 wrap them in a Tooltip.
   */
  public object TooltipKt {
    internal val `lambda-1`: @Composable () -> Unit = {
      Modifier.sentryTag("<anonymous>")
      Text(
        text = "Long press me",
        modifier = Modifier.border(
            width = 1.dp,
            color = Color.Green,
            shape = CircleShape
        ).padding(8.dp)
      )
    }

    /**
     * Short placeholder copy; rememberTooltipState supplies the state object that Tooltip receives
     * for this composition.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
      Modifier.sentryTag("<anonymous>")
      Tooltip(
        title = "Title",
        text = "Text",
        onDismissClicked = {
        },
        tooltipState = rememberTooltipState(),
        wrappedComposable = TooltipComposableSingletons.TooltipKt.`lambda-1`
      )
    }

    /**
     * Same content as lambda-1, used as the wrapped content for lambda-4.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
      Modifier.sentryTag("<anonymous>")
      Text(
        text = "Long press me",
        modifier = Modifier.border(
            width = 1.dp,
            color = Color.Green,
            shape = CircleShape
        ).padding(8.dp)
      )
    }

    /**
     * Same structure as lambda-2, but with longer title and body text.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
      Modifier.sentryTag("<anonymous>")
      Tooltip(
        title = "Medication reminders",
        text = "Customize your medication reminders sound in Settings",
        onDismissClicked = {
        },
        tooltipState = rememberTooltipState(),
        wrappedComposable = TooltipComposableSingletons.TooltipKt.`lambda-3`
      )
    }
  }

  /**
   * Stores a lambda that forwards to TooltipMoreTextPreview.
   */
  public object TooltipMoreTextPreviewTooltipTooltipMoretextKt {
    internal val `lambda-1`: @Composable () -> Unit = {
      Modifier.sentryTag("<anonymous>")
      TooltipMoreTextPreview()
    }
  }
}
