/*
 * Deletes the user account and, only on success, unregisters the push token and signs out,
 * returning the deletion result unchanged.
 */
package com.misano.epsy.infrastructure.user

import com.amplifyframework.kotlin.core.Amplify
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.epsy.network.EpsyApiImpl
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.withContext

class DeleteUserUseCase(
    private val userRepository: UserRepository,
    private val appIoCoroutineScope: AppIoCoroutineScope
) {

    /**
     * Runs in the app IO scope's context; a failed deletion skips unregistering and sign-out, so
     * the session stays active.
     */
    suspend fun deleteUserLogOut(): Result<Unit> = withContext(appIoCoroutineScope.coroutineContext) {
        val result = userRepository.deleteUser()
        if(result.isSuccess){
            EpsyApiImpl.instance.unregisterPushToken()
            Amplify.Auth.signOut()
        }
        result
    }

}
