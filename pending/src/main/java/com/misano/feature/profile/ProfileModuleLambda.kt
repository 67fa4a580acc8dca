/*
 * Packs twenty-three two-argument bodies into one Function2 class and picks the body by the
 * integer classId fixed at construction. Ids 0 to 3 take a Compose Composer and a changed-flags
 * number, and either skip their group or call I_2.a with the result of I_2.c and a fixed number.
 * Ids 4 to 16 take a DependencyScope and DefinitionParams, and each returns a use case or
 * dependencies holder built from instances fetched out of that scope. Ids 17 to 21, and every
 * other id, return view models built the same way from the types the lower ids construct. The only
 * state an instance holds is classId.
 */
package com.misano.feature.profile

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composer
import androidx.navigation.Q_2
import com.amplifyframework.kotlin.auth.Auth
import com.misano.core.coroutines.ScopeMarker
import com.misano.feature.profile.connections.ConnectionsViewModel
import com.misano.feature.profile.connections.core.ConnectionsDependencies
import com.misano.feature.profile.connections.core.RetrieveActiveUserUseCase
import com.misano.feature.profile.connections.core.RetrieveAvailableUsersUseCase
import com.misano.feature.profile.interests.InterestsViewModel
import com.misano.feature.profile.interests.core.AddInterestUseCase
import com.misano.feature.profile.interests.core.InterestsCoreDependencies
import com.misano.feature.profile.interests.core.RemoveInterestUseCase
import com.misano.feature.profile.logging.LoggingViewModel
import com.misano.feature.profile.logging.core.ActivateUserLoggingUseCase
import com.misano.feature.profile.logging.core.LoggingCoreDependencies
import com.misano.feature.profile.personal.PersonalViewModel
import com.misano.feature.profile.personal.core.PhoneNumberParser
import com.misano.feature.profile.personal.core.UpdateEmailUseCase
import com.misano.feature.profile.personal.core.UpdatePasswordUseCase
import com.misano.feature.profile.personal.core.UpdateUserPhoneNumberUseCase
import com.misano.feature.profile.profile.ProfileViewModel
import com.misano.feature.profile.profile.core.HasUserSetupMedicationUseCase
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.learning.ContentCategoriesRepository
import com.misano.library.datasource.learning.ContentFavouritesRepository
import com.misano.library.datasource.medication.MedicationRepository
import com.misano.library.datasource.user.UserRepository
import com.misano.library.remoteconfig.RemoteConfigController
import com.google.android.gms.internal.mlkit_vision_common.I_2
import kotlin.jvm.functions.Function2
import injection.DependencyScope
import injectionparams.DefinitionParams
import io.michaelrocks.libphonenumber.android.e_2
import profiledata.ProfileDataStore
import profileremote.ProfileRemoteSource
import resources.ResourceProvider

// One class for several two-argument lambdas; classId selects which body runs.
class ProfileModuleLambda(@JvmField val classId: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Both arguments arrive untyped and each branch casts them to the types it expects, so calling
     * an instance with arguments meant for another classId fails at the first cast instead of
     * returning a value.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // Exactly one branch runs, and its last expression is the result: Unit for ids 0 to 3 and
        // a newly constructed object for all the others.
        return when (classId) {
            0 -> {
                val composer = obj as Composer
                // Under the Compose changed-flags convention, the low two bits equal 2 when no
                // input changed, and only then, while the composer is skipping, is the group
                // skipped; for example 6 and 3 = 2 may skip, while 1 and 3 = 1 always runs the
                // else branch.
                if (((obj2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    I_2.a(I_2.c(composer, 2132019233), composer, 0)
                }
                Unit
            }
            // Id 1 repeats the body of id 0 exactly, including the number passed to I_2.c, so the
            // two produce the same output.
            1 -> {
                val composer = obj as Composer
                if (((obj2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    I_2.a(I_2.c(composer, 2132019233), composer, 0)
                }
                Unit
            }
            2 -> {
                val composer = obj as Composer
                if (((obj2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the number passed to I_2.c separates id 2 from id 3 and from ids 0 and
                    // 1.
                    I_2.a(I_2.c(composer, 2132018691), composer, 0)
                }
                Unit
            }
            3 -> {
                val composer = obj as Composer
                if (((obj2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    I_2.a(I_2.c(composer, 2132018690), composer, 0)
                }
                Unit
            }
            4 -> {
                // From here on obj must be a DependencyScope and obj2 a DefinitionParams. The
                // first dependency of each branch is fetched through Q_2.u, which receives the
                // scope, the params and the label strings. Any further dependencies are requested
                // directly by KClass.
                val dependencyScope = obj as DependencyScope
                val caregiversRepository = dependencyScope.get(null, null,
                    Q_2.u(dependencyScope, "\$this\$factory", obj2 as DefinitionParams, "it",
                        CaregiversRepository::class.java)) as CaregiversRepository
                // Builds the RetrieveAvailableUsersUseCase that id 18 requests when building
                // ConnectionsViewModel.
                RetrieveAvailableUsersUseCase(caregiversRepository)
            }
            5 -> {
                val dependencyScope = obj as DependencyScope
                val userRepository = dependencyScope.get(null, null,
                    Q_2.u(dependencyScope, "\$this\$factory", obj2 as DefinitionParams, "it",
                        UserRepository::class.java)) as UserRepository
                // Id 21 requests this use case for PersonalViewModel.
                UpdateEmailUseCase(userRepository)
            }
            6 -> {
                val dependencyScope = obj as DependencyScope
                val auth = dependencyScope.get(null, null,
                    Q_2.u(dependencyScope, "\$this\$factory", obj2 as DefinitionParams, "it",
                        Auth::class.java)) as Auth
                // The password use case is built from Auth alone, not from UserRepository; id 21
                // requests it as well.
                UpdatePasswordUseCase(auth)
            }
            7 -> {
                val dependencyScope = obj as DependencyScope
                val userRepository = dependencyScope.get(null, null,
                    Q_2.u(dependencyScope, "\$this\$factory", obj2 as DefinitionParams, "it",
                        UserRepository::class.java)) as UserRepository
                // Here e_2 is the second dependency, so it is requested directly by KClass,
                // whereas id 14 fetches it first, through Q_2.u.
                val phoneNumbers = dependencyScope.get(null, null, e_2::class) as e_2
                UpdateUserPhoneNumberUseCase(userRepository, phoneNumbers)
            }
            8 -> {
                val dependencyScope = obj as DependencyScope
                val userRepository = dependencyScope.get(null, null,
                    Q_2.u(dependencyScope, "\$this\$factory", obj2 as DefinitionParams, "it",
                        UserRepository::class.java)) as UserRepository
                val caregiversRepository = dependencyScope.get(null, null, CaregiversRepository::class) as CaregiversRepository
                val analyticsTracker = dependencyScope.get(null, null, AnalyticsTracker::class) as AnalyticsTracker
                // The constructor takes analytics, caregivers and then the user repository, the
                // reverse of fetch order; id 20 requests this use case.
                ActivateUserLoggingUseCase(analyticsTracker, caregiversRepository, userRepository)
            }
            9 -> {
                val dependencyScope = obj as DependencyScope
                val contentFavouritesRepository = dependencyScope.get(null, null,
                    Q_2.u(dependencyScope, "\$this\$factory", obj2 as DefinitionParams, "it",
                        ContentFavouritesRepository::class.java)) as ContentFavouritesRepository
                // AddInterestUseCase and RemoveInterestUseCase (id 15) are built from the same
                // repository type, and id 19 requests both.
                AddInterestUseCase(contentFavouritesRepository)
            }
            10 -> {
                val dependencyScope = obj as DependencyScope
                val userRepository = dependencyScope.get(null, null,
                    Q_2.u(dependencyScope, "\$this\$factory", obj2 as DefinitionParams, "it",
                        UserRepository::class.java)) as UserRepository
                // Consumed by id 18 as the fifth ConnectionsViewModel argument.
                ConnectionsDependencies(userRepository)
            }
            11 -> {
                val dependencyScope = obj as DependencyScope
                val contentCategoriesRepository = dependencyScope.get(null, null,
                    Q_2.u(dependencyScope, "\$this\$factory", obj2 as DefinitionParams, "it",
                        ContentCategoriesRepository::class.java)) as ContentCategoriesRepository
                val contentFavouritesRepository = dependencyScope.get(null, null, ContentFavouritesRepository::class) as ContentFavouritesRepository
                // Two repositories are fetched here, and id 19 takes the result as its first
                // dependency.
                InterestsCoreDependencies(contentCategoriesRepository, contentFavouritesRepository)
            }
            12 -> {
                val dependencyScope = obj as DependencyScope
                val userRepository = dependencyScope.get(null, null,
                    Q_2.u(dependencyScope, "\$this\$factory", obj2 as DefinitionParams, "it",
                        UserRepository::class.java)) as UserRepository
                // Consumed by id 20 as the first LoggingViewModel argument.
                LoggingCoreDependencies(userRepository)
            }
            13 -> {
                val dependencyScope = obj as DependencyScope
                val userRepository = dependencyScope.get(null, null,
                    Q_2.u(dependencyScope, "\$this\$factory", obj2 as DefinitionParams, "it",
                        UserRepository::class.java)) as UserRepository
                val medicationRepository = dependencyScope.get(null, null, MedicationRepository::class) as MedicationRepository
                // Consumed by the fallback branch that builds ProfileViewModel.
                HasUserSetupMedicationUseCase(userRepository, medicationRepository)
            }
            14 -> {
                val dependencyScope = obj as DependencyScope
                val phoneNumbers = dependencyScope.get(null, null,
                    Q_2.u(dependencyScope, "\$this\$factory", obj2 as DefinitionParams, "it",
                        e_2::class.java)) as e_2
                // Consumed by id 21 as the second PersonalViewModel argument.
                PhoneNumberParser(phoneNumbers)
            }
            15 -> {
                val dependencyScope = obj as DependencyScope
                val contentFavouritesRepository = dependencyScope.get(null, null,
                    Q_2.u(dependencyScope, "\$this\$factory", obj2 as DefinitionParams, "it",
                        ContentFavouritesRepository::class.java)) as ContentFavouritesRepository
                RemoveInterestUseCase(contentFavouritesRepository)
            }
            16 -> {
                val dependencyScope = obj as DependencyScope
                val caregiversRepository = dependencyScope.get(null, null,
                    Q_2.u(dependencyScope, "\$this\$factory", obj2 as DefinitionParams, "it",
                        CaregiversRepository::class.java)) as CaregiversRepository
                // Id 18 requests this use case, paired with the one built by id 4.
                RetrieveActiveUserUseCase(caregiversRepository)
            }
            17 -> {
                val dependencyScope = obj as DependencyScope
                // View-model branches pass the label "$this$viewModel" to Q_2.u instead of
                // "$this$factory"; the fetch is otherwise shaped the same.
                val userRepository = dependencyScope.get(null, null,
                    Q_2.u(dependencyScope, "\$this\$viewModel", obj2 as DefinitionParams, "it",
                        UserRepository::class.java)) as UserRepository
                val caregiversRepository = dependencyScope.get(null, null, CaregiversRepository::class) as CaregiversRepository
                // Fetch order (user, then caregivers) is the reverse of constructor order.
                ProfileHostViewModel(caregiversRepository, userRepository)
            }
            18 -> {
                val dependencyScope = obj as DependencyScope
                val userRepository = dependencyScope.get(null, null,
                    Q_2.u(dependencyScope, "\$this\$viewModel", obj2 as DefinitionParams, "it",
                        UserRepository::class.java)) as UserRepository
                val caregiversRepository = dependencyScope.get(null, null, CaregiversRepository::class) as CaregiversRepository
                // The next three requests need the instances of the types built by ids 16, 4 and
                // 10 to be obtainable from this scope, since each result is cast straight to that
                // type.
                val retrieveActiveUserUseCase = dependencyScope.get(null, null, RetrieveActiveUserUseCase::class) as RetrieveActiveUserUseCase
                val retrieveAvailableUsersUseCase = dependencyScope.get(null, null, RetrieveAvailableUsersUseCase::class) as RetrieveAvailableUsersUseCase
                val connectionsDependencies = dependencyScope.get(null, null, ConnectionsDependencies::class) as ConnectionsDependencies
                val analyticsTracker = dependencyScope.get(null, null, AnalyticsTracker::class) as AnalyticsTracker
                ConnectionsViewModel(userRepository, caregiversRepository, retrieveActiveUserUseCase,
                    retrieveAvailableUsersUseCase, connectionsDependencies, analyticsTracker)
            }
            19 -> {
                val dependencyScope = obj as DependencyScope
                val interestsCoreDependencies = dependencyScope.get(null, null,
                    Q_2.u(dependencyScope, "\$this\$viewModel", obj2 as DefinitionParams, "it",
                        InterestsCoreDependencies::class.java)) as InterestsCoreDependencies
                val addInterestUseCase = dependencyScope.get(null, null, AddInterestUseCase::class) as AddInterestUseCase
                val removeInterestUseCase = dependencyScope.get(null, null, RemoveInterestUseCase::class) as RemoveInterestUseCase
                // Combines the holder from id 11 with the use cases from ids 9 and 15.
                InterestsViewModel(interestsCoreDependencies, addInterestUseCase, removeInterestUseCase)
            }
            20 -> {
                val dependencyScope = obj as DependencyScope
                val loggingCoreDependencies = dependencyScope.get(null, null,
                    Q_2.u(dependencyScope, "\$this\$viewModel", obj2 as DefinitionParams, "it",
                        LoggingCoreDependencies::class.java)) as LoggingCoreDependencies
                val activateUserLoggingUseCase = dependencyScope.get(null, null, ActivateUserLoggingUseCase::class) as ActivateUserLoggingUseCase
                // Combines the holder from id 12 with the use case from id 8.
                LoggingViewModel(loggingCoreDependencies, activateUserLoggingUseCase)
            }
            21 -> {
                val dependencyScope = obj as DependencyScope
                val userRepository = dependencyScope.get(null, null,
                    Q_2.u(dependencyScope, "\$this\$viewModel", obj2 as DefinitionParams, "it",
                        UserRepository::class.java)) as UserRepository
                val phoneNumberParser = dependencyScope.get(null, null, PhoneNumberParser::class) as PhoneNumberParser
                val updateUserPhoneNumberUseCase = dependencyScope.get(null, null, UpdateUserPhoneNumberUseCase::class) as UpdateUserPhoneNumberUseCase
                val updateEmailUseCase = dependencyScope.get(null, null, UpdateEmailUseCase::class) as UpdateEmailUseCase
                val updatePasswordUseCase = dependencyScope.get(null, null, UpdatePasswordUseCase::class) as UpdatePasswordUseCase
                val resourceProvider = dependencyScope.get(null, null, ResourceProvider::class) as ResourceProvider
                val scopeMarker = dependencyScope.get(null, null, ScopeMarker::class) as ScopeMarker
                // Seven arguments, four of which are built by ids 14, 7, 5 and 6 in that order.
                PersonalViewModel(userRepository, phoneNumberParser, updateUserPhoneNumberUseCase,
                    updateEmailUseCase, updatePasswordUseCase, resourceProvider, scopeMarker)
            }
            else -> {
                // Any classId not matched above, such as 22 or a negative value, lands here and
                // builds a ProfileViewModel from eight fetched dependencies, one of them from id
                // 13.
                val dependencyScope = obj as DependencyScope
                val userRepository = dependencyScope.get(null, null,
                    Q_2.u(dependencyScope, "\$this\$viewModel", obj2 as DefinitionParams, "it",
                        UserRepository::class.java)) as UserRepository
                val profileDataStore = dependencyScope.get(null, null, ProfileDataStore::class) as ProfileDataStore
                val hasUserSetupMedicationUseCase = dependencyScope.get(null, null, HasUserSetupMedicationUseCase::class) as HasUserSetupMedicationUseCase
                val contentFavouritesRepository = dependencyScope.get(null, null, ContentFavouritesRepository::class) as ContentFavouritesRepository
                val profileRemoteSource = dependencyScope.get(null, null, ProfileRemoteSource::class) as ProfileRemoteSource
                val analyticsTracker = dependencyScope.get(null, null, AnalyticsTracker::class) as AnalyticsTracker
                val remoteConfigController = dependencyScope.get(null, null, RemoteConfigController::class) as RemoteConfigController
                val resourceProvider = dependencyScope.get(null, null, ResourceProvider::class) as ResourceProvider
                ProfileViewModel(userRepository, profileDataStore, hasUserSetupMedicationUseCase,
                    contentFavouritesRepository, profileRemoteSource, analyticsTracker,
                    remoteConfigController, resourceProvider)
            }
        }
    }

    companion object {
        /**
         * Only ids 0 to 3 get shared instances here, and since classId is their only field, each
         * can be reused across calls.
         */
        @JvmField
        val TEXT_CONTENT = ProfileModuleLambda(0)

        /**
         * Behaves exactly like TEXT_CONTENT, because ids 0 and 1 run the same body with the same
         * number.
         */
        @JvmField
        val DUPLICATE_TEXT_CONTENT = ProfileModuleLambda(1)

        @JvmField
        val SECONDARY_TEXT_CONTENT = ProfileModuleLambda(2)

        @JvmField
        val TERTIARY_TEXT_CONTENT = ProfileModuleLambda(3)
    }
}
