/*
 * Suspending check that returns the health controller's hasInteraction value each time it is
 * invoked.
 */
package com.misano.epsy.ui.home.tasks

class HasInteractionCheck(private val viewModel: HomeTasksViewModel) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean = viewModel.healthController.hasInteraction

}
