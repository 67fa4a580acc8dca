package com.misano.epsy.config

import android.content.Context
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.AuthChannelEventName
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.datastore.DataStoreChannelEventName
import com.amplifyframework.datastore.events.NetworkStatusEvent
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.kotlin.core.Amplify
import com.misano.core.buildconfiguration.BuildConfiguration
import com.misano.epsy.datastore.AmplifyUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the app config (the Amplify configuration and the REST base URLs) and the state of getting
 * it. A config kept from an earlier run is applied at once; otherwise the state stays Fetch until
 * fetchRemote looks it up for the account's email. Applying a config checks the DataStore database
 * for a model version change, then configures Amplify and starts the DataStore sync.
 *
 * The lookup endpoint's base URL is a setting, the system property "epsy.config.url" (or the
 * environment variable EPSY_CONFIG_URL); without one, fetchRemote reports an Error.
 */
class AmplifyConfigProvider(
    private val context: Context,
    private val buildConfiguration: BuildConfiguration,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    private val amplifyConfigState = MutableStateFlow<AmplifyConfig>(AmplifyConfig.Loading)
    val configState: StateFlow<AmplifyConfig> = amplifyConfigState.asStateFlow()

    private val amplifySyncEvent = MutableSharedFlow<AmplifySyncEvent>(replay = 1)

    // The config in use; null until one is kept or fetched.
    private val config = MutableStateFlow<JSONObject?>(null)
    private val amplifyInitialised = AtomicBoolean(false)

    private val amplifyUpdater by lazy { AmplifyConfigProviderSupplier(this, 0).invoke() as AmplifyUpdater }
    private val client by lazy { AmplifyConfigProviderSupplier(this, 1).invoke() as OkHttpClient }
    private val api by lazy { AmplifyConfigProviderSupplier(this, 2).invoke() as Retrofit }
    private val amplifyConfigService by lazy { AmplifyConfigProviderSupplier(this, 3).invoke() as AmplifyConfigService }

    init {
        val stored = preferences.getString(KEY_CONFIG, null)?.let { parse(it) }
        if (stored == null) {
            amplifyConfigState.value = AmplifyConfig.Fetch
        } else {
            config.value = stored
        }
        observeConfig()
    }

    fun getConfig(): JSONObject? = config.value

    fun getAmplifySyncEvent(): Flow<AmplifySyncEvent> = amplifySyncEvent.asSharedFlow()

    /**
     * Looks the config up for the email and keeps it. The state is Loading while the lookup runs,
     * Error when it fails or finds nothing, and Found once the config is applied.
     */
    suspend fun fetchRemote(email: String) {
        amplifyConfigState.value = AmplifyConfig.Loading
        try {
            val response = amplifyConfigService.fetchRemoteConfig(FetchRemoteConfigBody(email)) as LookupResponse
            val fetched = response.config?.let { parse(it.toString()) }
            if (fetched == null) {
                amplifyConfigState.value = AmplifyConfig.Error("No config found")
                return
            }
            preferences.edit().putString(KEY_CONFIG, fetched.toString()).apply()
            config.value = fetched
        } catch (e: Exception) {
            Timber.e(e, "Remote config lookup failed")
            amplifyConfigState.value = AmplifyConfig.Error(e.message)
        }
    }

    /**
     * Applies each new config: the Amplify part is checked against the DataStore database first,
     * and Amplify is set up once that check is done.
     */
    private fun observeConfig() {
        scope.launch {
            config.filterNotNull().collect { json ->
                try {
                    val configuration = AmplifyConfiguration.fromJson(json.getJSONObject("amplify"))
                    amplifyUpdater.checkDbMigration(AmplifyConfigApplyTask(this@AmplifyConfigProvider, configuration))
                } catch (e: JSONException) {
                    amplifyConfigState.value = AmplifyConfig.Error(e.message)
                } catch (e: AmplifyException) {
                    amplifyConfigState.value = AmplifyConfig.Error(e.message)
                }
            }
        }
    }

    /**
     * Amplify can be configured once per process, so a later config only moves the state to Found.
     */
    fun initAmplifyAndSync(configuration: AmplifyConfiguration) {
        if (amplifyInitialised.compareAndSet(false, true)) {
            AmplifyInitializer(context).initAmplify(configuration)
            scope.launch {
                Amplify.Hub.subscribe(HubChannel.DATASTORE).collect { event ->
                    when (event.name) {
                        DataStoreChannelEventName.SYNC_QUERIES_STARTED.toString() -> amplifySyncEvent.emit(AmplifySyncEvent.Started)
                        DataStoreChannelEventName.SYNC_QUERIES_READY.toString() -> amplifySyncEvent.emit(AmplifySyncEvent.Finished)
                        // A sync cut off by a lost network never gets ready: it is over all the same.
                        DataStoreChannelEventName.NETWORK_STATUS.toString() ->
                            if (!(event.data as NetworkStatusEvent).active) amplifySyncEvent.emit(AmplifySyncEvent.Finished)
                    }
                }
            }
            scope.launch {
                try {
                    Amplify.DataStore.start()
                } catch (e: AmplifyException) {
                    Timber.e(e, "DataStore did not start")
                }
            }
            // A sync started while signed out (after a log out, the next DataStore call starts it)
            // keeps its failed subscriptions, so each sign-in restarts it with the new session.
            scope.launch {
                Amplify.Hub.subscribe(HubChannel.AUTH) { it.name == AuthChannelEventName.SIGNED_IN.toString() }.collect {
                    try {
                        Amplify.DataStore.stop()
                        Amplify.DataStore.start()
                    } catch (e: AmplifyException) {
                        Timber.e(e, "DataStore did not restart")
                    }
                }
            }
        }
        amplifyConfigState.value = AmplifyConfig.Found
    }

    private fun parse(text: String): JSONObject? = try {
        JSONObject(text)
    } catch (e: JSONException) {
        Timber.e(e, "Kept config is not JSON")
        null
    }

    companion object {
        private const val PREFERENCES = "amplify_config"
        private const val KEY_CONFIG = "config"

        @JvmStatic
        fun launchAmplifyUpdater(provider: AmplifyConfigProvider): AmplifyUpdater =
            AmplifyUpdater(provider.context, AmplifyConfigProviderSupplier(provider, 1))

        @JvmStatic
        fun createClient(provider: AmplifyConfigProvider): OkHttpClient {
            val builder = OkHttpClient.Builder()
            AmplifyInitializer.applyApiTimeouts(builder)
            if (provider.buildConfiguration.isDebug) {
                builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            }
            return builder.build()
        }

        @JvmStatic
        fun createApi(provider: AmplifyConfigProvider): Retrofit {
            val baseUrl = System.getProperty("epsy.config.url") ?: System.getenv("EPSY_CONFIG_URL")
                ?: throw IllegalStateException("No config endpoint set (epsy.config.url)")
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(provider.client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        @JvmStatic
        fun createAmplifyConfigService(provider: AmplifyConfigProvider): AmplifyConfigService =
            provider.api.create(AmplifyConfigService::class.java)
    }
}
