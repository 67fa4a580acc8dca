/*
 * Registers the Edit-style preview of the aura logging view as a Showkase browser entry in the
 * Screen.Logging group.
 */
package com.misano.feature.logging.aura

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Not the default style; its component key ends in the style name, which keeps it distinct from
 * the Default Style entry's key.
 */
public val AuraLoggingViewEditPreviewScreenLoggingAuraLoggingViewEdit: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey = "com.misano.feature.logging.aura_AuraLoggingViewEditPreview_null_Screen.Logging_AuraLoggingView_0_Edit",
        group = "Screen.Logging",
        componentName = "Aura Logging View",
        componentKDoc = "",
        component = @Composable { AuraLoggingViewEditPreview() },
        styleName = "Edit",
        isDefaultStyle = false,
    )
