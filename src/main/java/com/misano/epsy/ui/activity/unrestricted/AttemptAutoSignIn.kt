/*
 * Routes the launch flow from the auth session state and the locally stored user. A cached session
 * is fetched first, and if that fails the exception type chooses the launch or login screen.
 * Otherwise a forced refresh and a user refresh lead to the main activity. When either refresh
 * fails, a stored user still reaches the main activity, and without one the launch screen is
 * shown.
 */
package com.misano.epsy.ui.activity.unrestricted

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.exceptions.SignedOutException
import timber.log.Timber

/**
 * Attempts to auto-sign-in the user with the necessary local and remote checks needed
 */
suspend fun LaunchActivity.attemptAutoSignIn() {
    val cachedSession = authProxyBinder.fetchAuthSession(forceRefresh = false)
    if (cachedSession.isFailure) {
        // A failed result without an exception gets a generic one, so the when below always has a
        // throwable to match.
        val throwable =
            cachedSession.exceptionOrNull()
                ?: Exception("Exception thrown in ResultFunctions")

        Timber.d("Unable to refresh auth and no cached session available")
        // SignedOutException is checked before AuthException so that, as a subclass, it reaches
        // the launch screen instead of login.
        when (throwable) {
            // User just signed out
            is SignedOutException -> {
                Timber.i("User signed out")
                showLaunchScreen()
            }

            is AuthException -> {
                Timber.w(throwable, "Auth error processing auto sign-in")
                sendToLoginScreen()
            }

            else -> {
                Timber.w(throwable, "Unknown error processing auto sign-in")

                showLaunchScreen()
            }
        }

    } else {
        // If able to retrieve refreshed token, refresh user from repository
        if (authProxyBinder.fetchAuthSession(forceRefresh = true).isSuccess) {
            val refreshedUser = authProxyBinder.refreshUser()
            if (refreshedUser.isSuccess) {
                // The function returns even when binding is null, so no other screen is shown.
                if (binding != null) sendToMainActivity()

                return
            }

            // Handle error
            Timber.e(
                refreshedUser.exceptionOrNull()
                    ?: Exception("Exception thrown in ResultFunctions"),
                "Able to refresh auth tokens but not retrieve user object"
            )
        } else {
            Timber.d("Cached auth session available")
        }

        // Reached when either refresh fails.
        if (userRepository.hasUser()) {
            Timber.d("User logged in but offline. Proceeding.")
            if (binding != null) sendToMainActivity()
            return
        }

        Timber.d("Cannot retrieve session from cache or BE. Showing launch screen.")
        showLaunchScreen()
    }
}
