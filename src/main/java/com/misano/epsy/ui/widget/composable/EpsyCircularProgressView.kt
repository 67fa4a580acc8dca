/*
 * Draws a progress block for a medication widget: a ring image picked by the share of doses
 * logged, with a count and a label laid over it while the count is below the total.
 * getProgressImageId maps the two counts to one of eleven drawables: empty, nine tenth steps, or
 * complete. Tapping the ring starts LaunchActivity with a timeline deeplink target.
 */
package com.misano.epsy.ui.widget.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import com.misano.epsy.R
import com.misano.epsy.ui.activity.unrestricted.LaunchActivity
import com.misano.epsy.ui.widget.medication.widgetParamDeeplinkTarget

/**
 * totalEvents is shown as the numerator and totalDoses as the denominator, both in the text and in
 * the drawable choice.
 */
@Composable
fun EpsyCircularProgress(totalDoses: Int, totalEvents: Int) {
    // Box stacks its children in the same centred space, so the texts sit on top of the ring image
    // inside a fixed 100dp height.
    Box(
        modifier = GlanceModifier
            .height(100.dp)
            .fillMaxWidth()
            .padding(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
        contentAlignment = Alignment.Center
    ) {

        // The image fills the whole box, so the full block is the tap target; the click passes
        // widgetParamDeeplinkTarget set to "timeline" as an action parameter.
        Image(
            provider = ImageProvider(getProgressImageId(totalEvents = totalEvents, totalDoses = totalDoses)),
            contentDescription = "Medication doses taken",
            modifier = GlanceModifier
                .fillMaxSize()
                .clickable(
                    actionStartActivity<LaunchActivity>(
                        parameters = actionParametersOf(
                            widgetParamDeeplinkTarget to "timeline"
                        )
                    )
                )
        )

        // The texts appear only while the block is incomplete; at or above the total, the complete
        // image shows alone. With zero doses, 0 < 0 is false, so "0 / 0" is never shown.
        if (totalEvents < totalDoses) {

            // The 16dp bottom padding lifts the count above the centre, so 3 of 7 reads "3 / 7"
            // just above the label.
            Text(
                text = "$totalEvents / $totalDoses",
                modifier = GlanceModifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp),
                style = TextStyle(
                    color = ColorProvider(com.misano.epsy.core.ui.R.color.text_main),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Normal,
                    textAlign = TextAlign.Center
                ),
                maxLines = 1
            )

            // The 24dp top padding pushes this label below the count. The string is read from
            // LocalContext when the block is composed.
            Text(
                text = LocalContext.current.getString(com.misano.epsy.core.strings.R.string.logged),
                modifier = GlanceModifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 0.dp),
                style = TextStyle(
                    color = ColorProvider(com.misano.epsy.core.ui.R.color.text_supporting),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontStyle = FontStyle.Normal,
                    textAlign = TextAlign.Center
                ),
                maxLines = 1
            )
        }
    }
}

// Picks the ring drawable for the share of doses taken, in steps of a tenth.
private fun getProgressImageId(totalEvents: Int, totalDoses: Int): Int {
    // Returning before the division keeps a zero total from being divided by, which would give
    // Infinity or NaN. Zero logged events also shows the empty ring.
    if (totalDoses == 0 || totalEvents == 0) {
        return R.drawable.ic_widget_medication_0
    }

    // Meeting or passing the total counts as complete, so 8 of 7 shows the complete ring.
    if (totalEvents >= totalDoses) {
        return R.drawable.ic_widget_medication_complete
    }

    // Double division, since integer division gives 0 for every partial share. For example, 3 of 7
    // gives about 0.43.
    val amountDecimal: Double = totalEvents / totalDoses.toDouble()

    // The thresholds are checked from high to low and the first match wins, so each drawable
    // covers a band from x up to x + 0.1. For example, 9 of 10 is 0.9 and picks
    // ic_widget_medication_9. One of 20 is 0.05 and falls through to the empty ring even though a
    // dose was logged.
    when {
        amountDecimal >= 0.9 -> return R.drawable.ic_widget_medication_9
        amountDecimal >= 0.8 -> return R.drawable.ic_widget_medication_8
        amountDecimal >= 0.7 -> return R.drawable.ic_widget_medication_7
        amountDecimal >= 0.6 -> return R.drawable.ic_widget_medication_6
        amountDecimal >= 0.5 -> return R.drawable.ic_widget_medication_5
        amountDecimal >= 0.4 -> return R.drawable.ic_widget_medication_4
        amountDecimal >= 0.3 -> return R.drawable.ic_widget_medication_3
        amountDecimal >= 0.2 -> return R.drawable.ic_widget_medication_2
        amountDecimal >= 0.1 -> return R.drawable.ic_widget_medication_1
        else -> return R.drawable.ic_widget_medication_0
    }
}
