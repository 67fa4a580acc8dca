package com.misano.feature.settings.daynighttime.ui

import androidx.compose.foundation.layout.A0_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.google.android.gms.internal.mlkit_vision_face.b0_2
import app.symptoms.LocalAppColors

/**
 * contentDescription is null, so accessibility services treat the icon as decorative.
 */
internal val LeadingIcon: @Composable A0_2.() -> Unit = {
    Icon(
        painter = rememberVectorPainter(b0_2.e()),
        contentDescription = null,
        tint = LocalAppColors.current.iconColor(),
    )
}

/**
 * Same vector and tint as LeadingIcon.
 */
internal val TrailingIcon: @Composable A0_2.() -> Unit = {
    Icon(
        painter = rememberVectorPainter(b0_2.e()),
        contentDescription = null,
        tint = LocalAppColors.current.iconColor(),
    )
}
