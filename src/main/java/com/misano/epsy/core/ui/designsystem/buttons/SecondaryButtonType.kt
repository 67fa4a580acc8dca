/*
 * Defines the colour and outline variants of an outlined secondary button. Each object of the
 * sealed interface gives Material 3 ButtonColors with a transparent container and a 1 dp
 * BorderStroke whose colour depends on the enabled flag. Both methods are composable because they
 * read EpsyTheme, so they must be called from a composition. Callers choose Alert, Default or
 * OnDark and pass the same enabled state they give the button, so the border and content colours
 * stay in step.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.LightColours

/**
 * Because the interface is sealed, a when over the three objects below is exhaustive without an
 * else branch.
 */
public sealed interface SecondaryButtonType {
  @Composable
  public fun defaultButtonColors(): ButtonColors

  @Composable
  public fun defaultBorder(enabled: Boolean): BorderStroke

  public object Alert : SecondaryButtonType {
    @Composable
    override fun defaultButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
      containerColor = Color.Transparent,
      contentColor = EpsyTheme.colors.feedbackErrorRed,
      disabledContainerColor = Color.Transparent,
      disabledContentColor = EpsyTheme.colors.neutralGrey40,
    )

    /**
     * When enabled is false, the border turns neutralGrey40, which matches disabledContentColor
     * above.
     */
    @Composable
    override fun defaultBorder(enabled: Boolean): BorderStroke = BorderStroke(
      width = 1.dp,
      color = when (enabled) {
        true -> EpsyTheme.colors.feedbackErrorRed
        false -> EpsyTheme.colors.neutralGrey40
      },
    )
  }

  public object Default : SecondaryButtonType {
    @Composable
    override fun defaultButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
      containerColor = Color.Transparent,
      contentColor = EpsyTheme.colors.primaryEpsyPurple,
      disabledContainerColor = Color.Transparent,
      disabledContentColor = EpsyTheme.colors.neutralGrey40,
    )

    @Composable
    override fun defaultBorder(enabled: Boolean): BorderStroke = BorderStroke(
      width = 1.dp,
      color = when (enabled) {
        true -> EpsyTheme.colors.primaryEpsyPurple
        false -> EpsyTheme.colors.neutralGrey40
      },
    )
  }

  /**
   * The disabled content colour is read directly from LightColours instead of the current theme,
   * while the disabled border still reads EpsyTheme.colors.
   */
  public object OnDark : SecondaryButtonType {
    @Composable
    override fun defaultButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
      containerColor = Color.Transparent,
      contentColor = EpsyTheme.semanticColors.onDarkContainer,
      disabledContainerColor = Color.Transparent,
      disabledContentColor = LightColours.neutralGrey40,
    )

    @Composable
    override fun defaultBorder(enabled: Boolean): BorderStroke = BorderStroke(
      width = 1.dp,
      color = when (enabled) {
        true -> EpsyTheme.semanticColors.onDarkContainer
        false -> EpsyTheme.colors.neutralGrey40
      },
    )
  }
}
