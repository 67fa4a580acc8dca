/*
 * Binds HomeTasksController.action as a one-argument reference for the stored tasks. Invoking it
 * casts the receiver to the controller and passes the HomeTaskActions value to pendingTaskState.k,
 * with null as the first argument.
 */
package com.misano.feature.home.hometasks.core

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to HomeTasksController.action used for the stored tasks
 * in unwrapSerialisedAndSort().
 */
internal class StoredTaskActionReference(receiver: Any?) :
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
