/*
 * Reads this task type's remote switch by enum name; a missing entry counts as on.
 */
package com.misano.epsy.ui.home.tasks

internal class RemoteSwitchState(
    private val viewModel: HomeTasksViewModel,
    private val type: HomeTasksType,
) {
    suspend operator fun invoke() = viewModel.remoteSwitch[type.name] ?: true
}
