package com.misano.epsy

import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import com.amplifyframework.datastore.DataStoreException
import com.misano.core.preferences.AppSettings
import com.misano.core.preferences.SecurePreferences
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.infrastructure.SessionManager
import com.misano.epsy.infrastructure.notifications.MedReminderAlarmScheduler
import com.misano.epsy.ui.activity.unrestricted.LaunchActivity
import com.misano.feature.home.hometasks.core.HomeTasksController
import com.misano.feature.medicationwidget.MedicationWidgetController
import com.misano.library.datasource.caregivers.CaregiversLocalDataSource
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.hometasks.HomeTasksLocalDataSource
import com.misano.library.datasource.learning.BookmarksRepository
import com.misano.library.datasource.learning.ContentFavouritesRepository
import com.misano.library.datasource.learning.RatingsRepository
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.medreminders.MedRemindersListener
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Wipes every per-user store on sign-out, then relaunches the app at the launch screen. Each step
 * runs in turn, and only a DataStoreException from the Amplify clear is caught.
 */
class LogoutProcessor(private val context: Context,
                      private val medReminderController: MedRemindersListener,
                      private val securePreferences: SecurePreferences,
                      private val bookmarksRepository: BookmarksRepository,
                      private val ratingsRepository: RatingsRepository,
                      private val contentFavouritesRepository: ContentFavouritesRepository,
                      private val sessionManager: SessionManager,
                      private val widgetController: MedicationWidgetController,
                      private val appSettings: AppSettings,
                      private val caregiversLocalDataSource: CaregiversLocalDataSource,
                      private val caregiversRepository: CaregiversRepository,
                      private val homeTasksLocalDataSource: HomeTasksLocalDataSource,
                      private val homeTasksController: HomeTasksController,
                      private val userLocalDataSource: UserPreferences,
                      private val amplifyDataStoreController:AmplifyDataStore
) {

    /**
     * Written by pauseRestartOnLogout from any thread and read after the wipe on the IO scope, so
     * the latest value must be visible there (as in LogoutHandler).
     */
    @Volatile
    internal var restartOnLogout = true

    /**
     * Logs a DataStoreException instead of rethrowing it, so the remaining clears still run.
     */
    private suspend fun clearAmplifyDataStore() {
        try {
            Timber.i("Clearing AmplifyDataStore")
            amplifyDataStoreController.clear()
        } catch (exp: DataStoreException) {
            Timber.e(exp, "Error clearing datastore after successful logout")
        }
    }

    /**
     * An exception thrown by any step other than the Amplify clear stops the rest of the sequence.
     */
    suspend fun processLogout() {
        Timber.i("Clearing MedReminderController")
        (medReminderController as MedReminderAlarmScheduler).cancelAllAlarms()

        Timber.i("Clearing SecurePreferences")
        // The KTX edit block applies asynchronously, so the write may still be pending when the
        // next step runs.
        securePreferences.prefs.edit {clear() }

        clearAmplifyDataStore()

        Timber.i("Clearing SessionManager")
        Timber.d("Clearing session")
        // Zero is the signed-out session value written here.
        sessionManager.state = 0

        Timber.i("Clearing BookmarksRepository")
        bookmarksRepository.bookmarksState.value = emptyList()

        Timber.i("Clearing RatingsRepository")
        ratingsRepository.ratings.clear()

        Timber.i("Clearing ContentFavouritesRepository")
        contentFavouritesRepository.mutableFavourites.update { emptySet() }

        Timber.i("Clearing AppSettings SharedPreferences")
        // Unlike the secure preferences above, commit() writes synchronously before the next step.
        appSettings.prefs.edit().clear().commit()

        Timber.i("Clearing CaregiversLocalDataSource")
        caregiversLocalDataSource.clear()
        // The account whose diary is shown: the next sign-in chooses its own.
        caregiversRepository.activeUser.value = null

        // The user and the widget's state are DataStore files under filesDir: each is cleared
        // before the files go, as one cleared after its file is deleted finds nothing to clear and
        // keeps its old values in memory (the widget had kept showing the signed-out user's doses).
        Timber.i("Clearing User")
        userLocalDataSource.clear()

        Timber.i("Clearing WidgetController")
        widgetController.onSignOut().join()

        Timber.i("Clearing CacheDir")
        // deleteRecursively returns false on partial failure, and that result is ignored here.
        context.cacheDir.deleteRecursively()

        Timber.i("Clearing FilesDir")
        context.filesDir.deleteRecursively()

        Timber.i("Clearing HomeTasksLocalDataSource")
        homeTasksLocalDataSource.clear()
        homeTasksController.tasksState.value = emptyList()

        Timber.i("Logout process complete")

        // Relaunch the app unless restarting has been paused, as LogoutHandler did after its steps
        if (!restartOnLogout) return
        val intent = Intent(context, LaunchActivity::class.java).apply {
            // Kill the Activity stack, start fresh
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

            // Required because the injected Context may not be an Activity, and
            // starting an Activity from a non-Activity Context needs a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * The flag is read when a sign-out is processed, not when the listener subscribes, so pausing
     * affects later sign-outs too.
     */
    fun pauseRestartOnLogout(pause: Boolean) {
        restartOnLogout = !pause
    }
}
