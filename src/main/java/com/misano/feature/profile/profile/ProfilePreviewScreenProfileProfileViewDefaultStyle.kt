package com.misano.feature.profile.profile

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

// Showkase browser entry rendering the profile preview in its default style
val ProfilePreviewScreenProfileProfileViewDefaultStyle: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "com.misano.feature.profile.profile_ProfilePreview_null_Screen.Profile_ProfileView_0_DefaultStyle",
    "Screen.Profile",
    "Profile View",
    "",
    { ProfilePreview() },
    "Default Style",
    true
)
