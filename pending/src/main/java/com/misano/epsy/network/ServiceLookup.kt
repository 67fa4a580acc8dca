/*
 * Maps a fixed integer to one type and fetches that type's instance from the root scope each time
 * the function is called, so a ServiceLookup can be passed around as a plain () -> Any? provider.
 * The index is fixed at construction and picks one class token, and the lookup runs again on every
 * invoke with nothing cached here. The constructor's scopeProvider is never stored or read; the
 * registry is reached through k_2.a() in each arm instead. The result is typed Any?, so each
 * caller must cast it to the type its index maps to.
 */
package com.misano.epsy.network

import analytics.AnalyticsTracker
import aws.sdk.kotlin.services.s3.serde.k_2
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.epsy.repository.CareplanRepository
import com.misano.feature.insights.insights.processor.AsNeededMedsProcessor
import com.misano.feature.insights.insights.processor.AuraProcessor
import com.misano.feature.insights.insights.processor.DeviceSwipeProcessor
import com.misano.feature.insights.insights.processor.JournalProcessor
import com.misano.feature.insights.insights.processor.MedicationProcessor
import com.misano.feature.insights.insights.processor.SeizureProcessor
import com.misano.feature.insights.insights.processor.SideEffectProcessor
import com.misano.feature.medicationwidget.MedicationWidgetController
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.learning.BookmarksRepository
import com.misano.library.datasource.learning.LearningRepository
import com.misano.library.datasource.user.UserRepository
import com.misano.library.medreminders.MedRemindersListener
import com.misano.library.pushnotifications.NotificationIntents
import com.misano.library.pushnotifications.PushEventBus
import com.misano.library.remoteconfig.RemoteConfigController
import component.ScopeProvider
import popularmeds.PopularMedsConfig
import sync.SyncAnalyticsTracker

/**
 * Resolves one dependency from the root scope; [index] picks which.
 */
class ServiceLookup(scopeProvider: ScopeProvider, val index: Int) : () -> Any? {
    /**
     * Indices are not one per type: 8, 11 and 13 all resolve AmplifyConfigProvider, 9 and 14
     * AuthTokenStore, 16 and 25 AnalyticsTracker. Changing an existing number changes what every
     * caller using it receives. Any index outside 0..26, including negative ones, falls through to
     * PushEventBus.
     */
    override fun invoke(): Any? = when (index) {
        // Every arm runs the same chain and differs only in the class token, so the index alone
        // fixes the runtime type returned; for example, index 4 yields an object the caller must
        // cast to UserRepository.
        0 -> k_2.a().scopeRegistry.rootScope.get(null, null, AuthRepository::class)
        // There is no arm for 1 between 0 and 2, so ServiceLookup(p, 1) reaches the else branch
        // and returns the PushEventBus instance, just as 27 or -1 would.
        2 -> k_2.a().scopeRegistry.rootScope.get(null, null, CareplanRepository::class)
        3 -> k_2.a().scopeRegistry.rootScope.get(null, null, PopularMedsConfig::class)
        4 -> k_2.a().scopeRegistry.rootScope.get(null, null, UserRepository::class)
        5 -> k_2.a().scopeRegistry.rootScope.get(null, null, LearningRepository::class)
        6 -> k_2.a().scopeRegistry.rootScope.get(null, null, RemoteConfigController::class)
        7 -> k_2.a().scopeRegistry.rootScope.get(null, null, BookmarksRepository::class)
        // Whether 8, 11 and 13 return the same AmplifyConfigProvider object depends on how the
        // root scope holds that type, since this class asks again on every call and keeps no
        // result.
        8 -> k_2.a().scopeRegistry.rootScope.get(null, null, AmplifyConfigProvider::class)
        9 -> k_2.a().scopeRegistry.rootScope.get(null, null, AuthTokenStore::class)
        10 -> k_2.a().scopeRegistry.rootScope.get(null, null, SyncAnalyticsTracker::class)
        11 -> k_2.a().scopeRegistry.rootScope.get(null, null, AmplifyConfigProvider::class)
        12 -> k_2.a().scopeRegistry.rootScope.get(null, null, MedRemindersListener::class)
        13 -> k_2.a().scopeRegistry.rootScope.get(null, null, AmplifyConfigProvider::class)
        14 -> k_2.a().scopeRegistry.rootScope.get(null, null, AuthTokenStore::class)
        15 -> k_2.a().scopeRegistry.rootScope.get(null, null, CaregiversRepository::class)
        16 -> k_2.a().scopeRegistry.rootScope.get(null, null, AnalyticsTracker::class)
        // Indices 17 through 23 are a contiguous run, each resolving a different insights
        // processor type.
        17 -> k_2.a().scopeRegistry.rootScope.get(null, null, SeizureProcessor::class)
        18 -> k_2.a().scopeRegistry.rootScope.get(null, null, AuraProcessor::class)
        19 -> k_2.a().scopeRegistry.rootScope.get(null, null, MedicationProcessor::class)
        20 -> k_2.a().scopeRegistry.rootScope.get(null, null, SideEffectProcessor::class)
        21 -> k_2.a().scopeRegistry.rootScope.get(null, null, JournalProcessor::class)
        22 -> k_2.a().scopeRegistry.rootScope.get(null, null, AsNeededMedsProcessor::class)
        23 -> k_2.a().scopeRegistry.rootScope.get(null, null, DeviceSwipeProcessor::class)
        24 -> k_2.a().scopeRegistry.rootScope.get(null, null, MedicationWidgetController::class)
        25 -> k_2.a().scopeRegistry.rootScope.get(null, null, AnalyticsTracker::class)
        26 -> k_2.a().scopeRegistry.rootScope.get(null, null, NotificationIntents::class)
        else -> k_2.a().scopeRegistry.rootScope.get(null, null, PushEventBus::class)
    }
}
