package com.misano.library.pushnotifications

import org.koin.dsl.module

/**
 * factory creates a new instance for every injection rather than sharing one.
 */
val pushNotificationModule = module {
    factory { NotificationDisplayer(analyticsController = get()) }
    factory { NotificationScheduler(context = get()) }
    single { NotificationPrimer(dataStore = get(), permissionRepository = get(), buildConfiguration = get()) }
}
