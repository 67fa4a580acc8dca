/*
 * Handles two jobs, chosen by kind: kind 0 starts two coroutines in the given CoroutineScope that
 * collect the view model's tasks and uiState, and other kinds open the appointment editor. Because
 * scope and viewModel are typed Any and cast per branch, callers must pass the types each kind
 * expects.
 */
package com.misano.feature.home.ui

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import com.misano.epsy.core.ui.designsystem.cards.AppointmentDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeScreenEffectHandler(
    val kind: Int,
    val scope: Any,
    val viewModel: Any,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                val lifecycleScope = value as LifecycleStartStopEffectScope
                val homeViewModel = viewModel as HomeViewModel
                val taskJob =
                    (scope as CoroutineScope).launch { homeViewModel.tasks.collect {} }
                val onScreenLaunchedJob =
                    scope.launch { homeViewModel.uiState.collect {} }

                // HomeScreenLayout casts this result to LifecycleStopOrDisposeEffectResult, so the
                // wrapper has to be one.
                ComposableLambdaWrapper(lifecycleScope, taskJob, onScreenLaunchedJob)
            }
            else -> {
                value as AppointmentDetails
                (scope as HomeNavigation).createNewAppointment.invoke((viewModel as ReadyState2).appointments!!.appointment)
                Unit
            }
        }
    }
}
