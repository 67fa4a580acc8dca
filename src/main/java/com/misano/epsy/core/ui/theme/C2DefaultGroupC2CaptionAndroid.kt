/*
 * Wraps the c2 text style as a Showkase browser typography entry named C2 (Caption Android) in
 * Default Group.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserTypography

public val C2DefaultGroupC2CaptionAndroid: ShowkaseBrowserTypography =
    ShowkaseBrowserTypography(
        "Default Group",
        "C2 (Caption Android)",
        "",
        c2
    )
