/*
 * Deletes the user through UserRepository, and only when that succeeds signs out through Amplify
 * Auth and starts device-token unregistration in the background.
 */
package com.misano.feature.settings.deleteaccount.core

import com.amplifyframework.kotlin.auth.Auth
import com.misano.library.datasource.devices.DevicesRepository
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteUserUseCase(
    val userDataSource: UserRepository,
    val deviceDataSource: DevicesRepository,
    val amplifyAuth: Auth,
    val coroutineScope: CoroutineScope,
) {
    /**
     * Returns deleteUser's Result itself, so a failed deletion reaches the caller as a failure and
     * skips sign-out.
     */
    suspend fun deleteUserLogOut(): Result<Unit> {
        return withContext(coroutineScope.coroutineContext) {
            userDataSource.deleteUser()
                .onFailure { Result.failure<Unit>(it) }
                .onSuccess {
                    // Device token removal runs on its own, without delaying sign-out
                    coroutineScope.launch {
                        // Launched on the shared scope, so its outcome is not part of the returned
                        // Result and it may still be running after this function returns.
                        deviceDataSource.unregisterDeviceToken()
                    }
                    amplifyAuth.signOut()
                }
        }
    }
}
