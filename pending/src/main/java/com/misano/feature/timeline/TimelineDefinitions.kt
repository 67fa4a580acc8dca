/*
 * Registers the timeline feature's use cases, view model and supporting repositories in one Koin
 * module, wrapped in a list so callers can load it together with other modules. Each constructor
 * argument is filled by get(), which looks up a definition by type when the object is first
 * requested, not when the module loads, so the order of entries in the block does not matter.
 * factory entries build a fresh instance per request, single entries share one instance per Koin
 * container, and the viewModel entry is tied to its owner's ViewModel store.
 */
package com.misano.feature.timeline

import authlocal.AuthLocalDataSource
import com.misano.feature.timeline.core.TimelinePreferences
import com.misano.feature.timeline.day.core.DayCardDeps
import com.misano.feature.timeline.day.core.DayViewModelDeps
import com.misano.feature.timeline.day.core.ObserveMedicationsUseCase
import com.misano.feature.timeline.month.core.ObserveMonthEventsUseCase
import com.misano.feature.timeline.month.core.ObserveMonthMissedMedsUseCase
import com.misano.library.crashreport.CrashReportManager
import com.misano.library.datasource.appointment.AppointmentNotificationRepository
import com.misano.library.datasource.appointment.AppointmentRepository
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.auth.remote.AuthRemoteDataSource
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import com.misano.library.datasource.caregivers.CaregiversLocalDataSource
import com.misano.library.datasource.caregivers.CaregiversRemoteDataSource
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.devices.DevicesRepository
import com.misano.library.datasource.devices.PushTokenFetcher
import com.misano.library.datasource.healthdata.HealthDataSource
import com.misano.library.datasource.healthdata.permissions.HealthPermissionsLocalDataSource
import com.misano.library.datasource.healthdata.permissions.HealthPermissionsRepository
import com.misano.library.datasource.hometasks.HomeTasksLocalDataSource
import com.misano.library.datasource.hometasks.HomeTasksRemoteDataSource
import com.misano.library.datasource.hometasks.HomeTasksRepository
import com.misano.library.datasource.insights.InsightsNotificationsRepository
import com.misano.library.datasource.insights.InsightsRepository
import com.misano.library.datasource.insights.api.ReportRemoteDataSource
import com.misano.library.datasource.learning.BookmarksRepository
import com.misano.library.datasource.learning.ContentCategoriesRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A type that no loaded module defines fails only when something asks for it, so a missing binding
 * shows up at runtime on first injection, not at startup.
 */
internal val storageModules: List<Module> = listOf(
    module {
        // use cases
        factory {
            // Because this is a factory, each consumer gets its own use case, while the
            // TimelinePreferences it receives is the shared single declared below.
            ObserveMedicationsUseCase(
                plannedMedicationsRepository = get(),
                timeFormatter = get(),
                timelinePreferences = get()
            )
        }

        factory {
            DayCardDeps(
                context = get(),
                eventSource = get(),
                timeFormatter = get(),
                resourceProvider = get()
            )
        }

        factory {
            // Requesting this builds the whole graph beneath it. Factory-scoped arguments such as
            // DayCardDeps and ObserveMedicationsUseCase are created anew, and single-scoped ones
            // are reused.
            DayViewModelDeps(
                checker = get(),
                useCaseDeps = get(),
                loaderDeps = get(),
                cardDeps = get(),
                medicationsUseCase = get(),
                refreshDeps = get(),
                seizuresUseCase = get(),
                widgetDeps = get(),
                filterDeps = get(),
                exportDeps = get()
            )
        }

        factory {
            ObserveMonthMissedMedsUseCase(
                dailyPlannedMedicationsRepository = get()
            )
        }

        factory {
            // Named arguments keep this call tied to parameter names, so a renamed parameter stops
            // compilation instead of silently wiring an object into the wrong slot.
            ObserveMonthEventsUseCase(
                caregiverAccessChecker = get(),
                observeMonthMissedMedsUseCase = get(),
                takenMedsQuery = get(),
                amplifyDataStore = get()
            )
        }

        // Declared single so the view model and the medications use case work on the same
        // preferences object; making it a factory would give each one its own copy.
        single { TimelinePreferences(get()) }

        // view models
        viewModel {
            // Koin supplies the SavedStateHandle from the view model's owner, which is why it can
            // be requested with get() here.
            TimelineViewModel(
                savedStateHandle = get(),
                dayStateModel = get(),
                monthStateModel = get(),
                analytics = get(),
                stateHolder = get(),
                timelinePreferences = get(),
                scopeMarker = get()
            )
        }

        // crash reporting
        single { CrashReportManager(get(), get(), get(), get()) }

        // repositories
        single { AppointmentNotificationRepository(get(), get(), get()) }

        single { AppointmentRepository(get()) }

        // AuthLocalDataSource, AuthRemoteDataSource and AuthRepository are factories, so each
        // injection point receives new instances and does not share state held inside them.
        factory { AuthLocalDataSource(get()) }

        factory { AuthRemoteDataSource(get()) }

        factory { AuthRepository(get(), get()) }

        single { CaregiverAccessChecker(get(), get()) }

        single { CaregiversLocalDataSource(get(), get()) }

        single { CaregiversRemoteDataSource(get(), get()) }

        single { CaregiversRepository(get(), get()) }

        factory { PushTokenFetcher() }

        // Positional get() calls resolve each argument by its declared parameter type. Two
        // parameters of the same type would therefore receive the same definition unless a
        // qualifier separates them.
        single { DevicesRepository(get(), get(), get()) }

        // Takes no arguments and is a single, so one instance is created on first request and kept
        // for the container's lifetime.
        single { HealthDataSource() }

        single { HealthPermissionsLocalDataSource(get(), get()) }

        single { HealthPermissionsRepository(get()) }

        single { HomeTasksLocalDataSource(get(), get()) }

        single { HomeTasksRemoteDataSource(get()) }

        single { HomeTasksRepository(get(), get()) }

        factory { ReportRemoteDataSource(get(), get(), get(), get()) }

        single { InsightsRepository(get(), get(), get()) }

        single { InsightsNotificationsRepository(get(), get(), get()) }

        single { BookmarksRepository(get(), get()) }

        single { ContentCategoriesRepository(get(), get()) }
    }
)
