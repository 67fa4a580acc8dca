/*
 * Reloads the stored tasks as a three-state resumable coroutine. It suspends on m_2.w over
 * taskRepository.homeTasks(), sorts the list with unwrapSerialisedAndSort and passes the sorted
 * value to tasksState.j. Label 0 is the start, 1 resumes after the load and 2 resumes after
 * sorting. saved0 and saved1 carry tasksState and the controller across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.misano.feature.home.hometasks.core

import com.misano.core.preferences.ParameterizedFlow
import com.misano.library.datasource.hometasks.models.HomeTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.X0_2
import kotlinx.coroutines.flow.m_2

/**
 * Lambda for refresh launch block.
 */
internal class RefreshTasksLambda(
    private val controller: HomeTasksController,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation),
    (CoroutineScope, Continuation<Unit>) -> Any? {

    var saved0: Any? = null
    var saved1: Any? = null
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Runs a new copy built by create and leaves this instance at label 0.
        return (create(scope, continuation) as RefreshTasksLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return RefreshTasksLambda(controller, continuation as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invokeSuspend(input: Result<Any?>): Any? {
        val singletons = COROUTINE_SUSPENDED
        val label = this.label
        var value: Any? = null
        var tasksState: X0_2
        var taskController: HomeTasksController

        when (label) {
            0 -> {
                input.getOrThrow()
                taskController = controller
                val state: X0_2 = taskController.tasksState
                val storedTasks: ParameterizedFlow = taskController.taskRepository.homeTasks()
                this.saved0 = state
                this.saved1 = taskController
                // Set before the call so that a suspended load resumes in branch 1 with the locals
                // restored from saved0 and saved1.
                this.label = 1
                value = m_2.w(storedTasks, this)
                if (value == singletons) {
                    return singletons
                }
                tasksState = state
            }
            1 -> {
                taskController = this.saved1 as HomeTasksController
                tasksState = this.saved0 as X0_2
                // Throws if the load failed; otherwise this is the loaded list.
                value = input.getOrThrow()
            }
            2 -> {
                tasksState = this.saved0 as X0_2
                value = input.getOrThrow()
                // Sorting had suspended; its result arrives here and is applied without repeating
                // the load.
                tasksState.j(value)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // A null list from the repository becomes an empty list before sorting.
        val list = value as List<HomeTask>?
        val listValue = list ?: emptyList()
        this.saved0 = tasksState
        this.saved1 = null
        this.label = 2
        value = HomeTasksController.unwrapSerialisedAndSort(taskController, listValue, this)
        if (value == singletons) {
            return singletons
        }
        // Reached when sorting finished without suspending.
        tasksState.j(value)
        return Unit
    }
}
