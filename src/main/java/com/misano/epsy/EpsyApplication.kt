package com.misano.epsy

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.work.Configuration
import analytics.AnalyticsTracker
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.epsy.config.AmplifyConfig
import com.misano.epsy.config.AmplifyConfigProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import com.misano.epsy.infrastructure.SentryInitialiser
import com.misano.epsy.infrastructure.notifications.NotificationChannelManager
import com.misano.epsy.reactive.InsightsNotificationFilter
import com.misano.epsy.reactive.PushAndInsightsHolder
import com.misano.epsy.reactive.UserObserver
import com.misano.epsy.workers.WorkerQueue
import com.misano.feature.settings.healthconnect.HealthConnectController
import com.misano.library.remoteconfig.RemoteConfigManager
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

/**
 * The app's Application: starts Koin with every DI module of getDiModules(), then the app-wide
 * services that live as long as the process. WorkManager is set up on first use from
 * workManagerConfiguration.
 */
open class EpsyApplication : Application(), Configuration.Provider {

    // The app runs in one process, named after its package as Android names it by default.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setDefaultProcessName(packageName).build()

    override fun onCreate() {
        super.onCreate()
        // Undeliverable Rx errors are logged instead of crashing the process.
        RxJavaPlugins.setErrorHandler(ExceptionLogger)
        startKoin {
            androidContext(this@EpsyApplication)
            modules(getDiModules())
        }
        Timber.v("Koin started")
        // The flag client starts first: crash reporting and the screens read its flags. No
        // installation id is fetched (that needs Google's server), so a random id keys it.
        RemoteConfigManager().start(this, null)
        get<SentryInitialiser>().init()
        get<AnalyticsTracker>().load(this)
        // Schedules the Health Connect sync when the remote flag has it on.
        get<HealthConnectController>().onAppStarted()
        // The channels that reminders and pushes are posted into.
        NotificationChannelManager(this, get()).initAllChannels()
        // The periodic background work: auth refresh and user refresh every 12 h, full sync every 6 h.
        get<WorkerQueue>().apply {
            enqueueAuthRefresh()
            enqueueUserRefresh()
            enqueueFullSync()
        }
        // Identifies the signed-in user to analytics and crash reporting, again on each change of user.
        get<AppIoCoroutineScope>().launch { get<UserObserver>().initialize() }
        // The weekly insights reminder: set for next Sunday at the start, and again each time it
        // fires (NotificationReceiver hands the push bus each delivered reminder's action).
        get<AppIoCoroutineScope>().launch {
            val holder = get<PushAndInsightsHolder>()
            holder.pushNotifications.events
                .onSubscription { holder.insights.schedule() }
                .collect(InsightsNotificationFilter(FlowCollector { holder.insights.schedule() }))
        }
        // Wipes the signed-out user's data on every sign-out. Its stores reach the back end, whose
        // address comes with the Amplify config, so the listener starts once that config is found.
        get<AppIoCoroutineScope>().launch {
            get<AmplifyConfigProvider>().configState.first { it == AmplifyConfig.Found }
            get<AmplifyHubHolder>().init()
        }
    }

    /**
     * True when the device has a connected network; the tab bar lets only offline-safe tabs open
     * otherwise.
     */
    @Suppress("DEPRECATION")
    fun checkNetworkState(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}
