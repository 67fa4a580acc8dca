/*
 * Collects a flow for MainActivity and reacts by mode. Mode 0 rebuilds the logging fan delegate
 * from the activity's navigation and view model state, sets the fan button's enabled state and
 * icon, and wires its click listener. Any other mode turns on edge-to-edge with transparent system
 * bars whose dark styling follows the emitted Boolean.
 */
package com.misano.epsy.ui.activity.restricted

import android.content.res.Resources
import android.graphics.Color
import android.widget.ImageButton
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import aws.sdk.kotlin.services.s3.serde.t0_2
import bindings.ProfileReimplantDateBinding
import com.misano.epsy.R
import com.misano.epsy.ui.home.HomeFragmentClickListener
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class UserStateCollector(private val activity: MainActivity, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // The emitted value is not read in this mode; each emission reads the activity's
            // current state again.
            0 -> with (activity) {
                val navController = findNavController(R.id.mainFragmentContainerView)
                val navHostFragment = supportFragmentManager.findFragmentById(R.id.mainFragmentContainerView) as NavHostFragment?
                val loggingFanViewModel = profileSettings.value
                val navigationAssistant = medReminders.value
                val analyticsTracker = analytics.value
                // binding!! throws if the activity's binding is null, so this collector must only
                // receive values after the binding is set.
                val loggingFanButton: ImageButton = binding!!.loggingFanButton
                val disableLoggingFan = userPreferences.value.needsAccountSwitch()
                val delegate = ProfileReimplantDateBinding().apply {
                    this.navController = navController
                    this.navHostFragment = navHostFragment
                    this.loggingFanViewModel = loggingFanViewModel
                    this.analyticsTracker = analyticsTracker
                }
                if (disableLoggingFan) {
                    Timber.i("Logging fan disabled")
                    loggingFanButton.isEnabled = false
                    loggingFanButton.background = t0_2.a(
                        loggingFanButton.context,
                        R.drawable.ic_add_disabled
                    )
                } else {
                    Timber.i("Logging fan enabled")
                    loggingFanButton.isEnabled = true
                    loggingFanButton.background = t0_2.a(
                        loggingFanButton.context,
                        R.drawable.ic_add_solid
                    )
                }
                // The click listener and the activity's loggingFanDelegate hold the same delegate
                // instance, and both are replaced on each emission.
                loggingFanButton.setOnClickListener(HomeFragmentClickListener(delegate, 1))
                loggingFanDelegate = delegate
            }
            else -> with (activity) {
                // Throws ClassCastException if this mode receives a value that is not a Boolean.
                val darkBarsRequested = value as Boolean
                @Suppress("UNCHECKED_CAST")
                val detectDarkMode = DarkModeEffectHandler(0, this, darkBarsRequested) as (Resources) -> Boolean
                enableEdgeToEdge(
                    SystemBarStyle.auto(
                        Color.TRANSPARENT,
                        Color.TRANSPARENT,
                        detectDarkMode = detectDarkMode
                    )
                )
            }
        }
    }
}
