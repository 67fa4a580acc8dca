/*
 * Launches the view model's save in viewModelScope and returns at once; clearing the view model
 * cancels an unfinished save.
 */
package com.misano.feature.logging.seizure.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class SaveSeizureAction(
    private val vm: SeizureLoggingViewModel
) : () -> Unit {
    override operator fun invoke() {
        vm.viewModelScope.launch {
            vm.saveSeizureCoroutine()
        }
    }
}
