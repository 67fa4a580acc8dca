/*
 * Registers EmptyDayViewPreview with the Showkase browser under "Default Group", with a unique id
 * and an empty description, and draws it through the lambda.
 */
package com.misano.feature.timeline.day.ui

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val EmptyDayViewPreviewDefaultGroupEmptyDayViewPreview: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "com.misano.feature.timeline.day.ui_EmptyDayViewPreview_null_DefaultGroup_EmptyDayViewPreview_0_null",
    "Default Group",
    "EmptyDayViewPreview",
    "",
    { EmptyDayViewPreview() },
    isDefaultStyle = false,
)
