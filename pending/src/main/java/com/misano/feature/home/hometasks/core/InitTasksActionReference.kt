/*
 * Binds HomeTasksController.action as a one-argument function reference. Invoking it casts the
 * receiver to the controller and passes the HomeTaskActions value to pendingTaskState.k, with null
 * as the first argument.
 */
package com.misano.feature.home.hometasks.core

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to HomeTasksController.action used in initTasks().
 */
internal class InitTasksActionReference(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, HomeTasksController::class.java,
        "action",
        "action\$home_release(Lcom/misano/feature/home/hometasks/core/HomeTaskActions;)V", 0
    ),
    (HomeTaskActions) -> Unit {

    override fun invoke(task: HomeTaskActions) {
        val controller = receiver as HomeTasksController
        controller.pendingTaskState.k(null, task)
    }
}
