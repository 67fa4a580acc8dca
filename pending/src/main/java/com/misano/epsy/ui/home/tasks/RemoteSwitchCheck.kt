/*
 * True unless the remote switch map stores false for this type's name, so absent names count as
 * enabled.
 */
package com.misano.epsy.ui.home.tasks

class RemoteSwitchCheck(
    private val viewModel: HomeTasksViewModel,
    private val type: HomeTasksType
): suspend () -> Boolean {

    override suspend fun invoke(): Boolean = viewModel.remoteSwitch[type.name] ?: true

}
