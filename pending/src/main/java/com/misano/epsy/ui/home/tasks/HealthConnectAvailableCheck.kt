/*
 * Returns false when this type's remote switch is explicitly false or the remote Health Connect
 * flag is off; otherwise it suspends for the health controller's first UI state and is true unless
 * that state is NotSupported.
 */
package com.misano.epsy.ui.home.tasks

import com.misano.feature.settings.healthconnect.HealthSetupUi
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import kotlinx.coroutines.flow.first

class HealthConnectAvailableCheck(
    private val viewModel: HomeTasksViewModel,
    private val type: HomeTasksType
): suspend () -> Boolean {

    override suspend fun invoke(): Boolean = when {
        // A type with no switch entry is not blocked here; only a stored false is.
        viewModel.remoteSwitch[type.name] == false ||
                !viewModel.remoteConfigController.getRemoteBoolean(RemoteConfigValueBoolean.HEALTH_CONNECT_ENABLED) -> false
        else -> viewModel.healthController.uiState.first() != HealthSetupUi.NotSupported
    }
}
