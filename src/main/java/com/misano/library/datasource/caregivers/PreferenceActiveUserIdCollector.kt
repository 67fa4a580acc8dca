package com.misano.library.datasource.caregivers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used in [CaregiversLocalDataSource.activeUserId].
 * Gets the active user id from the preferences.
 */
@Suppress("FunctionName")
internal class PreferenceActiveUserIdCollector(
    private val downstream: FlowCollector<String?>,
    private val localDataSource: CaregiversLocalDataSource,
) : FlowCollector<Preferences> {
    /**
     * Emits null when the key was never written or was cleared, so downstream must handle a
     * missing id.
     */
    override suspend fun emit(value: Preferences) = downstream.emit(
        value[localDataSource.activeUserIdKey],
    )
}
