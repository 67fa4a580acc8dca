/*
 * Wraps the b1 text style as a Showkase browser typography entry named B1 (Body Android) in
 * Default Group.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserTypography

public val B1DefaultGroupB1BodyAndroid: ShowkaseBrowserTypography =
    ShowkaseBrowserTypography(
        "Default Group",
        "B1 (Body Android)",
        "",
        b1
    )
