package com.misano.core.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes a [Preferences] Flow collector, and emits the stored menstruation
 * lines option to [downstream].
 */
internal class MenstruationLinesCardFlow(
    private val downstream: FlowCollector<String>,
    private val key: Preferences.Key<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key yields "Seizure". Any stored string is passed on as it is, without checking
        // it.
        val linesType = value[key] ?: DEFAULT_MENS_EPISODE_LINE_OPTION
        downstream.emit(linesType)
    }

    companion object {
        private const val DEFAULT_MENS_EPISODE_LINE_OPTION = "Seizure"
    }
}
