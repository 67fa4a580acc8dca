@file:JvmName("ButtonThemeColors")

package app.button

import androidx.compose.runtime.Composable

import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * Java callers cannot name the mangled colour getters of EpsyTheme.colors and
 * EpsyTheme.semanticColors; these read the ones the button colours classes use as packed longs.
 */
@Composable
fun primaryEpsyPink(): Long = EpsyTheme.colors.primaryEpsyPink.value.toLong()

@Composable
fun feedbackErrorRed(): Long = EpsyTheme.colors.feedbackErrorRed.value.toLong()

@Composable
fun primaryEpsyPurple(): Long = EpsyTheme.colors.primaryEpsyPurple.value.toLong()

@Composable
fun neutralGrey70(): Long = EpsyTheme.colors.neutralGrey70.value.toLong()

@Composable
fun neutralGrey40(): Long = EpsyTheme.colors.neutralGrey40.value.toLong()

@Composable
fun disabledContent(): Long = EpsyTheme.semanticColors.disabledContent.value.toLong()

@Composable
fun onDarkContainer(): Long = EpsyTheme.semanticColors.onDarkContainer.value.toLong()

@Composable
fun onDarkContent(): Long = EpsyTheme.semanticColors.onDarkContent.value.toLong()
