/*
 * Wraps the b2 text style as a Showkase browser typography entry named B2 (Body Android) in
 * Default Group.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserTypography

public val B2DefaultGroupB2BodyAndroid: ShowkaseBrowserTypography =
    ShowkaseBrowserTypography(
        "Default Group",
        "B2 (Body Android)",
        "",
        b2
    )
