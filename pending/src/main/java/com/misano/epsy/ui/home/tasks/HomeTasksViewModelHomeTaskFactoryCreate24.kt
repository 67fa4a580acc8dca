/*
 * Uses the remote switch entry for the type's name when present; otherwise requires both
 * appointment remote flags to be on, checked in order and stopping at the first false.
 */
package com.misano.epsy.ui.home.tasks

import com.misano.library.remoteconfig.RemoteConfigValueBoolean

private suspend fun HomeTasksViewModel.homeTaskFactoryCreate24(type: HomeTasksType): Boolean {
    return remoteSwitch[type.name] ?: true
            && remoteConfigController.getRemoteBoolean(RemoteConfigValueBoolean.ENABLE_APPOINTMENTS)
            && remoteConfigController.getRemoteBoolean(RemoteConfigValueBoolean.ENABLE_APPOINTMENTS_SPLF)
}
