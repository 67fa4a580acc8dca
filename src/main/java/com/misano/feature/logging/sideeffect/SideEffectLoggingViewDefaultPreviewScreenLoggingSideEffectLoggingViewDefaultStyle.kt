/*
 * Registers SideEffectLoggingViewDefaultPreview with the Showkase browser as the "Default Style"
 * entry of the Side Effect Logging View component, in the Screen.Logging group.
 */
package com.misano.feature.logging.sideeffect

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The first argument is the entry's unique key, made from the package, the preview function, the
 * group, the component name and the style name.
 */
val SideEffectLoggingViewDefaultPreviewScreenLoggingSideEffectLoggingViewDefaultStyle =
  ShowkaseBrowserComponent(
    "com.misano.feature.logging.sideeffect_SideEffectLoggingViewDefaultPreview_null_Screen.Logging_SideEffectLoggingView_0_DefaultStyle",
    "Screen.Logging",
    "Side Effect Logging View",
    "",
    @Composable {
        // Rendering calls only the preview, so any change to that preview shows up here without
        // editing this entry.
        SideEffectLoggingViewDefaultPreview()
    },
    "Default Style", true,
  )
