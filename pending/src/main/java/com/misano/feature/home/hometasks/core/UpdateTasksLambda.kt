/*
 * Runs the save step as a resumable two-state coroutine. create stores the emitted list in saved0,
 * and invokeSuspend passes that list to taskRepository.saveHomeTasks. It returns
 * COROUTINE_SUSPENDED if the save suspends and Unit once the save completes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.misano.feature.home.hometasks.core

import com.misano.library.datasource.hometasks.models.HomeTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Lambda that saves each emitted task list to the task repository.
 */
internal class UpdateTasksLambda(
    private val controller: HomeTasksController,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation),
    (List<HomeTask>, Continuation<Unit>) -> Any? {

    var saved0: Any? = null
    var label: Int = 0

    override fun invoke(list: List<HomeTask>, continuation: Continuation<Unit>): Any? {
        // Each call runs on a new instance that holds its own list, so a later list never
        // overwrites an earlier instance's saved0.
        return (create(list, continuation) as UpdateTasksLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val lambda = UpdateTasksLambda(controller, continuation as Continuation<Any?>)
        // invokeSuspend reads the list from saved0, and a value that is not a list fails the cast
        // there.
        lambda.saved0 = value
        return lambda as Continuation<Unit>
    }

    override fun invokeSuspend(input: Result<Any?>): Any? {
        val singletons = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                input.getOrThrow()
                val list = saved0 as List<HomeTask>
                val taskRepository = controller.taskRepository
                // Set first so that a suspended save resumes in branch 1, which only rethrows a
                // save failure.
                label = 1
                if (taskRepository.saveHomeTasks(list, this) == singletons) {
                    return singletons
                }
            }
            1 -> input.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
