/*
 * Registers the InterestsPreview composable for the Showkase browser under the Screen.Profile
 * group as Interests View, Default Style.
 */
package com.misano.feature.profile.interests

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key string combines package, function, group, component and style names to identify this
 * entry.
 */
public val InterestsPreviewScreenProfileInterestsViewDefaultStyle: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
    "com.misano.feature.profile.interests_InterestsPreview_null_Screen.Profile_InterestsView_0_DefaultStyle",
    "Screen.Profile",
    "Interests View",
    """""",
    ComposableSingletonsInterestsPreviewScreenProfileInterestsViewDefaultStyle.`lambda-1`,
    "Default Style",
    true
)
