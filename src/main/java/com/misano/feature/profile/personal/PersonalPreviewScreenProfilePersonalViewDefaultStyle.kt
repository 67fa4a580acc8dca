/*
 * Registers the PersonalPreview composable as a Showkase browser entry in group Screen.Profile,
 * named Personal View, with style Default Style.
 */
package com.misano.feature.profile.personal

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Positional arguments: component key, group, name, doc text, composable, style name, and true to
 * mark this as the default style.
 */
val PersonalPreviewScreenProfilePersonalViewDefaultStyle: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "com.misano.feature.profile.personal_PersonalPreview_null_Screen.Profile_PersonalView_0_DefaultStyle",
        "Screen.Profile",
        "Personal View",
        "",
        ComposableSingletonsPersonalPreviewScreenProfilePersonalViewDefaultStyleKt.lambda1,
        "Default Style",
        true
    )
