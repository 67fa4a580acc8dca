/*
 * Keeps the home screen state in a MutableStateFlow seeded from uiHolder.uiState and exposes it
 * read-only as uiState, while tasks is the tasks flow of tasksIntentHandler. The layout collects
 * both flows, and HomeScreenEffectHandler keeps collectors on them while the screen is started.
 * Actions from the screen come in through execute, which hands each one to runAction in its own
 * coroutine. The companion function reads the medications of the current state without suspending.
 */
package com.misano.feature.home.ui

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.core.coroutines.ScopeMarker
import com.misano.feature.home.core.EventsTodayUseCase
import com.misano.feature.home.core.HomeAppointmentsUseCase
import com.misano.feature.home.core.HomeArticlesUseCase
import com.misano.feature.home.core.HomeDataSources
import com.misano.feature.home.core.HomeLearningState
import com.misano.feature.home.core.HomeLocalInsightsUseCase
import com.misano.feature.home.core.HomeMedicationSources
import com.misano.feature.home.core.HomeTasksIntentHandler
import com.misano.feature.home.core.HomeUiHolder
import com.misano.feature.home.core.LogMedicationUseCase
import com.misano.feature.home.core.MedToday
import com.misano.feature.home.core.WeeklyMedicationsUseCase
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation.NavigationCoordinator
import com.misano.epsy.core.amplify.sync.DataSyncNotifier

// ViewModel holding the state of the Home screen and running its actions.
class HomeViewModel(
    val analyticsTracker: AnalyticsTracker,
    val caregiverAccessChecker: CaregiverAccessChecker,
    val application: Application,
    val medicationSources: HomeMedicationSources,
    val appointmentsUseCase: HomeAppointmentsUseCase,
    val syncStateRepository: DataSyncNotifier,
    val dataSources: HomeDataSources,
    val eventsQuery: EventsTodayUseCase,
    val localInsightsUseCase: HomeLocalInsightsUseCase,
    val logMedicationUseCase: LogMedicationUseCase,
    val tasksIntentHandler: HomeTasksIntentHandler,
    val articlesUseCase: HomeArticlesUseCase,
    val navigationCoordinator: NavigationCoordinator,
    val weeklyMedicationsUseCase: WeeklyMedicationsUseCase,
    val learningState: HomeLearningState,
    val uiHolder: HomeUiHolder,
    val dispatchers: ScopeMarker,
) : ViewModel() {
    /**
     * uiHolder.uiState is read once, when the view model is built.
     */
    val mutableState = MutableStateFlow(uiHolder.uiState)
    /**
     * Read-only view, so state changes can go only through mutableState.
     */
    val uiState: StateFlow<HomeUiState> = mutableState.asStateFlow()
    /**
     * The layout collects this with collectAsStateWithLifecycle and no initial value, so it has to
     * be a StateFlow.
     */
    val tasks = tasksIntentHandler.tasks

    fun execute(action: HomeActions) {
        // Each call gets its own coroutine, so two actions may run at the same time with no set
        // order, and all are cancelled when viewModelScope is cancelled as the view model is
        // cleared.
        viewModelScope.launch {
            runAction(action)
        }
    }

    companion object {
        // Medications of the current state, or none while the screen is not ready.
        @JvmStatic
        fun currentMedications(viewModel: HomeViewModel): List<MedToday> {
            // A snapshot of the value at call time; later state changes are not seen by the
            // returned list.
            val value = viewModel.uiState.value
            return if (value is ReadyState2) value.medications.medsToday else emptyList()
        }
    }
}
