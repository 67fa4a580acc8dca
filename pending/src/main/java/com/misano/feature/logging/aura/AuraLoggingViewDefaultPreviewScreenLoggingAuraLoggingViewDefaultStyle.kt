/*
 * Registers the default-style preview of the aura logging view as a Showkase browser entry in the
 * Screen.Logging group.
 */
package com.misano.feature.logging.aura

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * isDefaultStyle is true here and false on the Edit entry, which shares this component name and
 * group, so the two are styles of one component.
 */
public val AuraLoggingViewDefaultPreviewScreenLoggingAuraLoggingViewDefaultStyle: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey = "com.misano.feature.logging.aura_AuraLoggingViewDefaultPreview_null_Screen.Logging_AuraLoggingView_0_DefaultStyle",
        group = "Screen.Logging",
        componentName = "Aura Logging View",
        componentKDoc = "",
        component = @Composable { AuraLoggingViewDefaultPreview() },
        styleName = "Default Style",
        isDefaultStyle = true,
    )
