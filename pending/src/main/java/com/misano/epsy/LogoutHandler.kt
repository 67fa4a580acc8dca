/*
 * Wipes locally stored user data whenever the Amplify auth hub reports a sign-out, then relaunches
 * the app from LaunchActivity unless relaunch is paused. Nothing happens until init is called, and
 * each call to init launches one more subscription in the app scope. For each matching event, the
 * collector runs the clear helpers one after another in a fixed order and then reads
 * restartOnLogout. pauseRestartOnLogout writes that flag from any thread and only decides whether
 * the relaunch happens.
 */
package com.misano.epsy

import android.content.Context
import android.content.Intent
import com.amplifyframework.auth.AuthChannelEventName
import com.amplifyframework.datastore.DataStoreException
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.kotlin.core.Amplify
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.core.preferences.ApplicationPreferences
import com.misano.core.preferences.SecurePreferences
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.infrastructure.SessionManager
import com.misano.epsy.infrastructure.notifications.MedReminderController
import com.misano.epsy.ui.activity.unrestricted.LaunchActivity
import com.misano.epsy.ui.widget.WidgetController
import com.misano.library.datasource.learning.BookmarksRepository
import com.misano.library.datasource.learning.ContentFavouritesRepository
import com.misano.library.datasource.learning.RatingsRepository
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Clears stored data after a successful User logout. Can be paused.
 * Note that the scrubbing is called regardless of pausing state, only the app restart (which resets memory)
 * is paused.
 */
class LogoutHandler(
    internal val context: Context,
    private val appCoroutineScope: AppIoCoroutineScope,
    private val medReminderController: MedReminderController,
    private val securePreferences: SecurePreferences,
    private val bookmarksRepository: BookmarksRepository,
    private val ratingsRepository: RatingsRepository,
    private val contentFavouritesRepository: ContentFavouritesRepository,
    private val sessionManager: SessionManager,
    private val widgetController: WidgetController,
    private val applicationPreferences: ApplicationPreferences,
) {

    /**
     * Volatile because the flag is written by pauseRestartOnLogout and read inside the collecting
     * coroutine, which may run on another thread, so the read sees the latest write.
     */
    @Volatile
    internal var restartOnLogout = true

    fun init() {
        Timber.d("Initializing the LogoutHandler")

        // If the user is signed out of Cognito, clear the LocalDataStore for the next user
        appCoroutineScope.launch {
            // The filter lambda keeps only events whose name equals the SIGNED_OUT name, so other
            // auth events never reach collect.
            Amplify.Hub
                .subscribe(HubChannel.AUTH) { event ->
                    event.name == AuthChannelEventName.SIGNED_OUT.toString()
                }.collect {
                    // The steps run in sequence for each sign-out. Only the data store step
                    // catches its own exception, so an exception from any other step ends the
                    // collection and skips the steps after it, including the relaunch.
                    clearMedReminders()
                    clearSecurePreferences()
                    clearAmplifyDataStore()
                    clearSessionManager()
                    clearBookmarksRepository()
                    clearRatingsRepository()
                    clearContentFavourites()
                    clearSharedPreferences()
                    clearWidgetController()
                    // The cache and files directories are cleared last, after every component has
                    // been cleared.
                    clearCacheDir()
                    clearFilesDir()

                    // Relaunch the app unless restarting has been paused
                    if (restartOnLogout) {
                        val intent = Intent(context, LaunchActivity::class.java).apply {
                            // Kill the Activity stack, start fresh
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

                            // Android honours CLEAR_TASK only together with NEW_TASK, and NEW_TASK
                            // is also required when starting an activity from a non-Activity
                            // context.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                    }
                }
        }
    }

    private fun clearMedReminders() {
        Timber.i("Clearing MedReminderController")
        medReminderController.clearAllReminders()
    }

    private fun clearSecurePreferences() {
        Timber.i("Clearing SecurePreferences")
        securePreferences.clear()
    }

    /**
     * Suspends until the data store clear finishes, so the later steps run only afterwards. A
     * DataStoreException is logged and the remaining steps still run.
     */
    private suspend fun clearAmplifyDataStore() {
        Timber.i("Clearing AmplifyDataStore")
        try {
            AmplifyDataStore.clear()
        } catch (ex: DataStoreException) {
            Timber.e(ex, "Error clearing datastore after successful logout")
        }
    }

    private fun clearSessionManager() {
        Timber.i("Clearing SessionManager")
        sessionManager.clear()
    }

    private fun clearBookmarksRepository() {
        Timber.i("Clearing BookmarksRepository")
        bookmarksRepository.clear()
    }

    private fun clearRatingsRepository() {
        Timber.i("Clearing RatingsRepository")
        ratingsRepository.clear()
    }

    private fun clearContentFavourites() {
        Timber.i("Clearing ContentFavouritesRepository")
        contentFavouritesRepository.clear()
    }

    private fun clearSharedPreferences() {
        Timber.i("Clearing AppSettings SharedPreferences")
        applicationPreferences.clear()
    }

    private fun clearWidgetController() {
        Timber.i("Clearing WidgetController")
        widgetController.onSignOut()
    }

    private fun clearCacheDir() {
        Timber.i("Clearing CacheDir")
        // deleteRecursively also removes the directory itself and returns false on partial
        // failure, and that result is ignored here.
        context.cacheDir.deleteRecursively()
    }

    private fun clearFilesDir() {
        Timber.i("Clearing FilesDir")
        context.filesDir.deleteRecursively()
    }

    /**
     * The flag is the inverse of the argument: pause = true sets restartOnLogout to false, so data
     * is still cleared but no activity is started.
     */
    fun pauseRestartOnLogout(pause: Boolean) {
        restartOnLogout = !pause
    }
}
