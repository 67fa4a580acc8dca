/*
 * Applies the research opt-in toggle: stores it in shared preferences, tracks it, re-identifies
 * the LaunchDarkly client with the updated context, then updates state and raises
 * OptInStateChangedSucceeded.
 */
package com.misano.feature.settings.settings.ui

import androidx.core.content.edit
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import app.analytics.events.AppAnalyticsEvent
import events.trackEvent
import kotlinx.coroutines.flow.update

internal suspend fun SettingsViewModel.handleOptInChanged(isEnabled: Boolean) {
    // By default edit{} applies rather than commits, so the write may not be on disk yet when the
    // next steps run.
    preferences.prefs.edit {
        putBoolean("help_us_opt_in", isEnabled)
    }

    trackEvent(analytics.client, AppAnalyticsEvent(helpUsOptIn = isEnabled))

    // Push the new opt-in value into the remote config context and re-identify
    val builder = LDContext.b(remoteConfig.multiContext.f())
    builder.d("research-opt-in", LDValue.of(isEnabled))
    val context = builder.a()
    // The Future returned by identify is not awaited, so state updates without waiting for it.
    LDClient.get().identify(context)

    state.update {
        it.copy(
            isOptInEnabled = isEnabled,
            viewEvent = OptInStateChangedSucceeded
        )
    }
}
