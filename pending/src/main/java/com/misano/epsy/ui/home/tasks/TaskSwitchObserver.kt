/*
 * Enqueues medication observation only when this type's remote switch is on, with a missing entry
 * treated as on, and returns that switch value.
 */
package com.misano.epsy.ui.home.tasks

internal class TaskSwitchObserver(
    private val viewModel: HomeTasksViewModel,
    private val type: HomeTasksType,
) {
    suspend operator fun invoke(): Boolean {
        val observe = viewModel.remoteSwitch[type.name] ?: true
        if (observe) {
            viewModel.enqueueObserveMedications()
        }
        return observe
    }
}
