/*
 * Emits a pill icon, an 8dp gap and the next-dose time text as three sibling elements with no
 * container of their own, so the caller's layout decides how they line up. When nextDoseIsDue is
 * true, the alert icon and error-red text replace the normal icon and main text colour.
 */
package com.misano.epsy.ui.widget.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentWidth
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.TextDecoration
import androidx.glance.text.TextStyle
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider
import com.misano.epsy.R as AppR
import com.misano.epsy.core.ui.R

@Composable
fun NextDoseTextView(nextAtString: String, nextDoseIsDue: Boolean) {
    // The alert icon is taken from the app module's resources (AppR), while the normal pill icon
    // comes from the core UI resources.
    val medPillDrawable = if (nextDoseIsDue) AppR.drawable.ic_med_pill_alert else R.drawable.ic_med_pill
    val medPillTextColor = if (nextDoseIsDue) R.color.error_red else R.color.text_main

    // The icon is fixed at 16 by 16 dp, and ContentScale.Fit scales the drawable to fit inside
    // that box. The content description is a fixed English string rather than a resource.
    Image(
        ImageProvider(medPillDrawable),
        contentDescription = "Med pill icon",
        modifier = GlanceModifier
            .height(16f.dp)
            .width(16f.dp),
        contentScale = ContentScale.Fit
    )
    // This spacer sets only a width, so it separates the icon and text only when the caller lays
    // them out horizontally.
    Spacer(modifier = GlanceModifier.width(8f.dp))
    // With wrapContentWidth, the text is only as wide as nextAtString needs. Its colour turns red
    // when the dose is due, matching the alert icon.
    Text(
        text = nextAtString,
        modifier = GlanceModifier.wrapContentWidth(),
        style = TextStyle(
            color = ColorProvider(medPillTextColor),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            textAlign = TextAlign.Center,
            textDecoration = TextDecoration.None,
        )
    )
}
