/*
 * Holds the export screen's state and runs the export at most once a day. On creation it reads a
 * stored block time and disables the button while that time is still ahead. exportData blocks at
 * once, then rolls the block back on failure or saves it on success.
 */
package com.misano.feature.settings.dataexport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.feature.settings.dataexport.core.DataExportUseCase
import com.misano.feature.settings.datasource.SettingsRepository
import com.misano.library.datasource.user.UserRepository
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DataExportViewModel(
    userRepository: UserRepository,
    private val exportUseCase: DataExportUseCase,
    private val settingsRepository: SettingsRepository,
) : ViewModel() {
    val uiState: MutableStateFlow<UiState>

    init {
        val blockUntil = settingsRepository.blockExportUntil()
        // A missing stored time counts as not blocked, and so does one that has already passed,
        // such as yesterday.
        val shouldDisableButton = blockUntil?.isAfter(OffsetDateTime.now()) ?: false
        uiState = MutableStateFlow(UiState(userRepository.getUserBlocking().email, shouldDisableButton, blockUntil, false, false))
    }

    fun exportData() {
        val blockUntil = OffsetDateTime.now().plusDays(1)
        // Blocks before the call so repeated taps cannot start a second export; an earlier
        // failure is cleared, so trying again does not show its error toast again.
        uiState.update { it.copy(blockExport = true, blockUntil = blockUntil, error = false) }

        viewModelScope.launch {
            exportUseCase()
                .onFailure { uiState.update { it.copy(blockExport = false, blockUntil = null, error = true) } }
                .onSuccess {
                    // The time is saved only on success, so after a failed export nothing is
                    // stored and the init check lets the user try again.
                    settingsRepository.saveBlockExportUntil(blockUntil)
                    uiState.update { it.copy(showSuccessSheet = true, error = false) }
                }
        }
    }

    fun hideSuccessSheet() {
        uiState.update { it.copy(showSuccessSheet = false) }
    }
}
