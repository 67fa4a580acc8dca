/*
 * Stand-in for com.amplifyframework:core-kotlin (not served): the suspending Auth facade, with only
 * the calls the app makes. KotlinAuthFacade hands each one on to the served Java Auth category.
 */
package com.amplifyframework.kotlin.auth

import com.amplifyframework.auth.AuthCategoryBehavior
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUser
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.options.AuthConfirmSignUpOptions
import com.amplifyframework.auth.options.AuthFetchSessionOptions
import com.amplifyframework.auth.options.AuthResendSignUpCodeOptions
import com.amplifyframework.auth.options.AuthResetPasswordOptions
import com.amplifyframework.auth.options.AuthSignInOptions
import com.amplifyframework.auth.options.AuthSignOutOptions
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignOutResult
import com.amplifyframework.auth.result.AuthSignUpResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import com.amplifyframework.core.Amplify as CoreAmplify

interface Auth {
    @Throws(AuthException::class)
    suspend fun signUp(
        username: String,
        password: String,
        options: AuthSignUpOptions = AuthSignUpOptions.builder().build()
    ): AuthSignUpResult

    @Throws(AuthException::class)
    suspend fun confirmSignUp(
        username: String,
        confirmationCode: String,
        options: AuthConfirmSignUpOptions = AuthConfirmSignUpOptions.defaults()
    ): AuthSignUpResult

    @Throws(AuthException::class)
    suspend fun resendSignUpCode(
        username: String,
        options: AuthResendSignUpCodeOptions = AuthResendSignUpCodeOptions.defaults()
    ): AuthCodeDeliveryDetails

    @Throws(AuthException::class)
    suspend fun signIn(
        username: String? = null,
        password: String? = null,
        options: AuthSignInOptions = AuthSignInOptions.defaults()
    ): AuthSignInResult

    @Throws(AuthException::class)
    suspend fun fetchAuthSession(
        options: AuthFetchSessionOptions = AuthFetchSessionOptions.defaults()
    ): AuthSession

    @Throws(AuthException::class)
    suspend fun resetPassword(
        username: String,
        options: AuthResetPasswordOptions = AuthResetPasswordOptions.defaults()
    ): AuthResetPasswordResult

    @Throws(AuthException::class)
    suspend fun updatePassword(oldPassword: String, newPassword: String)

    @Throws(AuthException::class)
    suspend fun getCurrentUser(): AuthUser

    @Throws(AuthException::class)
    suspend fun fetchUserAttributes(): List<AuthUserAttribute>

    @Throws(AuthException::class)
    suspend fun deleteUser()

    suspend fun signOut(options: AuthSignOutOptions = AuthSignOutOptions.builder().build()): AuthSignOutResult
}

class KotlinAuthFacade(private val delegate: AuthCategoryBehavior = CoreAmplify.Auth) : Auth {
    override suspend fun signUp(username: String, password: String, options: AuthSignUpOptions): AuthSignUpResult =
        suspendCoroutine { continuation ->
            delegate.signUp(username, password, options,
                { continuation.resume(it) }, { continuation.resumeWithException(it) })
        }

    override suspend fun confirmSignUp(username: String, confirmationCode: String, options: AuthConfirmSignUpOptions): AuthSignUpResult =
        suspendCoroutine { continuation ->
            delegate.confirmSignUp(username, confirmationCode, options,
                { continuation.resume(it) }, { continuation.resumeWithException(it) })
        }

    override suspend fun resendSignUpCode(username: String, options: AuthResendSignUpCodeOptions): AuthCodeDeliveryDetails =
        suspendCoroutine { continuation ->
            delegate.resendSignUpCode(username, options,
                { continuation.resume(it) }, { continuation.resumeWithException(it) })
        }

    override suspend fun signIn(username: String?, password: String?, options: AuthSignInOptions): AuthSignInResult =
        suspendCoroutine { continuation ->
            delegate.signIn(username, password, options,
                { continuation.resume(it) }, { continuation.resumeWithException(it) })
        }

    override suspend fun fetchAuthSession(options: AuthFetchSessionOptions): AuthSession =
        suspendCoroutine { continuation ->
            delegate.fetchAuthSession(options,
                { continuation.resume(it) }, { continuation.resumeWithException(it) })
        }

    override suspend fun resetPassword(username: String, options: AuthResetPasswordOptions): AuthResetPasswordResult =
        suspendCoroutine { continuation ->
            delegate.resetPassword(username, options,
                { continuation.resume(it) }, { continuation.resumeWithException(it) })
        }

    override suspend fun updatePassword(oldPassword: String, newPassword: String) =
        suspendCoroutine { continuation ->
            delegate.updatePassword(oldPassword, newPassword,
                { continuation.resume(Unit) }, { continuation.resumeWithException(it) })
        }

    override suspend fun getCurrentUser(): AuthUser =
        suspendCoroutine { continuation ->
            delegate.getCurrentUser({ continuation.resume(it) }, { continuation.resumeWithException(it) })
        }

    override suspend fun fetchUserAttributes(): List<AuthUserAttribute> =
        suspendCoroutine { continuation ->
            delegate.fetchUserAttributes({ continuation.resume(it) }, { continuation.resumeWithException(it) })
        }

    override suspend fun deleteUser() =
        suspendCoroutine { continuation ->
            delegate.deleteUser({ continuation.resume(Unit) }, { continuation.resumeWithException(it) })
        }

    override suspend fun signOut(options: AuthSignOutOptions): AuthSignOutResult =
        suspendCoroutine { continuation ->
            delegate.signOut(options) { continuation.resume(it) }
        }
}
