/*
 * Supplies colour variants for a borderless tertiary button: each object returns Material 3
 * textButtonColors with its own content colour and the same disabled colour from the theme's
 * semantic palette.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable

import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * Unlike SecondaryButtonType, this interface declares no border method, so only the colours differ
 * between variants.
 */
public sealed interface TertiaryButtonType {
  @Composable
  public fun defaultButtonColors(): ButtonColors

  public object Default : TertiaryButtonType {
    @Composable
    override fun defaultButtonColors(): ButtonColors = ButtonDefaults.textButtonColors(
      contentColor = EpsyTheme.colors.primaryEpsyPurple,
      disabledContentColor = EpsyTheme.semanticColors.disabledContent,
    )
  }

  public object OnDark : TertiaryButtonType {
    @Composable
    override fun defaultButtonColors(): ButtonColors = ButtonDefaults.textButtonColors(
      contentColor = EpsyTheme.colors.neutralWhite,
      disabledContentColor = EpsyTheme.semanticColors.disabledContent,
    )
  }
}
