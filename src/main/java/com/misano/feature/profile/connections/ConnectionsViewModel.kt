/*
 * Keeps the connections screen state in one MutableStateFlow of UIState and changes it in response
 * to ConnectionsEvent values passed to handleViewAction. ScreenLoaded starts two long-running
 * collections. UserFlowCollector and AvailableUsersFlowCollector then write the active user's name
 * and the cared-for list into that same state. Other events either call
 * CaregiversRepository.setActiveUser and track analytics, or set a one-shot viewEvent. That
 * viewEvent stays set until DismissEvent clears it.
 */
package com.misano.feature.profile.connections

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.epsy.core.ui.components.ImageText
import com.misano.feature.profile.connections.core.ConnectionsDependencies
import com.misano.feature.profile.connections.core.RetrieveActiveUserUseCase
import com.misano.feature.profile.connections.core.RetrieveAvailableUsersUseCase
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import app.analytics.events.AppAnalyticsEvent
import com.misano.core.ext.getInitials
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ConnectionsViewModel(
    private val userRepository: UserRepository,
    private val caregiversRepository: CaregiversRepository,
    private val retrieveActiveUser: RetrieveActiveUserUseCase,
    private val retrieveAvailableUsers: RetrieveAvailableUsersUseCase,
    val connectionsDependencies: ConnectionsDependencies,
    private val eventTracker: AnalyticsTracker,
) : ViewModel() {

    /**
     * This is public and mutable because the collector classes update it directly. Readers should
     * observe uiStateFlow, the read-only view of the same state.
     */
    val uiState = MutableStateFlow(UIState())

    val uiStateFlow = uiState.asStateFlow()

    /**
     * This is the parent job of both collectors. It runs in viewModelScope, so both collectors are
     * cancelled when the ViewModel is cleared.
     */
    private var collectorsJob: Job? = null

    fun handleViewAction(viewAction: ConnectionsEvent) {
        when (viewAction) {
            ScreenLoaded -> {
                // getUserBlocking runs on the caller's thread. The caregiver header is therefore
                // filled in before the collectors start.
                uiState.update { it.copy(caregiverUser = userRepository.getUserBlocking().let { user -> CaregiverUserData(user.name, ImageText(getInitials(user.name))) }) }
                // ScreenLoaded starts the two collectors once. Repeat events keep the running
                // collectors rather than adding more.
                onScreenLoaded()
            }
            is SwitchUserPressed -> handleSwitchUserPressed()
            is UserSwitched -> {
                // A null user skips both tracking and setActiveUser. switchUserData is still
                // cleared below, so the switch list closes either way.
                viewAction.user?.run {
                    eventTracker.track(AppAnalyticsEvent(1), null)
                    caregiversRepository.setActiveUser(id)
                }
                uiState.update { it.copy(switchUserData = null) }
            }
            ActiveUserPressed -> {
                // For patients, this resets the active user to the signed-in user's own id.
                // ShowSwitchUserDialog is posted whatever the role.
                if (userRepository.getUserBlocking().isPatient) {
                    eventTracker.track(AppAnalyticsEvent(1), null)
                    caregiversRepository.setActiveUser(userRepository.getUserBlocking().id)
                }
                uiState.update { it.copy(viewEvent = ShowSwitchUserDialog) }
            }
            is CaredForUserPressed -> {
                // Non-patients navigate to the pressed user without changing the active user.
                val isPatient = userRepository.getUserBlocking().isPatient
                if (isPatient) {
                    eventTracker.track(AppAnalyticsEvent(1), null)
                    caregiversRepository.setActiveUser(viewAction.user.id)
                }
                uiState.update { it.copy(viewEvent = NavigateToConnection(viewAction.user)) }
            }
            DeviceSwipePressed -> {
                uiState.update { it.copy(viewEvent = DeviceSwipeState) }
            }
            DismissEvent -> uiState.update { it.copy(viewEvent = null) }
            ViewAction.CaregiverUserPressed -> uiState.update { it.copy(viewEvent = ViewEvent.NavigateToProfile) }
            ViewAction.SendInstructionsPressed -> uiState.update { it.copy(viewEvent = ViewEvent.SendConnectionInstructions) }
        }
    }

    private fun onScreenLoaded() {
        // Once both flows complete or fail, the job is no longer active, so a later ScreenLoaded
        // starts fresh collectors.
        if (collectorsJob?.isActive == true) return
        // collect suspends until its flow ends, so each flow gets its own child launch. Otherwise
        // the available-users collection would wait behind the active-user one.
        collectorsJob = viewModelScope.launch {
            launch {
                retrieveActiveUser.invoke()
                    .collect(UserFlowCollector(this@ConnectionsViewModel))
            }

            launch {
                retrieveAvailableUsers.invoke()
                    .collect(AvailableUsersFlowCollector(this@ConnectionsViewModel))
            }
        }
    }

    private fun handleSwitchUserPressed() {
        // first() takes only each flow's current value, so this list does not follow later
        // changes. It also throws NoSuchElementException if a flow completes without emitting.
        viewModelScope.launch(Dispatchers.IO) {
            val activeUser = retrieveActiveUser.invoke().first()
            val users = retrieveAvailableUsers.invoke().first()
            // A row is active when its id equals the active user's id. For example, users A, B, C
            // with B active gives false, true, false. A null active user compares each id with
            // null.
            uiState.update { state ->
                state.copy(switchUserData = users.map { user -> SwitchUserData(user, user.id == activeUser?.id) }.toPersistentList())
            }
        }
    }

}
