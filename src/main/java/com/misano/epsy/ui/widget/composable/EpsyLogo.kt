/*
 * Shows the app logo as a small fixed-size image at the top left of a padded row.
 */
package com.misano.epsy.ui.widget.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentHeight
import androidx.glance.layout.wrapContentWidth

import com.misano.epsy.R

@Composable
fun EpsyLogo() {
    // The row wraps to the image plus 8dp on each side, so it takes about 52 by 28dp.
    Row(
        modifier = GlanceModifier
            .wrapContentWidth()
            .wrapContentHeight()
            .padding(8.dp),
        horizontalAlignment = Alignment.Start,
        verticalAlignment = Alignment.Top
    ) {
        // In a fixed 36 by 12dp box, ContentScale.Fit scales the drawable to fit inside without
        // cropping while keeping its aspect ratio.
        Image(
            provider = ImageProvider(R.drawable.ic_logo_larger),
            contentDescription = "Epsy",
            modifier = GlanceModifier.height(12.dp).width(36.dp),
            contentScale = ContentScale.Fit
        )
    }
}
