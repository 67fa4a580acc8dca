package com.misano.library.datasource.caregivers

import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ActiveUserRepository(
    internal val userRepository: UserRepository,
    private val caregiversRepository: CaregiversRepository,
) {

    /**
     * Falls back to the logged-in user when no active user is set; distinctUntilChanged drops
     * repeated ids.
     */
    fun activeUserId(): Flow<String> {
        @Suppress("UNCHECKED_CAST")
        val ids = CaregiverUserFilterFlow(caregiversRepository.activeUser, this, 1) as Flow<String>
        return ids.distinctUntilChanged()
    }

    fun activeUserName(): Flow<String> {
        @Suppress("UNCHECKED_CAST")
        val names = CaregiverUserFilterFlow(caregiversRepository.activeUser, this, 0) as Flow<String>
        return names.distinctUntilChanged()
    }

    val isReadOnly: Boolean
        get() {
        val activeUserId = caregiversRepository.activeUser.value?.id
        val loggedInUser = userRepository.user!!.id
        val isPatient = userRepository.user!!.roles!!.contains(UserV2.Role.APP_PATIENT)
        // Read-only when viewing someone other than the logged-in user, or when the logged-in user
        // lacks APP_PATIENT, even for their own data.
        return (activeUserId != null && activeUserId != loggedInUser) || !isPatient
    }

    val isLoggingForAnotherUser: Boolean
        get() {
            val activeUserId = caregiversRepository.activeUser.value?.id
            val loggedInUser = userRepository.user!!.id
            return activeUserId != null && loggedInUser != activeUserId
        }
}
