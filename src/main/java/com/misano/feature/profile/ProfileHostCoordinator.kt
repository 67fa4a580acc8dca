/*
 * A ViewModel that exposes the current user and picks the first profile screen. On creation it
 * starts two IO coroutines that run concurrently with no ordering between them. One refreshes the
 * caregivers' available users, and the other re-runs auto-selection of the active user for the
 * user's roles on every emission of the available-users flow.
 */
package com.misano.feature.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class ProfileHostCoordinator(
    private val userRepository: UserRepository,
    private val caregiversRepository: CaregiversRepository
) : ViewModel() {

    init {
        viewModelScope.launch(Dispatchers.IO) {
            caregiversRepository.refreshAvailableUsers()
        }

        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels an unfinished auto-selection when a newer list arrives, and
            // null roles are treated as an empty list.
            caregiversRepository.getAvailableUsers().collectLatest {
                caregiversRepository.autoSelectActiveUserForRole(userRepository.getUserBlocking().roles.orEmpty())
            }
        }
    }

    /**
     * Seeded with a blocking read, and null emissions are dropped so the value stays the last
     * non-null user; Eagerly keeps it collecting for the ViewModel's lifetime.
     */
    val user: StateFlow<UserV2> = userRepository.userFlow.filterNotNull()
        .stateIn(viewModelScope, SharingStarted.Eagerly, userRepository.getUserBlocking())

    /**
     * Users with the APP_CAREGIVER role start on Connections; all others, including users with no
     * roles, start on Profile.
     */
    fun getStartingScreen(): String {
        return if (userRepository.getUserBlocking().roles.orEmpty().contains(UserV2.Role.APP_CAREGIVER)) Destination.Connections else Destination.Profile
    }
}
