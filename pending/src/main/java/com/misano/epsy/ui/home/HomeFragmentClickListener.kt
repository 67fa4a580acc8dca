/*
 * Handles two kinds of click. Kind 0 casts target to HomeFragment, tracks a soft-update click and
 * passes the fragment's mainActivity to n_2.a. Any other kind calls N_2.f on the clicked view,
 * casts target to LoggingFanView and opens the fan in its view model's state. Because target is
 * untyped, pairing a kind with the wrong target type throws at the cast.
 */
package com.misano.epsy.ui.home

import android.view.View
import aws.sdk.kotlin.services.s3.serde.g0_2
import aws.sdk.kotlin.services.s3.serde.n_2
import com.misano.core.navigation.LoggingFanDestinations
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import com.google.android.gms.internal.mlkit_vision_face.N_2
import app.analytics.events.TimelineViewedEvent
import kotlinx.coroutines.flow.update
import loggingfan.LoggingFanViewModel
import loggingfanui.LoggingFanView

class HomeFragmentClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                    val fragment = target as HomeFragment
                    // A TimelineViewedEvent is reused as the carrier, with its name overwritten to
                    // soft_update.clicked.
                    fragment.analytics.value.track(TimelineViewedEvent().apply { name = "soft_update.clicked" }, null)
                    n_2.a(fragment.mainActivity)
                }
            else -> {
                N_2.f(view)
                val viewModel = (target as LoggingFanView).viewModel as LoggingFanViewModel
                // Opens the logging fan with fresh button states.
                viewModel.state.update {
                    // update builds a copy from the current state, so fields not named here are
                    // kept. helpersEnabled is re-read from remote config on every click, and all
                    // nine destinations get a newly computed button state in the listed order
                    // before being handed to g0_2.b.
                    it.copy(
                        isOpen = true,
                        helpersEnabled = viewModel.remoteConfig.isEnabled(RemoteConfigValueBoolean.ENABLE_LOGGING_FAN_HELPERS),
                        buttonStates = g0_2.b(
                            arrayOf(
                                viewModel.buttonState(LoggingFanDestinations.SEIZURE),
                                viewModel.buttonState(LoggingFanDestinations.VIDEO),
                                viewModel.buttonState(LoggingFanDestinations.AURA),
                                viewModel.buttonState(LoggingFanDestinations.SIDE_EFFECT),
                                viewModel.buttonState(LoggingFanDestinations.SINGLE_DOSE_MED),
                                viewModel.buttonState(LoggingFanDestinations.SINGLE_DOSE_DEVICE),
                                viewModel.buttonState(LoggingFanDestinations.JOURNAL),
                                viewModel.buttonState(LoggingFanDestinations.APPOINTMENT),
                                viewModel.buttonState(LoggingFanDestinations.QUESTIONNAIRE)
                            )
                        )
                    )
                }
            }
        }
    }
}
