/*
 * Glance widget content for medication progress: picks one of eleven step images from the share of
 * doses taken, makes the image launch the app toward the timeline target when tapped, and, while
 * doses remain, adds a centered count and a localized label whose colors switch between light and
 * dark theme palettes.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.color.ColorProvider
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.misano.epsy.R
import com.misano.epsy.core.ui.theme.DarkColours
import com.misano.epsy.core.ui.theme.LightColours
import theme.AppColors
import com.misano.feature.medicationwidget.MedicationWidgetKeys
import com.misano.feature.medicationwidget.ui.action.LaunchAppAction

class MedicationProgressWidget(private val taken: Int, private val total: Int) {
    @Composable
    operator fun invoke() {
        // A zero total or zero taken maps to step0 before any division happens, and taken at or
        // above total maps to step10.
        val imageId = when {
            total == 0 || taken == 0 -> R.drawable.step0
            taken >= total -> R.drawable.step10
            else -> {
                // Thresholds are checked from the top, so each band covers ten percent; e.g. 3 of
                // 7 gives 0.43 and step4, while 1 of 20 gives 0.05 and still step0 though a dose
                // was taken.
                val doseFraction = taken.toDouble() / total
                when {
                    doseFraction >= 0.9  -> R.drawable.step9
                    doseFraction >= 0.8  -> R.drawable.step8
                    doseFraction >= 0.7  -> R.drawable.step7
                    doseFraction >= 0.6  -> R.drawable.step6
                    doseFraction >= 0.5  -> R.drawable.step5
                    doseFraction >= 0.4  -> R.drawable.step4
                    doseFraction >= 0.3  -> R.drawable.step3
                    doseFraction >= 0.2  -> R.drawable.step2
                    doseFraction >= 0.1  -> R.drawable.step1
                    else                 -> R.drawable.step0
                }
            }
        }

        // The whole image is the tap target, running LaunchAppAction with the deeplink key set to
        // "timeline".
        Image(
            provider = ImageProvider(imageId),
            contentDescription = "Medication doses taken",
            modifier = GlanceModifier.fillMaxSize()
                .clickable(
                    actionRunCallback<LaunchAppAction>(
                        actionParametersOf(MedicationWidgetKeys.deeplinkTargetKey to "timeline")
                    )
                ),
        )
        // The text is left out once all doses are taken, including the zero-of-zero case.
        if (taken < total) {
            // Each color pairs the light palette's value with the dark palette's, so Glance picks
            // one by the system's night mode.
            Text(
                text = "$taken / $total",
                modifier = GlanceModifier.wrapContentHeight().fillMaxWidth().padding(0.dp, 0.dp, 0.dp, 16.dp),
                style = TextStyle(
                    color = ColorProvider(AppColors.from(LightColours).textPrimary, AppColors.from(DarkColours).textPrimary),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Normal,
                    textAlign = TextAlign.Center,
                ),
                maxLines = 1,
            )
            // Glance's LocalContext is read here to resolve the label string resource.
            val context = LocalContext.current
            Text(
                text = context.getString(R.string.medicationWidgetDosesTakenLabel),
                modifier = GlanceModifier.wrapContentHeight().fillMaxWidth().padding(0.dp, 24.dp, 0.dp, 0.dp),
                style = TextStyle(
                    color = ColorProvider(AppColors.from(LightColours).textSecondary, AppColors.from(DarkColours).textSecondary),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontStyle = FontStyle.Normal,
                    textAlign = TextAlign.Center,
                ),
                maxLines = 1,
            )
        }
    }
}
