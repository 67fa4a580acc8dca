/*
 * Resolves which user the app acts for: the caregiver repository's active user when one is set,
 * else the logged-in user from UserRepository. The fallbacks and both properties dereference
 * userRepository.user with !!, so a logged-in user must exist.
 */
package com.misano.library.datasource.caregivers

import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ActiveUserRepository(
    private val userRepository: UserRepository,
    private val caregiversRepository: CaregiversRepository,
) {

    fun activeUserId(): Flow<String> {
        // With no active user this emits the logged-in id; distinctUntilChanged drops repeats of
        // the same id.
        return caregiversRepository.activeUser.map { activeUser ->
            activeUser?.id ?: userRepository.user!!.id
        }.distinctUntilChanged()
    }

    fun activeUserName(): Flow<String> {
        return caregiversRepository.activeUser.map { activeUser ->
            activeUser?.name ?: userRepository.user!!.name
        }.distinctUntilChanged()
    }

    val isReadOnly: Boolean
        get() {
        val activeUserId = caregiversRepository.activeUser.value?.id
        val loggedInUser = userRepository.user!!.id
        val isPatient = userRepository.user!!.roles!!.contains(UserV2.Role.APP_PATIENT)
        // Read-only when acting for another user or when the logged-in user lacks APP_PATIENT; a
        // patient acting for themselves gets false.
        return (activeUserId != null && activeUserId != loggedInUser) || !isPatient
    }

    val isLoggingForAnotherUser: Boolean
        get() {
            val activeUserId = caregiversRepository.activeUser.value?.id
            val loggedInUser = userRepository.user!!.id
            return activeUserId != null && loggedInUser != activeUserId
        }
}
