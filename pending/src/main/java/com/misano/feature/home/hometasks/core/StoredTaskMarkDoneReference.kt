/*
 * Binds HomeTasksController.markDone as a (HomeTask) -> Unit reference for the stored tasks.
 * Invoking it writes the task into pendingTask and replaces any earlier one.
 */
package com.misano.feature.home.hometasks.core

import com.misano.library.datasource.hometasks.models.HomeTask
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to HomeTasksController.markDone used for the stored tasks
 * in unwrapSerialisedAndSort().
 */
internal class StoredTaskMarkDoneReference(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, HomeTasksController::class.java,
        "markDone",
        "markDone\$home_release(Lcom/misano/library/datasource/hometasks/models/HomeTask;)V", 0
    ),
    (HomeTask) -> Unit {

    override fun invoke(task: HomeTask) {
        // A receiver of any other type throws ClassCastException.
        val controller = receiver as HomeTasksController
        controller.pendingTask = task
    }
}
