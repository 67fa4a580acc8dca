/*
 * Registers SideEffectLoggingViewEditPreview as the "Edit" style of the same Showkase component in
 * the Screen.Logging group.
 */
package com.misano.feature.logging.sideeffect

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The trailing false marks this as a non-default style, so the Default Style entry stays the
 * primary one for this component.
 */
val SideEffectLoggingViewEditPreviewScreenLoggingSideEffectLoggingViewEdit =
  ShowkaseBrowserComponent(
    "com.misano.feature.logging.sideeffect_SideEffectLoggingViewEditPreview_null_Screen.Logging_SideEffectLoggingView_0_Edit",
    "Screen.Logging",
    "Side Effect Logging View",
    "",
    @Composable {
        SideEffectLoggingViewEditPreview()
    },
    "Edit", false,
  )
