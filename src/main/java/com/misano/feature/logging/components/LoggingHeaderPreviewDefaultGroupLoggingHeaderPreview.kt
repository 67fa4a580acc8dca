/*
 * Registers the LoggingHeaderPreview composable as an entry in the Showkase component browser,
 * under its default group.
 */
package com.misano.feature.logging.components

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key string identifies this entry, and the component lambda is what the browser draws.
 */
val LoggingHeaderPreviewDefaultGroupLoggingHeaderPreview: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.misano.feature.logging.components_LoggingHeaderPreview_null_DefaultGroup_LoggingHeaderPreview_0_null",
    group = "Default Group",
    componentName = "LoggingHeaderPreview",
    componentKDoc = "",
    component = `ComposableSingletons$LoggingHeaderPreviewDefaultGroupLoggingHeaderPreviewKt`.lambda_1,
    isDefaultStyle = false
)
