package com.misano.core.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes a [Preferences] Flow collector, and emits the stored seizure detail
 * option to [downstream].
 */
internal class SeizureDetailCardFlow(
    private val downstream: FlowCollector<String>,
    private val key: Preferences.Key<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key yields "Type". Any stored string is emitted without checking that it is a
        // known option.
        val detailType = value[key] ?: DEFAULT_DETAIL_OPTION
        downstream.emit(detailType)
    }

    companion object {
        private const val DEFAULT_DETAIL_OPTION = "Type"
    }
}
