@file:JvmName("EpsySemanticColorsKt")

package com.misano.epsy.core.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Provides the current [EpsySemanticColors], defaulting to [NoSemanticColours].
 */
val LocalSemanticColors: ProvidableCompositionLocal<EpsySemanticColors> =
    staticCompositionLocalOf<EpsySemanticColors> { NoSemanticColours }
