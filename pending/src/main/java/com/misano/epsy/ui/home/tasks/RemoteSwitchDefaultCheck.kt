/*
 * Looks up this type's name in the remote switch map and yields true when the name has no entry.
 */
package com.misano.epsy.ui.home.tasks

class RemoteSwitchDefaultCheck(
    private val viewModel: HomeTasksViewModel,
    private val type: HomeTasksType
): suspend () -> Boolean {

    override suspend fun invoke(): Boolean = viewModel.remoteSwitch.getOrDefault(type.name, true)

}
