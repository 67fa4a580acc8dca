package com.misano.library.remoteconfig

import com.launchdarkly.sdk.LDContext
import com.misano.core.buildconfiguration.BuildConfiguration
import org.koin.java.KoinJavaComponent.inject

/**
 * Holds what the app start gives the remote config client: the installation id that keys the
 * contexts, the multi-context the client is started with, and the build values put into it. Once
 * the client is ready the controller reads the flags and listens for changes.
 */
class RemoteConfigManager(private val controller: RemoteConfigController) {

    var installationId: String = ""

    lateinit var multiContext: LDContext

    val appInfo: Lazy<BuildConfiguration> = inject(BuildConfiguration::class.java)

    fun onClientInitialised() {
        controller.ldContext = multiContext
    }

    fun onClientReady() {
        controller.refreshFlags()
        controller.registerFlagListeners()
    }
}
