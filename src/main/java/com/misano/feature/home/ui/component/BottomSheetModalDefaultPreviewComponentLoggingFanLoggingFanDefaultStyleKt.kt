/*
 * Registers LoggingFan's bottom-sheet preview as the default style of the "Logging Fan" entry in
 * the Showkase browser, under the group Component.LoggingFan.
 */
@file:JvmName("BottomSheetModalDefaultPreviewComponentLoggingFanLoggingFanDefaultStyleKt")

package com.misano.feature.home.ui.component

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Opening this entry renders BottomSheetModalDefaultPreview; componentKDoc is empty, so the entry
 * shows no docs.
 */
val BottomSheetModalDefaultPreviewComponentLoggingFanLoggingFanDefaultStyle = ShowkaseBrowserComponent(
    componentKey = "com.misano.feature.home.ui.component_BottomSheetModalDefaultPreview_null_Component.LoggingFan_LoggingFan_0_DefaultStyle",
    group = "Component.LoggingFan",
    componentName = "Logging Fan",
    componentKDoc = "",
    component = { BottomSheetModalDefaultPreview() },
    styleName = "Default Style",
    isDefaultStyle = true)
