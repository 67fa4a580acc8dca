/*
 * Renders a home-screen medication widget with Glance, using the values stored in the widget's
 * Preferences state, and asks a controller to supply that state when it is missing. provideGlance
 * hands Content to provideContent. Content reads the dose totals, the next dose id, the due flag
 * and the due time, and builds the next-dose label from them. If no dose id is stored, it requests
 * data and draws nothing. Otherwise it draws the logo and one of three states, chosen by comparing
 * the counts, and then reports the widget as ready.
 */
package com.misano.epsy.ui.widget.medication

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.provideContent
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextDecoration
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.misano.epsy.core.strings.R as StringsR
import com.misano.epsy.ui.widget.WidgetController
import com.misano.epsy.ui.widget.WidgetType
import com.misano.epsy.ui.widget.nextDoseDueAtKey
import com.misano.epsy.ui.widget.nextDoseIdKey
import com.misano.epsy.ui.widget.nextDoseIsDueKey
import com.misano.epsy.ui.widget.totalDosesKey
import com.misano.epsy.ui.widget.totalTakenKey
import com.misano.epsy.ui.widget.composable.EpsyCircularProgress
import com.misano.epsy.ui.widget.composable.EpsyLogo
import com.misano.epsy.ui.widget.composable.LogNowButton
import com.misano.epsy.ui.widget.composable.NextDoseTextView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class MedicationWidget : GlanceAppWidget(), KoinComponent {


    /**
     * With this definition, currentState<Preferences>() returns this widget's DataStore
     * preferences, so the keys read in Content must be written into this store before anything can
     * be shown.
     */
    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    /**
     * Resolved lazily from Koin on first access, which here happens inside Content rather than at
     * construction.
     */
    private val widgetController: WidgetController by inject()

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent { Content() }
    }

    @Composable
    private fun Content() {
        val preferences = currentState<Preferences>()
        val totalDoses = preferences[totalDosesKey] ?: 0
        val totalTaken = preferences[totalTakenKey] ?: 0
        val nextAtString: String
        val nextDoseId = preferences[nextDoseIdKey] ?: null
        val nextDoseIsDue = preferences[nextDoseIsDueKey];

        // The due flag decides the label's word order. A due dose reads as the due time followed
        // by the not-logged label. Otherwise it reads as the next-at label followed by the due
        // time.
        nextAtString = if (nextDoseIsDue == true) {
            "${preferences[nextDoseDueAtKey]} ${LocalContext.current.getString(StringsR.string.widget_label_not_logged)}"
        } else {
            "${LocalContext.current.getString(StringsR.string.widget_label_next_at)} ${
                preferences[nextDoseDueAtKey].toString()
            }"
        }
        // No widget data stored yet: request it instead of rendering
        if (nextDoseId == null) {
            try {
                // This runs during composition, so it repeats on every composition while no dose
                // id is stored.
                widgetController.fetchWidgetData(WidgetType.MEDICATION)
            } catch (e: Exception) {
                // The exception is logged and swallowed, so composition finishes with an empty
                // widget instead of failing.
                Timber.e(e, "Unable to fetch widget data: ${e.message}")
            }
        } else {
            Column(
                modifier = parentModifier,
                verticalAlignment = Alignment.Top,
                horizontalAlignment = Alignment.Start
            ) {
                EpsyLogo()
                Column(modifier = contentModifier) {
                    // Order matters: a zero total is checked first, so totalDoses 0 shows
                    // EmptyState even if totalTaken is 2. Then 3 doses with 1 taken gives
                    // NormalState, and 3 with 3, or 3 with 4, falls to CompletedState.
                    when {
                        totalDoses == 0 -> EmptyState()
                        // Comparing with true turns a missing due flag (null) into false.
                        totalTaken < totalDoses -> NormalState(totalDoses, totalTaken, nextAtString, nextDoseId, nextDoseIsDue == true)
                        else -> CompletedState(totalDoses, totalTaken)
                    }
                }
            }
            // Reached only in the branch where a dose id exists, after the layout has been
            // emitted, and repeated on each such composition.
            widgetController.onWidgetReady(WidgetType.MEDICATION)
        }
    }

    @Composable
    private fun CompletedState(totalDoses: Int, totalTaken: Int) {
        // Shown when the taken count reaches or exceeds the total. The progress ring receives both
        // counts unchanged.
        Row(modifier = contentModifier, horizontalAlignment = Alignment.CenterHorizontally, verticalAlignment = Alignment.Top) {
            EpsyCircularProgress(
                totalDoses = totalDoses,
                totalEvents = totalTaken
            )
        }
        Spacer(GlanceModifier.height(24.dp))
        Row(modifier = contentModifier, horizontalAlignment = Alignment.CenterHorizontally ) {
            DosesCompletedTextView()
        }
        Spacer(GlanceModifier.height(32.dp))
    }

    @Composable
    private fun EmptyState() {
        // This label text is displayed centred beneath the add button.
        val plusSymbol = LocalContext.current.getString(StringsR.string.widget_label_add_medication)
        Row(modifier = contentModifier, horizontalAlignment = Alignment.CenterHorizontally ) {
            // Both counts are fixed at zero because this state is only chosen when no doses are
            // scheduled.
            AddDoseButton(
                totalDoses = 0,
                totalTaken = 0
            )
        }
        Spacer(GlanceModifier.height(8.dp))
        Row(modifier = contentModifier ) {
            Text(
                plusSymbol,
                modifier = GlanceModifier.fillMaxWidth(),
                style = TextStyle(
                    color = ColorProvider(com.misano.epsy.core.ui.R.color.text_main),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Normal,
                    textAlign = TextAlign.Center,
                    textDecoration = TextDecoration.None
                )
            )
        }

        Spacer(GlanceModifier.height(24.dp))
        Row(modifier = contentModifier, horizontalAlignment = Alignment.CenterHorizontally) {
            // The ring is drawn with zero counts, matching the empty schedule.
            EpsyCircularProgress(
                totalDoses = 0,
                totalEvents = 0
            )
        }
    }

    @Composable
    private fun NormalState(totalDoses: Int, totalTaken: Int, nextAtString: String,
                    nextDoseIdValue: String,
                    nextDoseIsDue: Boolean) {
        // The progress ring, the next-dose text and the log button are stacked in that order, with
        // 8dp gaps between them.
        Row(
            modifier = contentModifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.Top
        ) {
            EpsyCircularProgress(
                totalDoses = totalDoses,
                totalEvents = totalTaken
            )
        }
        Spacer(GlanceModifier.height(8.dp))

        Row(
            modifier = contentModifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            NextDoseTextView(
                nextAtString = nextAtString,
                nextDoseIsDue = nextDoseIsDue
            )
        }
        Spacer(GlanceModifier.height(8.dp))

        Row(
            modifier = contentModifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Receives the stored dose id and the resolved due flag, so the button acts on the
            // same dose that the label describes.
            LogNowButton(
                nextDoseIdValue,
                nextDoseIsDue
            )
        }

    }
}
