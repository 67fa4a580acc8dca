package com.misano.feature.profile.connections.core

import com.amplifyframework.datastore.generated.model.User
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.models.UserV2

/**
 * UseCase to determine if the active profile of the user can be switched.
 */
class CanSwitchProfileUseCase(private val userRepository: UserRepository) {

    /**
     * Operator function of this use case
     */
    operator fun invoke(users: List<User>): Boolean  {
        // Patients need at least two listed users to switch; every other role needs three, so two
        // users return false.
        val isPatient = UserV2.Role.APP_PATIENT in userRepository.user!!.roles!!

        return when {
            isPatient -> users.size >= 2
            else -> users.size >= 3
        }
    }
}
