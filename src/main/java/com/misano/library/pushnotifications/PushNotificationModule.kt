package com.misano.library.pushnotifications

import com.misano.core.coroutines.CoroutineScopeHolder
import com.misano.core.coroutines.ScopeProvider
import org.koin.dsl.module

/**
 * factory creates a new instance for every injection rather than sharing one.
 */
val pushNotificationModule = module {
    factory { NotificationDisplayer(analyticsController = get()) }
    factory { NotificationScheduler(context = get()) }
    single { NotificationPrimer(dataStore = get(), permissionRepository = get(), buildConfiguration = get()) }
    // What NotificationReceiver injects: the bus it reports handled actions on, and the intents
    // its notifications open.
    single { PushTokenStore(get(), get()) }
    single<ScopeProvider> { CoroutineScopeHolder(get(), get()) }
    single { PushEventBus(get()) }
    factory { NotificationIntents(analytics = get()) }
}
