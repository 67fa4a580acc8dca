/*
 * Turns a pending home-task action, read from a Compose state, into the matching navigation call
 * and then clears it. Each matched action object maps to one tasksNavigation method, and a skip
 * dialog also passes along the task it concerns.
 */
package com.misano.feature.home.ui

import androidx.compose.runtime.State
import com.misano.feature.home.hometasks.core.HomeTasksListener
import com.misano.feature.home.hometasks.core.OpenAddMedicationActivity
import com.misano.feature.home.hometasks.core.OpenCarers
import com.misano.feature.home.hometasks.core.OpenHealthConnectSetup
import com.misano.feature.home.hometasks.core.OpenLogMedsTried
import com.misano.feature.home.hometasks.core.OpenSplfAppointments
import com.misano.feature.home.hometasks.core.ShowAddMedicationDialog
import com.misano.feature.home.hometasks.core.ShowLogMedIntro
import com.misano.feature.home.hometasks.core.ShowLoggingMenu
import com.misano.feature.home.hometasks.core.ShowSkipDialog
import com.misano.feature.home.hometasks.ui.DismissPending

suspend fun HomeViewModelOnTaskAction(navigation: HomeNavigation, viewModel: HomeViewModel, actionState: State<Any?>) {
    // A null value, or a listener not matched below, falls to the empty branch; a non-null value
    // that is not a HomeTasksListener makes the cast throw.
    when (val action = actionState.value as HomeTasksListener?) {
        OpenAddMedicationActivity -> navigation.tasksNavigation.openAddMedicationActivity()
        OpenCarers -> navigation.tasksNavigation.openCarers()
        OpenHealthConnectSetup -> navigation.tasksNavigation.openHealthConnectSetup()
        OpenLogMedsTried -> navigation.tasksNavigation.openLogMedsTried()
        OpenSplfAppointments -> navigation.tasksNavigation.openSplfAppointments()
        ShowAddMedicationDialog -> navigation.tasksNavigation.showAddMedicationDialog()
        ShowLoggingMenu -> navigation.tasksNavigation.showLoggingMenu()
        ShowLogMedIntro -> navigation.tasksNavigation.showLogMedIntro()
        is ShowSkipDialog -> navigation.tasksNavigation.showSkipTaskDialog(action.task)
        else -> { /* Do nothing */ }
    }
    // This runs after every branch, including the empty one, so the pending action is dismissed
    // even when nothing was navigated. It is skipped only if the cast or a navigation call throws.
    viewModel.execute(TaskAction(DismissPending))
}
