/*
 * Deletes the user's account on the app IO scope and reports progress through deleteState, going
 * Nothing, then Loading, then Success or Failed. Restart-on-logout is paused while deletion runs
 * so the UI can show the result. userConfirmedDeletion lifts the pause and relaunches the app.
 */
package com.misano.epsy.ui.profile.settings

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.epsy.LogoutProcessor
import com.misano.epsy.infrastructure.user.DeleteUserUseCase
import com.misano.epsy.ui.activity.unrestricted.LaunchActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class ProfileSettingsDeleteAccountViewModel(
    private val application: Application,
    private val useCase: DeleteUserUseCase,
    private val logoutHandler: LogoutProcessor,
    private val appIoCoroutineScope: AppIoCoroutineScope,
) : ViewModel() {
    /**
     * Mutable and public, so observers read it and only this class writes it.
     */
    val deleteState: MutableStateFlow<DeleteAccountUiState> =
        MutableStateFlow(DeleteAccountUiState.Nothing)

    fun deleteAccount() {
        deleteState.value = DeleteAccountUiState.Loading

        appIoCoroutineScope.launch {
            // Paused before delete-and-logout so the logout does not restart the app. On failure
            // the pause is lifted again.
            logoutHandler.pauseRestartOnLogout(true)
            useCase.deleteUserLogOut()
                .onSuccess {
                    deleteState.value = DeleteAccountUiState.Success
                }.onFailure {
                    Timber.w(it)
                    logoutHandler.pauseRestartOnLogout(false)
                    deleteState.value = DeleteAccountUiState.Failed
                }
        }
    }

    /**
     * Clearing the task removes every existing screen. NEW_TASK is required when an activity is
     * started from the application context rather than from an activity.
     */
    fun userConfirmedDeletion() {
        logoutHandler.pauseRestartOnLogout(false)
        val restartApp = Intent(application, LaunchActivity::class.java)
        restartApp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        restartApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(restartApp)
    }
}
