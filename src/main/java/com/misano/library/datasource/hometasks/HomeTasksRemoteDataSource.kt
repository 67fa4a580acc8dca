/*
 * Applies task statuses to the stored user: setUserTasks reads the current user, copies it with
 * each of eight task fields taken from the map by its snake_case key, and saves the result through
 * the user repository in one update.
 */
package com.misano.library.datasource.hometasks

import com.misano.library.datasource.user.UserRepository

class HomeTasksRemoteDataSource(
    internal val userDataSource: UserRepository
) {

    internal suspend fun setUserTasks(taskData: Map<String, String?>) {
        val user = userDataSource.getUserBlocking()
        // A missing key keeps the user's current value, but a key present with a null value sets
        // that field to null, since getOrDefault only falls back on absent keys.
        val updatedUser = user.copy(
            taskAddMeds = taskData.getOrDefault(
                "add_meds",
                user.taskAddMeds
            ),
            taskContactCaseManager = taskData.getOrDefault(
                "contact_case_manager",
                user.taskContactCaseManager
            ),
            taskHealthData = taskData.getOrDefault(
                "health_data",
                user.taskHealthData
            ),
            taskLogFirstEvent = taskData.getOrDefault(
                "log_first_event",
                user.taskLogFirstEvent
            ),
            taskLogFirstMed = taskData.getOrDefault(
                "log_first_med",
                user.taskLogFirstMed
            ),
            taskMedsTried = taskData.getOrDefault(
                "meds_tried",
                user.taskMedsTried
            ),
            taskReadDreArticle = taskData.getOrDefault(
                "read_dre_article",
                user.taskReadDreArticle
            ),
            taskVisitVnsWebsite = taskData.getOrDefault(
                "visit_vns_website",
                user.taskVisitVnsWebsite
            ),
        )

        userDataSource.updateUser(updatedUser)
    }
}
