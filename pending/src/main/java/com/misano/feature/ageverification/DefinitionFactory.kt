/*
 * Turns an integer kind into one of thirty behaviours behind a single two-argument invoke. Kinds
 * 0–7, 14 and 16–28 build a feature object, and so does any kind outside 0–28. For these, the
 * receiver is a DependencyScope and each constructor argument is looked up from it by type. Kind
 * 15 builds a repository with no lookups. Kinds 8–13 draw an icon with a composer as the receiver
 * and a Number flag as the argument. Several branches build types that other branches then look
 * up, such as AppReviewStore, AppReviewPrompter, WidgetDataRepository, TimelineEventSource and
 * LogAllMedicationsUseCase.
 */
package com.misano.feature.ageverification

import parameters.DefinitionParams
import di.DependencyScope
import functions.Action2
import resources.ResourceProvider
import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.d1_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.n_2
import androidx.navigation.Q_2
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.ext.TimeFormatter
import com.misano.core.preferences.AppSettings
import com.misano.core.preferences.RemediationPreferences
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.ageverification.core.AgeVerificationStore
import com.misano.feature.ageverification.core.CreateGarsavexSessionUseCase
import com.misano.feature.ageverification.core.DataExportUseCase2
import com.misano.feature.ageverification.core.ObserveGarsavexSessionUseCase
import com.misano.feature.ageverification.core.ShouldResumeRemediationUseCase
import com.misano.feature.ageverification.core.UpdateRemediationStatusUseCase
import com.misano.feature.ageverification.data.RemediationRemoteDataSource
import com.misano.feature.ageverification.remediation.RemediationBinder
import com.misano.feature.ageverification.remediation.requirement.RemediationRequirementViewModel
import com.misano.feature.ageverification.ui.updateuser.UpdateRemediationStatusViewModel
import com.misano.feature.ageverification.ui.garsavex.GarsavexVerificationViewModel
import com.misano.feature.ageverification.ui.who.WhoViewModel
import com.misano.feature.appreview.AppReviewPrompter
import com.misano.feature.appreview.AppReviewStore
import com.misano.feature.appreview.ReviewPromptManager
import com.misano.feature.medicationwidget.MedicationWidgetController
import com.misano.feature.medicationwidget.core.LogMedicationUseCase
import com.misano.feature.medicationwidget.data.WidgetDataRepository
import com.misano.feature.timeline.core.TimelinePreferences
import com.misano.feature.timeline.core.TimelineStateHolder
import com.misano.feature.timeline.day.TimelineDayStateModel
import com.misano.feature.timeline.day.core.DayExportDeps
import com.misano.feature.timeline.day.core.DayFilterDeps
import com.misano.feature.timeline.day.core.DayLoaderDeps
import com.misano.feature.timeline.day.core.DayRefreshDeps
import com.misano.feature.timeline.day.core.DayUseCaseDeps
import com.misano.feature.timeline.day.core.DayViewModelDeps
import com.misano.feature.timeline.day.core.DayWidgetDeps
import com.misano.feature.timeline.day.core.LogAllMedicationsUseCase
import com.misano.feature.timeline.day.core.ObserveSeizuresUseCase
import com.misano.feature.timeline.day.core.TimelineEventSource
import com.misano.feature.timeline.month.TimelineMonthStateModel
import com.misano.feature.timeline.month.core.MonthTakenMedsQuery
import com.misano.feature.timeline.month.core.ObserveMonthEventsUseCase
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import com.misano.library.remoteconfig.RemoteConfigController
import com.google.android.gms.internal.mlkit_vision_common.G_2
import io.sentry.compose.c_2
import app.symptoms.AppointmentTint
import app.symptoms.Aura
import app.symptoms.DeviceDose
import symptoms.IconTint
import app.symptoms.MedDose
import app.symptoms.Questionnaire2

// Builds the dependency or renders the icon selected by [kind].
class DefinitionFactory(val kind: Int) : Action2 {

    /**
     * The result is typed Any?, so a caller has to cast it to the type its kind produces. The icon
     * kinds always return Unit. In every lookup branch, only the first scope.get goes through
     * Q_2.u with the receiver, the argument cast to DefinitionParams and a target class. The later
     * lookups pass a bare KClass. Kotlin evaluates arguments left to right, so that first lookup,
     * and the cast of argument, run before any other dependency is fetched. If receiver or
     * argument has the wrong type or is null, its cast throws and nothing is built.
     */
    override fun invoke(receiver: Any?, argument: Any?): Any? {
        return when (kind) {
            // Builds RemediationRequirementViewModel from five dependencies: UserRepository,
            // RemediationRemoteDataSource, ShouldResumeRemediationUseCase, RemoteConfigController
            // and TimeFormatter. UserRepository is the one looked up through the params-aware
            // path. Kinds 0–3 pass the label "$this$viewModel" to Q_2.u.
            0 -> {
                val scope = receiver as DependencyScope
                RemediationRequirementViewModel(
                    scope.get(
                        null,
                        null,
                        Q_2.u(
                            scope,
                            "\$this\$viewModel",
                            argument as DefinitionParams,
                            "it",
                            UserRepository::class.java,
                        ),
                    ) as UserRepository,
                    scope.get(
                        null,
                        null,
                        RemediationRemoteDataSource::class,
                    ) as RemediationRemoteDataSource,
                    scope.get(
                        null,
                        null,
                        ShouldResumeRemediationUseCase::class,
                    ) as ShouldResumeRemediationUseCase,
                    scope.get(
                        null,
                        null,
                        RemoteConfigController::class,
                    ) as RemoteConfigController,
                    scope.get(null, null, TimeFormatter::class) as TimeFormatter,
                )
            }

            // Builds UpdateRemediationStatusViewModel, whose only dependency,
            // UpdateRemediationStatusUseCase, comes through the params-aware lookup. No other
            // lookup runs in this branch.
            1 -> {
                val scope = receiver as DependencyScope
                UpdateRemediationStatusViewModel(
                    scope.get(
                        null,
                        null,
                        Q_2.u(
                            scope,
                            "\$this\$viewModel",
                            argument as DefinitionParams,
                            "it",
                            UpdateRemediationStatusUseCase::class.java,
                        ),
                    ) as UpdateRemediationStatusUseCase,
                )
            }

            // Builds GarsavexVerificationViewModel. It takes AgeVerificationStore through the
            // params-aware lookup, then the create-session and observe-session use cases by plain
            // type lookup, in the order the constructor expects them.
            2 -> {
                val scope = receiver as DependencyScope
                GarsavexVerificationViewModel(
                    scope.get(
                        null,
                        null,
                        Q_2.u(
                            scope,
                            "\$this\$viewModel",
                            argument as DefinitionParams,
                            "it",
                            AgeVerificationStore::class.java,
                        ),
                    ) as AgeVerificationStore,
                    scope.get(
                        null,
                        null,
                        CreateGarsavexSessionUseCase::class,
                    ) as CreateGarsavexSessionUseCase,
                    scope.get(
                        null,
                        null,
                        ObserveGarsavexSessionUseCase::class,
                    ) as ObserveGarsavexSessionUseCase,
                )
            }

            // Builds WhoViewModel. Like kind 2, it takes AgeVerificationStore as its params-aware
            // first dependency. It then adds DataExportUseCase2 and the same TimeFormatter type
            // that kind 0 uses.
            3 -> {
                val scope = receiver as DependencyScope
                WhoViewModel(
                    scope.get(
                        null,
                        null,
                        Q_2.u(
                            scope,
                            "\$this\$viewModel",
                            argument as DefinitionParams,
                            "it",
                            AgeVerificationStore::class.java,
                        ),
                    ) as AgeVerificationStore,
                    scope.get(
                        null,
                        null,
                        DataExportUseCase2::class,
                    ) as DataExportUseCase2,
                    scope.get(null, null, TimeFormatter::class) as TimeFormatter,
                )
            }

            // Builds RemediationBinder from RemediationPreferences and UserRepository. This is the
            // only branch that passes the label "$this$scoped" to Q_2.u.
            4 -> {
                val scope = receiver as DependencyScope
                RemediationBinder(
                    scope.get(
                        null,
                        null,
                        Q_2.u(
                            scope,
                            "\$this\$scoped",
                            argument as DefinitionParams,
                            "it",
                            RemediationPreferences::class.java,
                        ),
                    ) as RemediationPreferences,
                    scope.get(null, null, UserRepository::class) as UserRepository,
                )
            }

            // Builds AppReviewStore from AppSettings and RemoteConfigController. Kind 7 later asks
            // the scope for this same type. Kinds 5–7 and 16 pass the label "$this$single".
            5 -> {
                val scope = receiver as DependencyScope
                AppReviewStore(
                    scope.get(
                        null,
                        null,
                        Q_2.u(
                            scope,
                            "\$this\$single",
                            argument as DefinitionParams,
                            "it",
                            AppSettings::class.java,
                        ),
                    ) as AppSettings,
                    scope.get(null, null, RemoteConfigController::class) as RemoteConfigController,
                )
            }

            // Builds AppReviewPrompter from AmplifyDataStore, fetched through the params-aware
            // path, and UserRepository. Kind 7 asks the scope for this type as its fourth
            // dependency.
            6 -> {
                val scope = receiver as DependencyScope
                AppReviewPrompter(
                    scope.get(
                        null,
                        null,
                        Q_2.u(
                            scope,
                            "\$this\$single",
                            argument as DefinitionParams,
                            "it",
                            AmplifyDataStore::class.java,
                        ),
                    ) as AmplifyDataStore,
                    scope.get(null, null, UserRepository::class) as UserRepository,
                )
            }

            // Builds ReviewPromptManager from four lookups in this order: AppReviewStore,
            // analytics.AnalyticsTracker, UserRepository and AppReviewPrompter. Two of these are
            // the types that kinds 5 and 6 construct. If those types cannot be resolved from the
            // scope, this branch fails at the matching get.
            7 -> {
                val scope = receiver as DependencyScope
                ReviewPromptManager(
                    scope.get(
                        null,
                        null,
                        Q_2.u(
                            scope,
                            "\$this\$single",
                            argument as DefinitionParams,
                            "it",
                            AppReviewStore::class.java,
                        ),
                    ) as AppReviewStore,
                    scope.get(null, null, AnalyticsTracker::class) as AnalyticsTracker,
                    scope.get(null, null, UserRepository::class) as UserRepository,
                    scope.get(null, null, AppReviewPrompter::class) as AppReviewPrompter,
                )
            }

            // Kinds 8 through 13 are six icon-drawing branches with the same shape. Here the
            // receiver is cast to k_2 rather than DependencyScope, and the argument is read as a
            // Number flag rather than DefinitionParams.
            8 -> {
                // The same receiver is cast again to p_2 for the x() test and the L() call. So the
                // object passed in must satisfy both types, or one of the casts throws.
                val composer = receiver as k_2
                // Skip when nothing changed and the composer allows skipping.
                if (((argument as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    // Calls d1_2.a with a drawable looked up by resource id through G_2.d, a null
                    // second argument, the modifier chain from c_2.a("Render"), the tint from
                    // AppointmentTint.resolveTintA, the composer, and the literals 432 and 0. All
                    // six icon branches pass the same modifier chain and the same trailing
                    // literals. They differ only in the resource id and the tint call.
                    d1_2.a(
                        G_2.d(2131230914, composer, 0),
                        null,
                        c_2.a("Render").x(b_2.A(n_2.c, 16f, 0.0f, 0.0f, 0.0f, 14)),
                        AppointmentTint.resolveTintA(composer),
                        composer,
                        432,
                        0,
                    )
                }
                // Unit is returned on both paths, whether L() was called or the icon was drawn.
                // Callers of an icon kind therefore never get anything else back.
                Unit
            }

            // Same as kind 8, except for the resource id passed to G_2.d and the tint, which comes
            // from Aura.resolveTintA.
            9 -> {
                val composer = receiver as k_2
                // Only the low two bits of the flag are tested, and the skip path runs only when
                // they equal 2 and x() also returns true. For example, flag 6 gives 6 and 3 = 2,
                // so the branch skips if x() agrees. Flag 7 gives 3, and flag 0 gives 0, so both
                // draw. Calling toInt() keeps the low 32 bits, so a Long flag yields the same two
                // bits.
                if (((argument as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    d1_2.a(
                        G_2.d(2131230917, composer, 0),
                        null,
                        c_2.a("Render").x(b_2.A(n_2.c, 16f, 0.0f, 0.0f, 0.0f, 14)),
                        Aura.resolveTintA(composer),
                        composer,
                        432,
                        0,
                    )
                }
                Unit
            }

            // Same as kind 8, except for the resource id and the tint source,
            // Questionnaire2.resolveTintA.
            10 -> {
                val composer = receiver as k_2
                if (((argument as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    d1_2.a(
                        G_2.d(2131231474, composer, 0),
                        null,
                        c_2.a("Render").x(b_2.A(n_2.c, 16f, 0.0f, 0.0f, 0.0f, 14)),
                        Questionnaire2.resolveTintA(composer),
                        composer,
                        432,
                        0,
                    )
                }
                Unit
            }

            // Same as kind 8 in shape, but the tint comes from IconTint.resolveTint. That object
            // is imported from the symptoms package, not app.symptoms, and the call is resolveTint
            // rather than resolveTintA as in the other five icon branches.
            11 -> {
                val composer = receiver as k_2
                if (((argument as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    d1_2.a(
                        G_2.d(2131231480, composer, 0),
                        null,
                        c_2.a("Render").x(b_2.A(n_2.c, 16f, 0.0f, 0.0f, 0.0f, 14)),
                        IconTint.resolveTint(composer),
                        composer,
                        432,
                        0,
                    )
                }
                Unit
            }

            // Same as kind 8, except for the resource id and the tint source,
            // DeviceDose.resolveTintA.
            12 -> {
                val composer = receiver as k_2
                if (((argument as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    d1_2.a(
                        G_2.d(2131231058, composer, 0),
                        null,
                        c_2.a("Render").x(b_2.A(n_2.c, 16f, 0.0f, 0.0f, 0.0f, 14)),
                        DeviceDose.resolveTintA(composer),
                        composer,
                        432,
                        0,
                    )
                }
                Unit
            }

            // Same as kind 8, except for the resource id and the tint source,
            // MedDose.resolveTintA. This is the last icon branch; kind 14 returns to dependency
            // lookups.
            13 -> {
                val composer = receiver as k_2
                if (((argument as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    d1_2.a(
                        G_2.d(2131231398, composer, 0),
                        null,
                        c_2.a("Render").x(b_2.A(n_2.c, 16f, 0.0f, 0.0f, 0.0f, 14)),
                        MedDose.resolveTintA(composer),
                        composer,
                        432,
                        0,
                    )
                }
                Unit
            }

            // Builds LogMedicationUseCase from AmplifyDataStore and UserRepository. This branch
            // and kinds 17 through 28, plus the else branch, all pass the label "$this$factory" to
            // Q_2.u.
            14 -> {
                val scope = receiver as DependencyScope
                LogMedicationUseCase(
                    scope.get(
                        null,
                        null,
                        Q_2.u(
                            scope,
                            "\$this\$factory",
                            argument as DefinitionParams,
                            "it",
                            AmplifyDataStore::class.java,
                        ),
                    ) as AmplifyDataStore,
                    scope.get(null, null, UserRepository::class) as UserRepository,
                )
            }

            // Builds WidgetDataRepository with no arguments. This branch never touches receiver or
            // argument, so it is the only one that works when both are null or of any type.
            15 -> WidgetDataRepository()
            16 -> {
                val scope = receiver as DependencyScope
                // Builds MedicationWidgetController from five lookups: Application through the
                // params-aware path, then DefaultCoroutineScope, WidgetDataRepository,
                // CaregiversRepository and UserRepository. WidgetDataRepository is the type kind
                // 15 constructs.
                MedicationWidgetController(
                    scope.get(
                        null,
                        null,
                        Q_2.u(
                            scope,
                            "\$this\$single",
                            argument as DefinitionParams,
                            "it",
                            Application::class.java,
                        ),
                    ) as Application,
                    scope.get(null, null, DefaultCoroutineScope::class) as DefaultCoroutineScope,
                    scope.get(null, null, WidgetDataRepository::class) as WidgetDataRepository,
                    scope.get(null, null, CaregiversRepository::class) as CaregiversRepository,
                    scope.get(null, null, UserRepository::class) as UserRepository,
                )
            }

            // Builds MonthTakenMedsQuery from a single AmplifyDataStore lookup made through the
            // params-aware path.
            17 -> {
                val scope = receiver as DependencyScope
                MonthTakenMedsQuery(
                    scope.get(
                        null,
                        null,
                        Q_2.u(
                            scope,
                            "\$this\$factory",
                            argument as DefinitionParams,
                            "it",
                            AmplifyDataStore::class.java,
                        ),
                    ) as AmplifyDataStore,
                )
            }

            // TimelineEventSource is looked up first into a local, because it is the dependency
            // that goes through the params-aware path. DayRefreshDeps, however, takes it as its
            // last constructor parameter.
            18 -> {
                val scope = receiver as DependencyScope
                val eventSource = scope.get(
                    null,
                    null,
                    Q_2.u(
                        scope,
                        "\$this\$factory",
                        argument as DefinitionParams,
                        "it",
                        TimelineEventSource::class.java,
                    ),
                ) as TimelineEventSource
                // TimeFormatter and then ResourceProvider are resolved after the event source. So
                // the lookup order here is event source, formatter, resources.
                val timeFormatter = scope.get(null, null, TimeFormatter::class) as TimeFormatter
                val resourceProvider = scope.get(null, null, ResourceProvider::class) as ResourceProvider
                // The constructor order is resources, formatter, event source, which is the
                // reverse of the lookup order. Inlining these lookups straight into the call would
                // move the params-aware lookup from TimelineEventSource to ResourceProvider.
                DayRefreshDeps(resourceProvider, timeFormatter, eventSource)
            }

            // Builds ObserveSeizuresUseCase from seven dependencies. Context comes first through
            // the params-aware path, followed by AmplifyDataStore, ResourceProvider,
            // TimelineEventSource, TimeFormatter, AuthRepository and DefaultCoroutineScope, each
            // by plain type lookup.
            19 -> {
                val scope = receiver as DependencyScope
                ObserveSeizuresUseCase(
                    scope.get(
                        null,
                        null,
                        Q_2.u(
                            scope,
                            "\$this\$factory",
                            argument as DefinitionParams,
                            "it",
                            Context::class.java,
                        ),
                    ) as Context,
                    scope.get(null, null, AmplifyDataStore::class) as AmplifyDataStore,
                    scope.get(null, null, ResourceProvider::class) as ResourceProvider,
                    scope.get(null, null, TimelineEventSource::class) as TimelineEventSource,
                    scope.get(null, null, TimeFormatter::class) as TimeFormatter,
                    scope.get(null, null, AuthRepository::class) as AuthRepository,
                    scope.get(
                        null,
                        null,
                        DefaultCoroutineScope::class,
                    ) as DefaultCoroutineScope,
                )
            }

            // Builds DayWidgetDeps from Context, fetched through the params-aware path, then
            // TimelineEventSource, TimeFormatter and ResourceProvider. The constructor order
            // matches the lookup order.
            20 -> {
                val scope = receiver as DependencyScope
                DayWidgetDeps(
                    scope.get(
                        null,
                        null,
                        Q_2.u(
                            scope,
                            "\$this\$factory",
                            argument as DefinitionParams,
                            "it",
                            Context::class.java,
                        ),
                    ) as Context,
                    scope.get(
                        null,
                        null,
                        TimelineEventSource::class,
                    ) as TimelineEventSource,
                    scope.get(null, null, TimeFormatter::class) as TimeFormatter,
                    scope.get(null, null, ResourceProvider::class) as ResourceProvider,
                )
            }

            // Builds DayFilterDeps from TimelineEventSource, fetched through the params-aware
            // path, and TimeFormatter. Kind 28 resolves exactly the same pair for DayUseCaseDeps.
            21 -> {
                val scope = receiver as DependencyScope
                DayFilterDeps(
                    scope.get(
                        null,
                        null,
                        Q_2.u(
                            scope,
                            "\$this\$factory",
                            argument as DefinitionParams,
                            "it",
                            TimelineEventSource::class.java,
                        ),
                    ) as TimelineEventSource,
                    scope.get(null, null, TimeFormatter::class) as TimeFormatter,
                )
            }

            // Follows the same pattern as kind 18, producing DayExportDeps instead of
            // DayRefreshDeps. TimelineEventSource is resolved first through the params-aware path,
            // even though it is the last constructor argument.
            22 -> {
                val scope = receiver as DependencyScope
                val eventSource = scope.get(
                    null,
                    null,
                    Q_2.u(
                        scope,
                        "\$this\$factory",
                        argument as DefinitionParams,
                        "it",
                        TimelineEventSource::class.java,
                    ),
                ) as TimelineEventSource
                val timeFormatter = scope.get(null, null, TimeFormatter::class) as TimeFormatter
                val resourceProvider = scope.get(null, null, ResourceProvider::class) as ResourceProvider
                // The locals are passed as resources, formatter, event source. This matches kind
                // 18's constructor order, not the order in which they were fetched.
                DayExportDeps(resourceProvider, timeFormatter, eventSource)
            }

            // Builds TimelineDayStateModel from six lookups. Two of them are distinct types:
            // analytics.AnalyticsTracker, the first and params-aware lookup, and
            // sync.AnalyticsTracker, the fourth. Swapping them would fail the casts.
            // LogAllMedicationsUseCase is the type kind 27 constructs.
            23 -> {
                val scope = receiver as DependencyScope
                TimelineDayStateModel(
                    scope.get(
                        null,
                        null,
                        Q_2.u(
                            scope,
                            "\$this\$factory",
                            argument as DefinitionParams,
                            "it",
                            AnalyticsTracker::class.java,
                        ),
                    ) as AnalyticsTracker,
                    scope.get(
                        null,
                        null,
                        LogAllMedicationsUseCase::class,
                    ) as LogAllMedicationsUseCase,
                    scope.get(
                        null,
                        null,
                        DayViewModelDeps::class,
                    ) as DayViewModelDeps,
                    scope.get(
                        null,
                        null,
                        sync.AnalyticsTracker::class,
                    ) as sync.AnalyticsTracker,
                    scope.get(
                        null,
                        null,
                        TimelinePreferences::class,
                    ) as TimelinePreferences,
                    scope.get(
                        null,
                        null,
                        CaregiverAccessChecker::class,
                    ) as CaregiverAccessChecker,
                )
            }

            // Builds TimelineMonthStateModel from ObserveMonthEventsUseCase, fetched through the
            // params-aware path, then sync.AnalyticsTracker, then analytics.AnalyticsTracker. This
            // is the opposite tracker order from kind 23.
            24 -> {
                val scope = receiver as DependencyScope
                TimelineMonthStateModel(
                    scope.get(
                        null,
                        null,
                        Q_2.u(
                            scope,
                            "\$this\$factory",
                            argument as DefinitionParams,
                            "it",
                            ObserveMonthEventsUseCase::class.java,
                        ),
                    ) as ObserveMonthEventsUseCase,
                    scope.get(
                        null,
                        null,
                        sync.AnalyticsTracker::class,
                    ) as sync.AnalyticsTracker,
                    scope.get(
                        null,
                        null,
                        AnalyticsTracker::class,
                    ) as AnalyticsTracker,
                )
            }

            // Builds TimelineEventSource from AmplifyDataStore and ResourceProvider. Kinds 18
            // through 22, kind 28 and the else branch all ask the scope for this same type.
            25 -> {
                val scope = receiver as DependencyScope
                TimelineEventSource(
                    scope.get(
                        null,
                        null,
                        Q_2.u(
                            scope,
                            "\$this\$factory",
                            argument as DefinitionParams,
                            "it",
                            AmplifyDataStore::class.java,
                        ),
                    ) as AmplifyDataStore,
                    scope.get(null, null, ResourceProvider::class) as ResourceProvider,
                )
            }

            // Builds TimelineStateHolder from a single analytics.AnalyticsTracker lookup made
            // through the params-aware path.
            26 -> {
                val scope = receiver as DependencyScope
                TimelineStateHolder(
                    scope.get(
                        null,
                        null,
                        Q_2.u(
                            scope,
                            "\$this\$factory",
                            argument as DefinitionParams,
                            "it",
                            AnalyticsTracker::class.java,
                        ),
                    ) as AnalyticsTracker,
                )
            }

            // Builds LogAllMedicationsUseCase from AmplifyDataStore, TimeFormatter and
            // UserRepository. Kind 23 asks the scope for this type.
            27 -> {
                val scope = receiver as DependencyScope
                LogAllMedicationsUseCase(
                    scope.get(
                        null,
                        null,
                        Q_2.u(
                            scope,
                            "\$this\$factory",
                            argument as DefinitionParams,
                            "it",
                            AmplifyDataStore::class.java,
                        ),
                    ) as AmplifyDataStore,
                    scope.get(null, null, TimeFormatter::class) as TimeFormatter,
                    scope.get(null, null, UserRepository::class) as UserRepository,
                )
            }

            // Builds DayUseCaseDeps from the same two lookups as kind 21, TimelineEventSource and
            // then TimeFormatter, producing a different type.
            28 -> {
                val scope = receiver as DependencyScope
                DayUseCaseDeps(
                    scope.get(
                        null,
                        null,
                        Q_2.u(
                            scope,
                            "\$this\$factory",
                            argument as DefinitionParams,
                            "it",
                            TimelineEventSource::class.java,
                        ),
                    ) as TimelineEventSource,
                    scope.get(null, null, TimeFormatter::class) as TimeFormatter,
                )
            }

            else -> {
                // Catch-all branch. Any kind other than 0–28 lands here and builds DayLoaderDeps,
                // including negative values and anything above 28, so an unexpected kind produces
                // this object rather than an error.
                val scope = receiver as DependencyScope
                // Unlike kinds 18 and 22, this branch makes ResourceProvider the params-aware
                // first lookup. TimelineEventSource is fetched afterwards by plain type.
                val resourceProvider = scope.get(
                    null,
                    null,
                    Q_2.u(
                        scope,
                        "\$this\$factory",
                        argument as DefinitionParams,
                        "it",
                        ResourceProvider::class.java,
                    ),
                ) as ResourceProvider
                // The event source is resolved second here, between the resources and the
                // formatter.
                val eventSource = scope.get(
                    null,
                    null,
                    TimelineEventSource::class,
                ) as TimelineEventSource
                val timeFormatter = scope.get(null, null, TimeFormatter::class) as TimeFormatter
                // The arguments go in the order resources, formatter, event source, matching kinds
                // 18 and 22. Only the lookup order differs.
                DayLoaderDeps(resourceProvider, timeFormatter, eventSource)
            }
        }
    }
}
