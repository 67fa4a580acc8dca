/*
 * Runs the loading coroutine as a resumable state machine. It first suspends on m_2.w over a flow
 * that wraps readOnlySyncState. It then does the same over taskRepository.homeTasks(), sorts that
 * list with unwrapSerialisedAndSort and passes the result to tasksState.j. Last, it collects
 * tasksState through a chain of collectors that ends by writing HomeTasksData into loadState.
 * Labels 0 to 4 mark the resume points, and saved0 and saved1 carry tasksState and the controller
 * across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.misano.feature.home.hometasks.core

import com.misano.core.preferences.ParameterizedFlow
import com.misano.epsy.ui.viewmodel.restricted.main.RestrictedMainViewModel
import com.misano.library.datasource.hometasks.models.HomeTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.X0_2
import kotlinx.coroutines.flow.m_2
import kotlinx.coroutines.flow.w0_2

/**
 * Lambda for the invoke launch block: waits for the sync state, loads the stored tasks
 * and then collects task updates.
 */
internal class LoadTasksLambda(
    private val controller: HomeTasksController,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation),
    (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * At label 2 these hold tasksState and the controller; at label 3 only saved0 is used, holding
     * tasksState.
     */
    var saved0: Any? = null
    var saved1: Any? = null
    /**
     * 0 is the start, 1 is after the sync wait, 2 after the stored-task load, 3 after sorting and
     * 4 after collection.
     */
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Runs a new instance built by create, so the receiving lambda itself stays at label 0.
        return (create(scope, continuation) as LoadTasksLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        // The scope argument is dropped; only the controller and the new parent continuation carry
        // over.
        return LoadTasksLambda(controller, continuation as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invokeSuspend(input: Result<Any?>): Any? {
        val singletons = COROUTINE_SUSPENDED
        // The when reads this snapshot, while this.label is updated before each suspending call so
        // a resume lands in the next branch.
        val label = this.label
        val unit = Unit
        var value: Any? = null
        var tasksState: X0_2
        var taskController: HomeTasksController

        block@ do {
            when (label) {
                0 -> {
                    input.getOrThrow()
                    // Throws ClassCastException if preferences is not a RestrictedMainViewModel.
                    val syncSource = controller.preferences as RestrictedMainViewModel
                    val syncState = syncSource.readOnlySyncState
                    // Each value from readOnlySyncState is handed to a HomeTasksFilterCollector
                    // that wraps the downstream collector.
                    val syncedFlow = object : Flow<Any?> {
                        override suspend fun collect(collector: FlowCollector<Any?>) {
                            syncState.collect(HomeTasksFilterCollector(collector))
                        }
                    }
                    // Set before the call so that a suspension resumes in branch 1, which repeats
                    // the stored-task load below.
                    this.label = 1
                    // If the call returns without suspending, execution falls through to the
                    // stored-task load in this same branch.
                    if (m_2.w(syncedFlow, this) == singletons) {
                        return singletons
                    }
                    taskController = controller
                    val state: X0_2 = taskController.tasksState
                    val storedTasks: ParameterizedFlow = taskController.taskRepository.homeTasks()
                    // Saved because branch 2 must rebuild both locals after a suspension.
                    this.saved0 = state
                    this.saved1 = taskController
                    this.label = 2
                    value = m_2.w(storedTasks, this)
                    if (value == singletons) {
                        return singletons
                    }
                    tasksState = state
                }
                1 -> {
                    // Rethrows any failure from the sync wait before loading tasks.
                    input.getOrThrow()
                    taskController = controller
                    val state: X0_2 = taskController.tasksState
                    val storedTasks: ParameterizedFlow = taskController.taskRepository.homeTasks()
                    this.saved0 = state
                    this.saved1 = taskController
                    this.label = 2
                    value = m_2.w(storedTasks, this)
                    if (value == singletons) {
                        return singletons
                    }
                    tasksState = state
                }
                2 -> {
                    taskController = this.saved1 as HomeTasksController
                    tasksState = this.saved0 as X0_2
                    // After a suspension the loaded list arrives as the resume result.
                    value = input.getOrThrow()
                }
                3 -> {
                    tasksState = this.saved0 as X0_2
                    value = input.getOrThrow()
                    // Leaves the loop so the sorted value goes to tasksState.j without sorting
                    // again.
                    break@block
                }
                4 -> {
                    input.getOrThrow()
                    // Collection ended after a suspension, so nothing is left to do.
                    return unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            // A null list from the repository becomes an empty list, so sorting always gets a
            // list.
            val list = value as List<HomeTask>?
            val tasks = list ?: emptyList()
            this.saved0 = tasksState
            // Clears the controller slot, because branch 3 needs only tasksState.
            this.saved1 = null
            this.label = 3
            value = HomeTasksController.unwrapSerialisedAndSort(taskController, tasks, this)
            if (value == singletons) {
                return singletons
            }
        } while (false)

        // Reached either straight through or from branch 3; in both cases value is the sorted
        // result.
        tasksState.j(value)
        val state = controller.tasksState
        val saveTasks = UpdateTasksLambda(controller, null)
        // Casts each emission to ImmutableList<HomeTaskWrapper> and publishes it on loadState as
        // HomeTasksData. An emission of any other type throws ClassCastException.
        val finalCollector = FlowCollector<Any?> { value ->
            value as ImmutableList<HomeTaskWrapper>
            controller.loadState.value = HomeTasksData(value)
        }
        this.saved0 = null
        this.label = 4
        // Collectors are nested from the outside in. HomeTasksMapCollector wraps w0_2, which is
        // built from UpdateTasksLambda and HomeTasksSuspendMapCollector. That wraps
        // HomeTasksSortCollector, then HomeTasksItemMapCollector, then finalCollector. The
        // outermost collector receives each tasksState value.
        var collectResult: Any? = state.collect(
            HomeTasksMapCollector(
                w0_2(
                    saveTasks,
                    HomeTasksSuspendMapCollector(
                        HomeTasksSortCollector(
                            HomeTasksItemMapCollector(finalCollector),
                            controller
                        ),
                        controller
                    )
                ),
                controller
            ),
            this
        )
        if (collectResult != singletons) {
            collectResult = unit
        }
        if (collectResult != singletons) {
            collectResult = unit
        }
        if (collectResult != singletons) {
            collectResult = unit
        }
        if (collectResult != singletons) {
            collectResult = unit
        }
        // Returns COROUTINE_SUSPENDED while collection is suspended; otherwise the coroutine
        // finishes with Unit.
        if ((if (collectResult != singletons) unit else collectResult) == singletons) {
            return singletons
        }
        return unit
    }
}
