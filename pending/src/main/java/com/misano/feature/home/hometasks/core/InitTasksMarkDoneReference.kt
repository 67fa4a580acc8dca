/*
 * Binds HomeTasksController.markDone as a (HomeTask) -> Unit reference. Invoking it writes the
 * task into the controller's pendingTask and replaces any task stored there before.
 */
package com.misano.feature.home.hometasks.core

import com.misano.library.datasource.hometasks.models.HomeTask
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to HomeTasksController.markDone used in initTasks().
 */
internal class InitTasksMarkDoneReference(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, HomeTasksController::class.java,
        "markDone",
        "markDone\$home_release(Lcom/misano/library/datasource/hometasks/models/HomeTask;)V", 0
    ),
    (HomeTask) -> Unit {

    override fun invoke(task: HomeTask) {
        // A receiver that is not a HomeTasksController throws ClassCastException here.
        val controller = receiver as HomeTasksController
        controller.pendingTask = task
    }
}
