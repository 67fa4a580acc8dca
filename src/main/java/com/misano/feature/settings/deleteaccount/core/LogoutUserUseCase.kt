/*
 * Logs out through AuthTokenStore.logout on Dispatchers.IO, so callers on the main thread don't
 * block, and returns that call's result unchanged.
 */
package com.misano.feature.settings.deleteaccount.core

import com.misano.library.datasource.auth.AuthTokenStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutUserUseCase(
    val authRepository: AuthTokenStore,
) {
    suspend fun logout() =
        withContext(Dispatchers.IO) {
            authRepository.logout()
        }
}
