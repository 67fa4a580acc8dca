/*
 * Holds the insights screen state in a StateFlow and runs a timed loading sequence: launch or
 * reload sets the first pending message, a state still Loading gets the second after eight
 * seconds, and eight seconds later it becomes LoadingFailed. execute routes each view action to a
 * handler, and every handler changes state only through atomic update calls on the shared flow.
 * Subheading clicks change the selected chip only while the state is Loaded.
 */
package com.misano.feature.insights.insights

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.epsy.core.strings.R
import com.misano.feature.insights.InsightType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * How long it takes before we show a different message after the loader is shown.
 */
private const val NO_DATA_DELAY_TIME_MILLIS = 8_000L

internal class InsightsViewModel : ViewModel() {

    /**
     * Starts as Loading with the constructor's default text, before any action has been handled.
     */
    private val _uiState = MutableStateFlow<UIState>(value = UIState.Loading())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    private var loadingJob: Job? = null

    fun execute(viewAction: ViewAction) {
        when (viewAction) {
            ViewAction.ScreenLaunched -> {
                handleScreenLaunched()
            }

            ViewAction.ReloadClick -> {
                handleReloadClicked()
            }

            is ViewAction.SubheadingClick -> {
                handleSubheadingClicked(
                    insightType = viewAction.insightType
                )
            }
        }
    }

    /* Handle view actions */

    private fun handleScreenLaunched() {
        handleScreenLoadingAsync()
    }

    /**
     * Any other state, such as Loaded, keeps its value, yet the timer below still starts; its
     * later updates also leave non-Loading states untouched.
     */
    private fun handleScreenLoadingAsync() {
        _uiState.update { uiStateOld ->
            when (uiStateOld) {
                is UIState.Loading -> {
                    uiStateOld.copy(
                        loadingText = R.string.insights_skeleton_pending_1
                    )
                }

                UIState.LoadingFailed -> {
                    UIState.Loading(
                        loadingText = R.string.insights_skeleton_pending_1
                    )
                }

                else -> uiStateOld
            }
        }

        // Cancelling first keeps one timer alive, so a reload restarts the countdown from zero
        // instead of running beside the old one.
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch {
            delay(timeMillis = NO_DATA_DELAY_TIME_MILLIS)

            val uiStateNew = _uiState.updateAndGet { uiStateOld ->
                when (uiStateOld) {
                    is UIState.Loading -> {
                        uiStateOld.copy(
                            loadingText = R.string.insights_skeleton_pending_2
                        )
                    }

                    else -> uiStateOld
                }
            }

            // Uses the value returned by updateAndGet so the second wait is skipped once the state
            // has left Loading; e.g. launched at 0 s, second message at 8 s, LoadingFailed at 16
            // s.
            if (uiStateNew is UIState.Loading) {
                delay(timeMillis = NO_DATA_DELAY_TIME_MILLIS)

                _uiState.update { uiStateOld ->
                    when (uiStateOld) {
                        is UIState.Loading -> {
                            UIState.LoadingFailed
                        }

                        else -> uiStateOld
                    }
                }
            }
        }
    }

    private fun handleReloadClicked() {
        handleScreenLoadingAsync()
    }

    private fun handleSubheadingClicked(insightType: InsightType) {
        _uiState.update { uiStateOld ->
            when (uiStateOld) {
                is UIState.Loaded -> {
                    uiStateOld.copy(
                        selectedChip = insightType
                    )
                }

                else -> uiStateOld
            }
        }
    }
}
