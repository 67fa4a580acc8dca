/*
 * Exposes EpsyAssets through a composition local whose default, used when no provider is present,
 * is NoAssets.
 */
package com.misano.epsy.core.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalAssets = staticCompositionLocalOf<EpsyAssets> { NoAssets }
