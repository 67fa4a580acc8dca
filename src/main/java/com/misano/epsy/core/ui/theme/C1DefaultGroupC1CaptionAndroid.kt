/*
 * Wraps the c1 text style as a Showkase browser typography entry named C1 (Caption Android) in
 * Default Group.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserTypography

public val C1DefaultGroupC1CaptionAndroid: ShowkaseBrowserTypography =
    ShowkaseBrowserTypography(
        "Default Group",
        "C1 (Caption Android)",
        "",
        c1
    )
