/*
 * Draws the medication home-screen widget with Glance from the Preferences stored for each widget
 * instance. provideGlance puts widgetContent, which chooses title and subtitle from the stored
 * totals, above footer, which chooses a button from the stored next dose id and total.
 * update(context, Unset) wipes the Preferences of every instance and redraws, which sends both
 * parts to their no-data branch, and getDataAsync reads each instance's Preferences back. All
 * reads and writes use PreferencesGlanceStateDefinition, the definition stateDefinition declares,
 * so currentState sees what those two access.
 */
package com.misano.feature.medicationwidget.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.Button
import androidx.glance.GlanceModifier
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.LocalContext
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.height
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.Text
import androidx.compose.ui.unit.dp
import app.ui.compose2.MedicationProgressWidget
import com.misano.epsy.R
import com.misano.feature.medicationwidget.MedicationWidgetKeys
import com.misano.feature.medicationwidget.Unset
import com.misano.feature.medicationwidget.ui.action.LaunchAppAction
import com.misano.feature.medicationwidget.ui.action.LogNowAction
import com.misano.feature.medicationwidget.data.WidgetPreferenceKeys

/**
 * Home-screen widget with today's medication doses, read from the Glance state that
 * WidgetDataRepository writes for each placed widget.
 */
class MedicationWidget : GlanceAppWidget() {

    /**
     * The currentState<Preferences>() calls below depend on this definition.
     */
    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    /**
     * The GlanceId is not used here, because provideContent supplies each instance's own state to
     * currentState.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            Column {
                widgetContent()
                footer()
            }
        }
    }

    /**
     * Clears the stored doses of every placed widget and draws them again without data.
     */
    suspend fun update(context: Context, state: Unset) {
        // Instances are cleared one by one, and with none placed nothing happens.
        GlanceAppWidgetManager(context).getGlanceIds(MedicationWidget::class.java).forEach { glanceId ->
            updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
                prefs.toMutablePreferences().apply { clear() }
            }
            // The GlanceId argument selects GlanceAppWidget's own update overload, not this
            // method, and it redraws the instance from its cleared state.
            update(context, glanceId)
        }
    }

    @Composable
    fun widgetContent() {
        val prefs = currentState<Preferences>()
        // Null when no data has been stored, which the branches below treat like zero.
        val totalDoses = prefs[WidgetPreferenceKeys.totalDosesKey]
        // A missing taken count counts as 0.
        val totalTaken = prefs[WidgetPreferenceKeys.totalTakenKey] ?: 0
        val nextDoseDueAt = prefs[WidgetPreferenceKeys.nextDoseDueAtKey]
        // The comparison with true turns a missing flag into false.
        val nextDoseIsDue = prefs[WidgetPreferenceKeys.nextDoseIsDueKey] == true
        val context = LocalContext.current
        // The progress ring of today's doses, with the count drawn over it.
        Box(modifier = GlanceModifier.fillMaxWidth().height(120.dp), contentAlignment = Alignment.Center) {
            // A missing total is passed as 0, and the trailing () invokes what
            // MedicationProgressWidget(...) returns.
            MedicationProgressWidget(totalTaken, totalDoses ?: 0)()
        }
        // No stored count means no data yet, and no planned dose offers to add a medication.
        when {
            // Example: a total of 0 and 0 taken land here, not in the next branch, though 0 >= 0.
            totalDoses == null || totalDoses <= 0 -> medicationInfo(
                R.string.widget_label_add_medication, R.string.widget_label_no_doses, null, null, false
            )
            // Example: 3 taken of 3 gives the all-taken title with the doses-taken string filled
            // with 3 and 3, and 4 of 3 lands here too.
            totalTaken >= totalDoses -> medicationInfo(
                R.string.widget_label_all_meds_taken, R.string.widget_label_doses_taken, null,
                context.getString(R.string.widget_label_doses_taken, totalTaken, totalDoses), false
            )
            else -> medicationInfo(
                if (nextDoseIsDue) R.string.widget_label_not_logged else R.string.widget_label_next_at,
                R.string.widget_label_doses_taken, nextDoseDueAt,
                context.getString(R.string.widget_label_doses_taken, totalTaken, totalDoses), nextDoseIsDue
            )
        }
    }

    /**
     * Offers to log the next planned dose, or to add a medication when none is planned; nothing
     * is shown when every dose is logged.
     */
    @Composable
    fun footer() {
        // Both values come from the same per-instance Preferences that widgetContent reads.
        val nextDoseId = currentState<Preferences>()[WidgetPreferenceKeys.nextDoseIdKey]
        val totalDoses = currentState<Preferences>()[WidgetPreferenceKeys.totalDosesKey]
        // An empty id counts as no next dose, and a present id shows the log button even when the
        // totals are missing.
        if (!nextDoseId.isNullOrEmpty()) {
            // LogNowAction receives the id as an action parameter under
            // MedicationWidgetKeys.nextDoseIdKey.
            Button(
                text = LocalContext.current.getString(R.string.widget_button_log_now),
                onClick = actionRunCallback<LogNowAction>(actionParametersOf(MedicationWidgetKeys.nextDoseIdKey to nextDoseId)),
                modifier = GlanceModifier.fillMaxWidth().padding(8.dp)
            )
        } else if (totalDoses == null || totalDoses <= 0) {
            // Reached only without a next dose id, so with a positive total and no id no button is
            // drawn.
            Button(
                text = LocalContext.current.getString(R.string.widget_button_add_medication),
                onClick = actionRunCallback<LaunchAppAction>(actionParametersOf(MedicationWidgetKeys.deeplinkTargetKey to "add-medication")),
                modifier = GlanceModifier.fillMaxWidth().padding(8.dp)
            )
        }
    }

    /**
     * A given title or subtitle text is shown in place of its resource.
     */
    @Composable
    fun medicationInfo(titleResId: Int, subtitleResId: Int, title: String?, subtitle: String?, enabled: Boolean) {
        val context = LocalContext.current
        Column(modifier = GlanceModifier.fillMaxWidth().padding(8.dp)) {
            // A non-null title is appended to the resource text after one space, and a null one
            // adds nothing.
            Text(context.getString(titleResId) + (title?.let { " $it" } ?: ""))
            // A non-null subtitle replaces the resource text entirely.
            Text(subtitle ?: context.getString(subtitleResId))
        }
    }

    /**
     * getDataAsync reads the state outside composition, one entry per GlanceId in the order
     * getGlanceIds returns.
     */
    companion object {
        /**
         * The stored state of every placed medication widget; empty when none is placed.
         */
        suspend fun getDataAsync(context: Context): List<Preferences> =
            GlanceAppWidgetManager(context).getGlanceIds(MedicationWidget::class.java).map { glanceId ->
                getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)
            }
    }
}
