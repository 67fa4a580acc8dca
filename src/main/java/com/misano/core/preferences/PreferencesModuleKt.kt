@file:JvmName("PreferencesModuleKt")

package com.misano.core.preferences

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Module for the preference classes. These have the single scope so that they are
 * created only once at the root level without an instance for each scope.
 */
val preferencesModule = module {
    // Each constructor's Context is resolved from Koin, so a Context must be registered where this
    // module loads.
    singleOf(::ApplicationPreferences)
    singleOf(::SecurePreferences)
    singleOf(::TutorialPreferences)
    singleOf(::UiPreferences)
    singleOf(::AppSettings)
    singleOf(::NotificationPermissionPreferences)
    singleOf(::InsightsPreferences)
}
