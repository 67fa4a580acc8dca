/*
 * Keeps the user in step between the backend API and local preferences. Each network call first
 * asks the auth repository for an ID token, sends it with the request, and turns the
 * NetworkResponse into a Result instead of throwing. Successful fetches and updates write the
 * returned user into the local store. Every read here, including userFlow and the blocking
 * getters, comes from that store rather than the network. Deletion only talks to the backend.
 */
package com.misano.library.datasource.user

import com.misano.library.datasource.user.api.UserApi
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.datasource.user.models.UserV2
import com.haroldadmin.cnradapter.NetworkResponse

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import timber.log.Timber

class UserRepository(
    private val userApi: UserApi,
    private val authStore: AuthRepository,
    internal val localSource: UserPreferences,
) {
    /**
     * Read from local storage only; no network call is made to fill it.
     */
    val userFlow = localSource.user

    /**
     * Suspends until the store emits once and reports whether that first value is non-null.
     */
    suspend fun hasUser() = userFlow.first() != null

    // Blocks the calling thread until the locally stored user is read
    val user: UserV2?
        get() = runBlocking {
            // Each access reads the flow again; the value is not cached in this class.
            userFlow.first()
        }

    // Same blocking read for callers that need a stored user
    fun getUserBlocking(): UserV2 = user!!

    suspend fun retrieveUser(): Result<UserV2> {
        // The token is fetched on every call, so each request carries whatever the auth repository
        // holds at that moment.
        val current = authStore.getIdToken()

        return when (val result = userApi.getUser(current)) {
            is NetworkResponse.Success -> {
                val user = result.body
                // Stored before returning, so local readers see the fetched user once the call
                // succeeds.
                localSource.updateUser(user)
                Timber.v(result.response.raw().toString())
                Timber.v(user.toString())
                Result.success(user)
            }
            is NetworkResponse.NetworkError ->
                Result.failure<UserV2>(Throwable("Failed to update user object in backend")).also {
                    Timber.e("Failed to update user object in backend")
                }
            is NetworkResponse.ServerError ->
                Result.failure<UserV2>(UserRequestFailureException(result.code)).also {
                    Timber.e("Failed to update user object in backend")
                }
            is NetworkResponse.UnknownError ->
                Result.failure<UserV2>(UserRequestFailureException(result.code)).also {
                    Timber.e("Failed to update user object in backend")
                }
        }
    }

    suspend fun updateUser(user: UserV2): Result<UserV2> {
        val current = authStore.getIdToken()

        return when (val result = userApi.updateUser(current, user)) {
            is NetworkResponse.Success -> {
                // The server's returned body is saved, not the argument, so fields the backend
                // changes or fills in end up in the local copy.
                localSource.updateUser(result.body)
                Result.success(result.body)
            }
            is NetworkResponse.ServerError ->
                Result.failure<UserV2>(
                    UserRequestFailureException(
                        result.code,
                        customMessage = "Failed to update user object in backend",
                    )
                ).also {
                    Timber.e("Failed to update user object in backend")
                }
            is NetworkResponse.NetworkError ->
                Result.failure<UserV2>(
                    UserRequestFailureException(
                        null,
                        customMessage = "Failed to update user object in backend",
                    )
                ).also {
                    Timber.e("Failed to update user object in backend")
                }
            is NetworkResponse.UnknownError ->
                Result.failure<UserV2>(
                    UserRequestFailureException(
                        result.code,
                        customMessage = "Failed to update user object in backend",
                    )
                ).also {
                    Timber.e("Failed to update user object in backend")
                }
        }
    }

    suspend fun deleteUser(): Result<Unit> {
        val current = authStore.getIdToken()

        return when (val result = userApi.deleteUser(current)) {
            is NetworkResponse.Success -> Result.success(Unit)
            is NetworkResponse.ServerError, is NetworkResponse.NetworkError, is NetworkResponse.UnknownError -> Result.failure<Unit>(
                Throwable("Network error")
            ).also {
                Timber.e("Failed to delete user account")
            }
        }
    }

    /**
     * Fetches the user again from the backend and stores it, as [retrieveUser] does.
     */
    suspend fun refreshUser(): Result<UserV2> = retrieveUser()

    /**
     * Self logging is the patient role on the user's own account: activating adds APP_PATIENT to
     * the roles, deactivating removes it. A failed update is thrown.
     */
    suspend fun setSelfLoggingActivated(activated: Boolean) {
        // Starts from the stored copy, not the backend, so the update builds on whatever was last
        // saved locally.
        val current = userFlow.first()
            ?: throw UserRequestFailureException(null, customMessage = "No user is stored")
        // Removing APP_PATIENT first means activating twice still leaves one entry: roles [A,
        // APP_PATIENT] become [A, APP_PATIENT] when activated and [A] when deactivated. Null roles
        // count as empty.
        val otherRoles = current.roles.orEmpty().filter { it != UserV2.Role.APP_PATIENT }
        val roles = if (activated) otherRoles + UserV2.Role.APP_PATIENT else otherRoles
        // getOrThrow rethrows the failure from updateUser, such as a UserRequestFailureException
        // carrying the server status code.
        updateUser(current.copy(roles = roles)).getOrThrow()
    }
}
