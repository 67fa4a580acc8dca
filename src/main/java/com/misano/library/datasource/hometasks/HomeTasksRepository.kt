/*
 * Joins the local task list with the user's task fields. homeTasks starts the legacy migration and
 * exposes the DataStore entry as a flow of decoded task lists. updateTasks stores the given tasks
 * locally and then pushes new completed or skipped statuses to the user record. buildTaskMap
 * supplies the current non-null user statuses that updateTasks compares against.
 */
package com.misano.library.datasource.hometasks

import com.misano.core.preferences.JsonPreferenceFlow
import com.misano.core.preferences.writeObject
import com.misano.library.datasource.hometasks.models.HomeTask
import com.misano.library.datasource.hometasks.models.HomeTaskSerializable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class HomeTasksRepository(
    private val localDataSource: HomeTasksLocalDataSource,
    private val remoteDataSource: HomeTasksRemoteDataSource
) {

    fun homeTasks(): Flow<List<*>> = run {
        // The migration is launched and not awaited, so the returned flow may be collected before
        // it finishes.
        GlobalScope.launch { localDataSource.runMigration() }
        // The stored JSON list is decoded afresh for each collector; missing or unreadable data
        // gives an empty list.
        val source = localDataSource.context.dataStore.data
        object : Flow<List<HomeTaskSerializable>> {
            override suspend fun collect(collector: FlowCollector<List<HomeTaskSerializable>>) =
                source.collect(
                    JsonPreferenceFlow(
                        collector,
                        localDataSource.dataStoreKey,
                        listOf(),
                        HomeTasksListTypeToken().type
                    )
                )
        }
    }

    @Suppress("SpellCheckingInspection")
    suspend fun updateTasks(data: List<HomeTask>) {
        localDataSource.context.dataStore.writeObject(
            localDataSource.dataStoreKey,
            data.map { HomeTaskSerializable(it.type, it.isDone, it.visibleUntil?.toString()) }
        )
        // For example, with the user holding add_meds=completed and data marking log_first_med
        // done and meds_tried skipped, notInTaskMap is {log_first_med, meds_tried} and the sent
        // map is add_meds=completed, log_first_med=completed, meds_tried=skipped.
        val skipped = data.filter { it.isSkipped }.map { it.analyticsName }.toSet()
        val completed = data.filter { it.isDone }.map { it.analyticsName }.toSet()
        val existingTaskMap = buildTaskMap()
        val notInTaskMap =
            listOf(completed.minus(existingTaskMap.keys), skipped.minus(existingTaskMap.keys))
                .reduce { result, set -> result + set }

        // The remote update runs only when some done or skipped task has no status on the user
        // yet; tasks already present never trigger one on their own.
        if (notInTaskMap.isEmpty()) return

        val updatedTasks = existingTaskMap.toMutableMap()
        updatedTasks.putAll(notInTaskMap.map { it to "completed" })
        // Applied after the completed entries, so a task that is both done and skipped is sent as
        // skipped.
        updatedTasks.putAll(skipped.map { it to "skipped" })
        remoteDataSource.setUserTasks(updatedTasks)
    }

    @Suppress("RemoveExplicitTypeArguments")
    fun buildTaskMap(): LinkedHashMap<String, String> {
        val user = remoteDataSource.userDataSource.getUserBlocking()

        return linkedMapOf<String, String?>(
            "add_meds" to user.taskAddMeds,
            "contact_case_manager" to user.taskContactCaseManager,
            "health_data" to user.taskHealthData,
            "log_first_event" to user.taskLogFirstEvent,
            "log_first_med" to user.taskLogFirstMed,
            "meds_tried" to user.taskMedsTried,
            "read_dre_article" to user.taskReadDreArticle,
            "visit_vns_website" to user.taskVisitVnsWebsite
        ).filter { it.value != null } as LinkedHashMap<String, String>
    }
}
