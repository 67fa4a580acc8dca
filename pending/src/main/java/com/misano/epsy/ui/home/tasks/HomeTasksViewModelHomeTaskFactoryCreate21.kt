/*
 * Uses the remote switch entry for the type's name when present; when absent, it falls back to
 * requiring that no users are available and that the carers remote flag is on.
 */
package com.misano.epsy.ui.home.tasks

import com.misano.library.remoteconfig.RemoteConfigValueBoolean

private suspend fun HomeTasksViewModel.homeTaskFactoryCreate21(type: HomeTasksType): Boolean {
    return remoteSwitch[type.name] ?: true &&
            caregiversRepository.getAvailableUserCount() == 0 &&
            remoteConfigController.getRemoteBoolean(RemoteConfigValueBoolean.ENABLE_CARERS)
}
