/*
 * Sets the status bar to the given color while this composable is in the composition. It resets
 * the bar to the theme's dark purple when it leaves the composition or a key changes.
 */
package com.misano.epsy.core.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun StatusBarEffect(
    toColor: Color,
    vararg keys: Any
) {
    val systemUiController = rememberSystemUiController()
    val defaultColor = EpsyTheme.colors.primaryEpsyPurpleDark
    
    // The effect restarts only when a caller key or the controller changes, so a new toColor with
    // unchanged keys is applied only at the next restart.
    DisposableEffect(
        keys = arrayOf<Any?>(*keys, systemUiController),
        effect = remember<DisposableEffectScope.() -> DisposableEffectResult>(systemUiController, toColor, defaultColor) {
            {
                systemUiController.setStatusBarColor(
                    color = toColor
                )
                
                // Disposal sets the theme color rather than whatever color the bar showed before
                // this effect ran.
                onDispose {
                    systemUiController.setStatusBarColor(
                        color = defaultColor
                    )
                }
            }
        }
    )
}
