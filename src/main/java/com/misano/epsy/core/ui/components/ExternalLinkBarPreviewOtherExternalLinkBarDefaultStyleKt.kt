/*
 * Registers ExternalLinkBarPreview with the Showkase browser as the External Link Bar component in
 * group Other, in its default style.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The component lambda renders ExternalLinkBarPreview, so this entry shows the themed sample bar.
 */
public val ExternalLinkBarPreviewOtherExternalLinkBarDefaultStyle: ShowkaseBrowserComponent = ShowkaseBrowserComponent(componentKey = "com.misano.epsy.core.ui.components_ExternalLinkBarPreview_null_Other_ExternalLinkBar_0_DefaultStyle", group = "Other", componentName = "External Link Bar", componentKDoc = "", component = @Composable { ExternalLinkBarPreview() }, styleName = "Default Style", isDefaultStyle = true)
