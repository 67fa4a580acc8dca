package com.misano.library.remoteconfig

import android.app.Application
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.misano.core.buildconfiguration.BuildConfiguration
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

/**
 * Holds what the app start gives the remote config client: the installation id that keys the
 * contexts, the multi-context the client is started with, and the build values put into it. Once
 * the client is ready the controller reads the flags and listens for changes.
 */
class RemoteConfigManager(
    private val controllerHolder: Lazy<RemoteConfigController> = RemoteConfigController.lazyHolder
) {

    // Made on first use, after the client has started: its own start reads the client's flags.
    private val controller: RemoteConfigController
        get() = controllerHolder.value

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

    /**
     * Starts the flag client for this installation: [retrievedInstallationId] is the installation
     * id when one was retrieved, or null, when a random id keys the contexts of this process.
     */
    fun start(application: Application, retrievedInstallationId: String?) {
        if (retrievedInstallationId != null) {
            installationId = retrievedInstallationId
            Timber.d("Installation id retrieved : %s", installationId)
        } else {
            // On failure the id is a random UUID, so flag targeting for this process is keyed to
            // a value that is not kept.
            installationId = UUID.randomUUID().toString()
            Timber.w("Unable to retrieve installation id, falling back to session scoped UUID")
        }
        Timber.d("initialising launchdarkly for anonymous user")
        val config = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled)
            .mobileKey("YOUR_LAUNCHDARKLY_MOBILE_KEY")
            .build()
        Timber.d("Launch Darkly config built")

        // Both contexts are keyed by the installation id. The anonymous one also carries it as
        // "abtest-id".
        val anon = LDContext.builder(ContextKind.DEFAULT, installationId)
            .set("abtest-id", LDValue.of(installationId))
            .build()
        val appUser = LDContext.builder(ContextKind.of("app"), installationId)
            .set("versionName", LDValue.of(appInfo.value.versionName))
            .set("flavour", LDValue.of(appInfo.value.flavour))
            .build()
        // The multi-context is stored before the client starts, so it is set even when
        // initialisation times out.
        multiContext = LDContext.multiBuilder().add(anon).add(appUser).build()
        Timber.d("Launch Darkly anonymous user built")
        try {
            // Waits at most 3 seconds. On timeout the client keeps starting in the background, and
            // onClientInitialised and onClientReady are still called with the flags it holds so far.
            val ldClient = LDClient.init(application, config, multiContext).get(3L, TimeUnit.SECONDS)
            ldClient.identify(multiContext)
            onClientInitialised()
            onClientReady()
        } catch (ex: TimeoutException) {
            Timber.w(ex, "Timeout initialising anonymous user in LaunchDarkly")
            onClientInitialised()
            onClientReady()
        }
    }
}
