/*
 * Dispatches one ConnectivityManager callback to one of three consumers, chosen by variant. Each
 * override casts instance to the type its variant expects, so a mismatched pair throws
 * ClassCastException on the first matching callback. Callbacks a variant does not handle fall back
 * to the base implementation, except in onLost, where every variant other than 0 and 1 takes the
 * telemetry branch.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.impl.constraints.f_2
import androidx.work.u_2
import app.constraints.NetworkStateMonitor
import app.constraints.NetworkStates
import app.telemetry.TelemetryAdapter
import app.util.ListMapper
import com.amplitude.core.a_2
import io.sentry.internal.debugmeta.c_2

/**
 * Network callback whose work depends on [variant]: 0 posts availability changes,
 * 1 updates a network state monitor, 2 toggles the telemetry client's offline flag.
 */
class NetworkCallbackListener(
    val instance: Any?,
    val variant: Int
) : ConnectivityManager.NetworkCallback() {

    /**
     * Variant 1 falls through to the base call here, so the monitor learns only from capability
     * changes and losses.
     */
    override fun onAvailable(network: Network) {
        when (variant) {
            // The change is posted to ListMapper.handler() as a NetworkAvailabilityTask carrying
            // true, not run inline.
            0 -> ListMapper.handler().post(NetworkAvailabilityTask(this, true))
            2 -> {
                // A null d skips the whole update.
                val adapter = (instance as c_2).d as TelemetryAdapter?
                if (adapter != null) {
                    val amplitude = adapter.client as a_2
                    amplitude.l.debug("AndroidNetworkListener, onNetworkAvailable.")
                    // D goes back to false here, reversing the true written in onLost, before b()
                    // is called.
                    amplitude.a.D = false
                    amplitude.b()
                }
            }
            else -> super.onAvailable(network)
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        when (variant) {
            1 -> {
                u_2.d().a(NetworkStates.TAG, "Network capabilities changed: $capabilities")
                // The third flag is negated, so it is true for metered networks; validated
                // unmetered Wi-Fi without roaming gives (true, true, false, true).
                val state = f_2(
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                    !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
                )
                (instance as NetworkStateMonitor).setState(state)
            }
            else -> super.onCapabilitiesChanged(network, capabilities)
        }
    }

    override fun onLost(network: Network) {
        when (variant) {
            0 -> ListMapper.handler().post(NetworkAvailabilityTask(this, false))
            1 -> {
                u_2.d().a(NetworkStates.TAG, "Network connection lost")
                val monitor = instance as NetworkStateMonitor
                // Rather than a fixed disconnected value, the state is re-read from the
                // connectivity manager, so a network that is still active is reported.
                monitor.setState(NetworkStates.activeState(monitor.connectivityManager))
            }
            else -> {
                // Any variant other than 0 and 1 lands here.
                val adapter = (instance as c_2).d as TelemetryAdapter?
                if (adapter != null) {
                    val amplitude = adapter.client as a_2
                    amplitude.l.debug("AndroidNetworkListener, onNetworkUnavailable.")
                    amplitude.a.D = true
                }
            }
        }
    }
}
