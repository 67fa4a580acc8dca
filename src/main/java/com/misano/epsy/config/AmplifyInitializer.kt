/*
 * Builds and registers Amplify's plugins, then configures them from a supplied configuration.
 * initAmplify is the entry point. It adds one auth plugin, the API plugin, S3 storage, logging and
 * DataStore, then calls Amplify.configure and only after that AmplifyDataStore.initialize. Any
 * AmplifyException stops the remaining steps and is only logged. The companion holds static
 * helpers for DataStore conflicts and OkHttp timeouts that Java code can call.
 */
package com.misano.epsy.config

import android.content.Context
import com.amplifyframework.AmplifyException
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.api.aws.ApiAuthProviders
import com.amplifyframework.api.aws.AuthModeStrategyType
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.core.Consumer
import com.amplifyframework.core.model.Model
import com.amplifyframework.datastore.AWSDataStorePlugin
import com.amplifyframework.datastore.DataStoreConfiguration
import com.amplifyframework.datastore.DataStoreConflictHandler
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.logging.AndroidLoggingPlugin
import com.amplifyframework.logging.LogLevel
import com.amplifyframework.storage.s3.AWSS3StoragePlugin
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.datastore.DataStoreFlags
import com.misano.library.toaster.ToasterType
import com.misano.standin.auth.StandInAuthPlugin
import com.misano.standin.backend.StandInRealtime
import toast.SeizureToaster
import timber.log.Timber
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Adds the Amplify plugins and configures them; AmplifyDataStore is initialised once they are configured.
 */
class AmplifyInitializer(private val context: Context) {

    /**
     * Requests using Cognito user pools get their tokens from EpsyCognitoUserPoolsAuthProvider.
     * Each configureClient name must match an API name in the configuration passed to initAmplify.
     */
    private fun initAPI() {
        val authorizationProviders = ApiAuthProviders.builder()
                .cognitoUserPoolsAuthProvider(EpsyCognitoUserPoolsAuthProvider())
                .build()

        val apiPlugin = AWSApiPlugin.builder()
                .apiAuthProviders(authorizationProviders)
                .configureClient("EpsyIAM", AmplifyOkHttpConfigurator(0))
                .configureClient("Epsy", AmplifyOkHttpConfigurator(1))
                // Stand-in setting only: the realtime websocket goes to the back-end stand-in's address.
                .apply { if (StandInAuthPlugin.enabled) configureWebSocketUpgradeClient("Epsy", StandInRealtime()) }
                .build()
        Amplify.addPlugin(apiPlugin)
    }

    private fun initDatastore() {
        // MULTIAUTH lets DataStore choose among the auth modes declared on each model, rather than
        // using a single mode for all of them.
        val datastore = AWSDataStorePlugin.builder()
                .authModeStrategy(AuthModeStrategyType.MULTIAUTH)
                .dataStoreConfiguration(
                    DataStoreConfiguration.builder()
                    .conflictHandler(AmplifyConflictHandler())
                    .errorHandler {
                        // Every error reported through this handler is logged and then shows the
                        // OFFLINE toast, whatever its cause.
                        Timber.e(it, "Error from Amplify SDK")
                        SeizureToaster.getInstance().show(context, ToasterType.OFFLINE)
                    }
                    .build())
                .build()
        Amplify.addPlugin(datastore)
    }

    /**
     * Amplify requires plugins to be added before configure, so the order of these calls matters.
     * The auth plugin is either StandInAuthPlugin or AWSCognitoAuthPlugin, never both.
     */
    fun initAmplify(config: AmplifyConfiguration) {
        try {
            Timber.d("Initialising amplify modules...")
            // The setting epsy.auth.standin (or EPSY_AUTH_STANDIN) = true signs in against a local stand-in.
            if (StandInAuthPlugin.enabled) {
                Amplify.addPlugin(StandInAuthPlugin())
            } else {
                Amplify.addPlugin(AWSCognitoAuthPlugin())
            }
            initAPI()
            Amplify.addPlugin(AWSS3StoragePlugin())
            Amplify.addPlugin(AndroidLoggingPlugin(LogLevel.INFO))
            initDatastore()

            // If configure throws, AmplifyDataStore.initialize is skipped. It runs only after a
            // successful configuration.
            Amplify.configure(config, context)
            AmplifyDataStore.initialize()
            Timber.d("Amplify initialised")
        } catch (e: AmplifyException) {
            // Handle amplify initialization failure
            Timber.e("Could not initialize Amplify: %s", e.message)
        }
    }

    companion object {
        /**
         * Resolves one DataStore conflict. The decision goes to onDecision.
         */
        @JvmStatic
        fun handleDataStoreConflict(
            conflictData: DataStoreConflictHandler.ConflictData<out Model>,
            onDecision: Consumer<DataStoreConflictHandler.ConflictResolutionDecision<out Model>>
        ) {
            // Both the local and remote models are written to the log at info level before the
            // decision is made.
            Timber.w("Conflicting data found:")
            Timber.d("Attempting to resolve conflict between $conflictData")
            Timber.i(conflictData.local.toString())
            Timber.i(conflictData.remote.toString())
            Timber.d("Resolving using remote")
            // With the flag on, the remote model is passed back as a retry, so it is sent to the
            // server again. With the flag off, the remote version simply replaces the local one.
            // Either way, onDecision receives exactly one decision.
            if (DataStoreFlags.DEFAULT.enabled) {
                val merged: Model? = conflictData.remote
                onDecision.accept(DataStoreConflictHandler.ConflictResolutionDecision.retry(merged!!))
            } else {
                onDecision.accept(DataStoreConflictHandler.ConflictResolutionDecision.applyRemote())
            }
            // Logged at error level after the decision for every conflict, naming only the model
            // type.
            Timber.e("Amplify data conflict detected: %s", conflictData.local.modelName)
        }

        @JvmStatic
        fun applyApiTimeouts(builder: OkHttpClient.Builder) {
            // Connect and read timeouts are 30 seconds each. Write and call timeouts stay at
            // OkHttp's defaults.
            builder.connectTimeout(30, TimeUnit.SECONDS)
            builder.readTimeout(30, TimeUnit.SECONDS)
        }

        @JvmStatic
        fun applyDefaultApiTimeouts(builder: OkHttpClient.Builder) {
            // Sets the same two values as applyApiTimeouts.
            builder.connectTimeout(30, TimeUnit.SECONDS)
            builder.readTimeout(30, TimeUnit.SECONDS)
        }
    }
}
