/*
 * Lists the package's top-level footnote text style in the Showkase typography browser, shown in
 * Default Group as Footnote (Footnote Android).
 */
@file:JvmName("FootnoteDefaultGroupFootnoteFootnoteAndroidKt")

package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserTypography

public val FootnoteDefaultGroupFootnoteFootnoteAndroid: ShowkaseBrowserTypography =
    ShowkaseBrowserTypography(
        "Default Group" ,
        "Footnote (Footnote Android)" ,
        "" ,
        footnote
         )
