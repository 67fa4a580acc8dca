/*
 * Maps each primary button variant to Material 3 ButtonColors taken from EpsyTheme. A caller picks
 * one variant object and calls defaultButtonColors from composable code. All four variants share
 * the same disabled pair, neutralGrey40 with disabledContent.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable

import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * Sealed, so a when expression over the four variants needs no else branch.
 */
sealed interface PrimaryButtonType {
	@Composable
	fun defaultButtonColors(): ButtonColors

	/**
	 * Uses a purple container with neutralGrey70 content.
	 */
	data object Default : PrimaryButtonType {
		@Composable
		override fun defaultButtonColors(): ButtonColors =
			ButtonDefaults.buttonColors(
				containerColor = EpsyTheme.colors.primaryEpsyPurple,
				contentColor = EpsyTheme.colors.neutralGrey70,
				disabledContainerColor = EpsyTheme.colors.neutralGrey40,
				disabledContentColor = EpsyTheme.semanticColors.disabledContent,
			)
	}

	/**
	 * Swaps in an error-red container and keeps Default's content color.
	 */
	data object Alert : PrimaryButtonType {
		@Composable
		override fun defaultButtonColors(): ButtonColors =
			ButtonDefaults.buttonColors(
				containerColor = EpsyTheme.colors.feedbackErrorRed,
				contentColor = EpsyTheme.colors.neutralGrey70,
				disabledContainerColor = EpsyTheme.colors.neutralGrey40,
				disabledContentColor = EpsyTheme.semanticColors.disabledContent,
			)
	}

	/**
	 * This is the only variant whose enabled colors both come from semanticColors.
	 */
	data object OnDark : PrimaryButtonType {
		@Composable
		override fun defaultButtonColors(): ButtonColors =
			ButtonDefaults.buttonColors(
				containerColor = EpsyTheme.semanticColors.onDarkContainer,
				contentColor = EpsyTheme.semanticColors.onDarkContent,
				disabledContainerColor = EpsyTheme.colors.neutralGrey40,
				disabledContentColor = EpsyTheme.semanticColors.disabledContent,
			)
	}

	/**
	 * Uses a pink container and is otherwise the same as Default.
	 */
	data object Logging : PrimaryButtonType {
		@Composable
		override fun defaultButtonColors(): ButtonColors =
			ButtonDefaults.buttonColors(
				containerColor = EpsyTheme.colors.primaryEpsyPink,
				contentColor = EpsyTheme.colors.neutralGrey70,
				disabledContainerColor = EpsyTheme.colors.neutralGrey40,
				disabledContentColor = EpsyTheme.semanticColors.disabledContent,
			)
	}

}
