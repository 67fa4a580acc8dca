/*
 * Holds LaunchDarkly flag values and serves typed reads that fall back to enum defaults. On
 * construction it loads the current flags into flagValues, then registers a change listener per
 * loaded flag; the order matters because listeners go only to keys already present. Getters read
 * the latest snapshot, and identifyTester rewrites the context kept in ldContext.
 */
package com.misano.library.remoteconfig

import com.misano.core.buildconfiguration.BuildConfiguration
import com.misano.core.coroutines.DefaultCoroutineScope
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

class RemoteConfigController {
    val registrationFlagNames = setOf(RemoteConfigValueBoolean.ENABLE_AUTOFILL_REGISTRATION.flagName)

    val authService by inject<BuildConfiguration>(BuildConfiguration::class.java)

    /**
     * identifyTester does nothing while this is null.
     */
    var ldContext: LDContext? = null

    val flagValues = MutableStateFlow(mapOf<RemoteConfigValue, LDValue>())
    val flagOverrides = mutableMapOf<RemoteConfigValue, LDValue>()

    /** The flags that are on (UserObserver sends Amplitude the overrides of these). */
    val enabledFlags: Set<RemoteConfigValue>
        get() = flagValues.value.filterValues { it.booleanValue() }.keys
    var cachedValue: Any? = null
    var cachedContentVersion: String? = null


    init {
        val defaultScope: DefaultCoroutineScope by inject(DefaultCoroutineScope::class.java)
        defaultScope.launch {
            refreshFlags()
            registerFlagListeners()
        }
    }

    /**
     * A flag missing from the snapshot falls back to the enum's defaultValue; getInt and getJson
     * work the same way.
     */
    fun getBoolean(remoteConfig: RemoteConfigValueBoolean): Boolean {
        val flagValue = flagValues.value[remoteConfig]
        return flagValue?.booleanValue() ?: remoteConfig.defaultValue
    }


    fun getInt(remoteConfig: RemoteConfigValueNumber): Int {
        val flagValue = flagValues.value[remoteConfig]
        return flagValue?.intValue() ?: remoteConfig.defaultValue
    }

    fun getJson(remoteConfig: RemoteConfigValueJson): String {
        val flagValue = flagValues.value[remoteConfig]
        return flagValue?.toJsonString() ?: remoteConfig.defaultValue
    }

    /**
     * Keeps keys starting with "android" or "mobile", plus the backend content version key. Each
     * key is looked up in the Boolean, String, Number and Json enums in that order, and an unknown
     * key becomes KEY_UNKNOWN_REMOTE_CONFIG; mapKeys keeps the later value on a collision, so
     * several unknown keys leave one entry.
     */
    fun refreshFlags() {
        val flags = LDClient.get().allFlags().filter {
            it.key.startsWith("android")
                    || it.key.startsWith("mobile")
                    || it.key == RemoteConfigValueString.KEY_BACKEND_CONTENT_VERSION.flagName
        }
        val flagsByKey = flags.mapKeys {
            RemoteConfigValueBoolean.map[it.key]
                ?: RemoteConfigValueString.map[it.key]
                ?: RemoteConfigValueNumber.map[it.key]
                ?: RemoteConfigValueJson.fromFlagName(it.key)
                ?: RemoteConfigValueUnknown.KEY_UNKNOWN_REMOTE_CONFIG as RemoteConfigValue
        }
        // Assigns the whole map at once, so readers never see a partial refresh.
        flagValues.value = flagsByKey

    }

    fun registerFlagListeners() {
        try {
            flagValues.value.keys.forEach { flag ->
                LDClient.get()
                    .registerFeatureFlagListener(
                        flag.remoteFlagName,
                        RemoteConfigWrapper(this)
                    )
            }
        } catch (e: LaunchDarklyException) {
            // Failures caused by an unreachable host are not logged.
            if (e.cause !is UnknownHostException) Timber.d(e)
        }
    }

    /**
     * Gives the user's flag context the research opt-in ("research-opt-in", the analytics trait's
     * key, as HandleOptInChanged sets it) and identifies it again, so flags targeted at testers
     * apply.
     */
    fun identifyTester(isTester: Boolean) {
        val context = ldContext ?: return
        val builder = LDContext.multiBuilder()
        // Each individual context is copied unchanged except the default kind, which gets the
        // opt-in attribute; a user plus device context gains it on the user part only.
        for (i in 0 until context.individualContextCount) {
            val individual = context.getIndividualContext(i)
            builder.add(
                if (individual.kind != ContextKind.DEFAULT) individual
                else LDContext.builderFromContext(individual).set("research-opt-in", isTester).build()
            )
        }
        ldContext = builder.build()
        LDClient.get().identify(ldContext)
    }

    companion object {
        /**
         * Lazily built instance, separate from the one Koin creates; each construction starts its
         * own flag refresh.
         */
        val lazyHolder = lazy { RemoteConfigController() }
    }
}
