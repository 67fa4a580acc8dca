/*
 * Registers HapticButtonNone with the Showkase browser under the Haptic group and the name Haptic,
 * and marks Default Style as the style shown first for that component.
 */
package com.misano.epsy.core.ui.designsystem

import androidx.compose.runtime.Composable

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val HapticButtonNoneHapticHapticDefaultStyle: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey = "com.misano.epsy.core.ui.designsystem_HapticButtonNone_null_Haptic_Haptic_0_DefaultStyle",
        group = "Haptic",
        componentName = "Haptic",
        componentKDoc = "",
        component = @Composable { HapticButtonNone() },
        styleName = "Default Style",
        isDefaultStyle = true,
    )
