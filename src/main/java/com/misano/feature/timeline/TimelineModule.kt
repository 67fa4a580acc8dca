/*
 * Wires the timeline feature into Koin: the per-type use cases feed ObserveDayEventsUseCase and
 * the month use cases, those feed the day and month state models, and both state models go into
 * TimelineViewModel. Koin resolves each get() by the expected parameter type when the object is
 * requested, so every constructor argument needs a matching definition in this or another loaded
 * module, or creation fails at runtime. factory gives a new object on each resolution, and single
 * gives one shared object per Koin context.
 */
package com.misano.feature.timeline

import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import com.misano.feature.timeline.core.FilterToggleAnalyticsUseCase
import com.misano.feature.timeline.core.TimelinePreferences
import com.misano.feature.timeline.day.TimelineDayStateModel
import com.misano.feature.timeline.day.core.LogAllMedicationsUseCase
import com.misano.feature.timeline.day.core.MedicationReminderRepository
import com.misano.feature.timeline.day.core.ObserveAppointmentsUseCase
import com.misano.feature.timeline.day.core.ObserveAurasUseCase
import com.misano.feature.timeline.day.core.ObserveDayEventsUseCase
import com.misano.feature.timeline.day.core.ObserveJournalsUseCase
import com.misano.feature.timeline.day.core.ObserveMedicationsUseCase
import com.misano.feature.timeline.day.core.ObserveSeizuresUseCase
import com.misano.feature.timeline.day.core.ObserveSideEffectsUseCase
import com.misano.feature.timeline.day.core.ObserveSingleDeviceDosesUseCase
import com.misano.feature.timeline.day.core.ObserveSingleMedicationsUseCase
import com.misano.feature.timeline.day.core.TimelineEventSource
import com.misano.feature.timeline.day.core.TimelineUtils
import com.misano.feature.timeline.month.TimelineMonthStateModel
import com.misano.feature.timeline.month.core.ObserveMonthEventsUseCase
import com.misano.feature.timeline.month.core.MonthTakenMedsQuery
import com.misano.feature.timeline.month.core.ObserveMonthMissedMedsUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val timelineFeatureModule = module {
    // Declared single, so the day state model and any other consumer share one checker.
    single { CaregiverAccessChecker(get(), get()) }

    // As a factory, each injection gets a fresh use case, so any state it keeps lasts only as long
    // as the object that received it.
    factory { LogAllMedicationsUseCase(get(), get(), get()) }

    factory { ObserveSingleMedicationsUseCase(get(), get(), get()) }

    factory { ObserveSingleDeviceDosesUseCase(get(), get()) }

    factory { ObserveMedicationsUseCase(get(), get(), get()) }

    factory { ObserveSideEffectsUseCase(get(), get(), get(), get()) }

    factory {
        ObserveSeizuresUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory { ObserveAurasUseCase(get(), get(), get()) }

    factory { ObserveJournalsUseCase(get(), get(), get(), get()) }

    factory { ObserveAppointmentsUseCase(get(), get(), get(), get()) }

    factory { ObserveMonthMissedMedsUseCase(get()) }

    factory { ObserveMonthEventsUseCase(get(), get(), get(), get()) }

    factory {
        // Koin matches these ten positional get() calls to constructor parameters by type, so two
        // parameters of the same type would receive the same definition.
        ObserveDayEventsUseCase(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }

    factory { FilterToggleAnalyticsUseCase(analyticsController = get()) }

    // single keeps one repository shared by every class that injects it.
    single { MedicationReminderRepository(get()) }

    factory {
        TimelineDayStateModel(
            tracker = get(),
            logMedicationsUseCase = get(),
            dayEventsSource = get(),
            syncStateProvider = get(),
            preferences = get(),
            caregiverAccessChecker = get()
        )
    }

    factory { TimelineUtils(get(), get()) }

    // The timeline's own settings store; one instance shares its flows with every use case.
    single { TimelinePreferences(get()) }

    factory { MonthTakenMedsQuery(get()) }

    factory { TimelineEventSource(get(), get()) }

    factory { TimelineMonthStateModel(get(), get()) }

    viewModel {
        // viewModel ties the instance to its Android ViewModelStore owner, so it survives
        // configuration changes. Its state models are factory definitions, so each view model gets
        // freshly created ones.
        TimelineViewModel(
            dayStateModel = get(),
            monthStateModel = get(),
            analyticsController = get(),
            filterToggleAnalyticsUseCase = get(),
        )
    }
}
