package com.misano.feature.home.ui

import androidx.compose.runtime.R0
import com.misano.feature.home.hometasks.core.AppointmentTask
import com.misano.feature.home.hometasks.core.AuraTask
import com.misano.feature.home.hometasks.core.DeviceDosesTask
import com.misano.feature.home.hometasks.core.HomeTasksListener
import com.misano.feature.home.hometasks.core.JournalTask
import com.misano.feature.home.hometasks.core.MedDoseTask
import com.misano.feature.home.hometasks.core.QuestionnaireTask
import com.misano.feature.home.hometasks.core.SeizureTask
import com.misano.feature.home.hometasks.core.ShowSkipDialog
import com.misano.feature.home.hometasks.core.SideEffectTask
import com.misano.feature.home.hometasks.ui.TaskReset

/**
 * Reads the pending action once per call; whatever was set after that read is left for the next
 * call.
 */
suspend fun HomeViewModelOnTaskAction(navigation: HomeNavigation, viewModel: HomeViewModel, actionState: R0<HomeTasksListener?>) {
    when (val action = actionState.value) {
        MedDoseTask -> navigation.tasksNavigation.openMedDose()
        SeizureTask -> navigation.tasksNavigation.openSeizure()
        JournalTask -> navigation.tasksNavigation.openJournal()
        AppointmentTask -> navigation.tasksNavigation.openAppointment()
        QuestionnaireTask -> navigation.tasksNavigation.openQuestionnaire()
        SideEffectTask -> navigation.tasksNavigation.openSideEffect()
        is ShowSkipDialog -> navigation.tasksNavigation.showSkipDialog(action.task)
        AuraTask -> navigation.tasksNavigation.openAura()
        DeviceDosesTask -> navigation.tasksNavigation.openDeviceDoses()
        // No pending action: nothing opens, but the reset below still runs.
        null -> { /* Do nothing */ }
    }
    // Runs after every branch, null included, so a handled action is cleared and won't open its
    // screen again.
    viewModel.execute(TaskAction(TaskReset))
}
