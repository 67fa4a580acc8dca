/*
 * Holds two composable icon slots for list rows. Each draws the Material right-arrow vector tinted
 * with the current theme's icon color. The null content description marks them as decorative for
 * accessibility services.
 */
@file:JvmName("ListItemIconContent")

package com.misano.feature.settings.daynighttime.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.symptoms.LocalAppColors

internal val LeadingIcon: @Composable RowScope.() -> Unit = {
    Icon(
        painter = rememberVectorPainter(Icons.Default.KeyboardArrowRight),
        contentDescription = null,
        tint = LocalAppColors.current.iconColor,
    )
}

internal val TrailingIcon: @Composable RowScope.() -> Unit = {
    Icon(
        painter = rememberVectorPainter(Icons.Default.KeyboardArrowRight),
        contentDescription = null,
        tint = LocalAppColors.current.iconColor,
    )
}
