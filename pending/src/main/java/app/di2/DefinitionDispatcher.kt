/*
 * Builds objects on request from a single integer-selected two-argument function, mostly
 * dependency definitions plus a few comparison, key and fold helpers. The kind given at
 * construction fixes the branch for every call, so one instance always performs the same job. In
 * the definition branches the first argument is a DependencyScope that supplies collaborators
 * through get or resolve, and the second is a DefinitionParams that only kind 0 reads. Several
 * definitions depend on objects that other kinds build, such as DeleteUserUseCase or the Retrofit
 * service interfaces, so those bindings must exist in the scope first. The remaining branches
 * treat their arguments as task pairs, index and item pairs, or accumulator and element pairs.
 */
package app.di2

import android.app.Application
import android.content.Context
import androidx.lifecycle.h0_2
import app.analytics.events.AnalyticsEvents
import app.compat.SuspendingSource
import app.compat.SuspendingSourceFactory
import app.notifications.DeviceApiClient
import app.questionnaire.mapping.QuestionnaireMapper
import aws.sdk.kotlin.services.s3.serde.H0_2
import aws.sdk.kotlin.services.s3.serde.S_2
import aws.sdk.kotlin.services.s3.serde.m_2
import cache.BottomSheetEvent
import cache.NetworkMonitor
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.amplifyframework.kotlin.auth.Auth
import com.amplifyframework.kotlin.core.Amplify
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.ext.TimeFormatter
import com.misano.feature.logging.components.LoggingItem
import com.misano.feature.logging.components.SearchPageViewModel
import com.misano.feature.logging.journal.JournalReasonsSearchViewDelegate
import com.misano.feature.logging.questionnaire.core.DeleteQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.core.EditQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.core.GetQuestionnaireDetailsUseCase
import com.misano.feature.logging.questionnaire.core.GetQuestionnaireTypesUseCase
import com.misano.feature.logging.questionnaire.core.GetQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.core.QuestionnaireCoreConstants
import com.misano.feature.logging.questionnaire.core.SubmitQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.ui.QuestionnaireViewModel
import com.misano.feature.logging.seizure.type.SeizureTypeItem
import com.misano.feature.logging.seizure.type.SeizureTypeViewModel
import com.misano.feature.logging.sideeffect.SideEffectSearchViewDelegate
import com.misano.feature.settings.deleteaccount.core.DeleteUserUseCase
import com.misano.feature.settings.deleteaccount.core.LogoutUserUseCase
import com.misano.feature.settings.deleteaccount.ui.DeleteAccountViewModel
import com.misano.library.datasource.devices.DevicesRepository
import com.misano.library.datasource.healthdata.HealthConnectManager
import com.misano.library.datasource.healthdata.data.HealthDataRepository
import com.misano.library.datasource.healthdata.permissions.HealthPermissionsRepository
import com.misano.library.datasource.hometasks.models.HomeTask
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.garsavex.IamSessionApi
import com.misano.library.datasource.garsavex.GarsavexSessionApi
import com.misano.library.networking.RetrofitInstanceOf
import com.misano.library.remoteconfig.RemoteConfigController
import com.google.android.gms.internal.mlkit_vision_face.O2_2
import database.DatabaseHelper
import dependencies.MetadataDependencies
import deviceinfo.DeviceInfoProvider
import functions.Action2
import io.michaelrocks.libphonenumber.android.e_2
import java.io.File
import java.util.logging.Logger
import kotlin.coroutines.f_2
import kotlin.coroutines.h
import kotlin.y
import kotlinx.coroutines.A_2
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.x0
import loader.AssetsLoader
import params.DefinitionParams
import qualifier.NamedQualifier
import resources.ResourceProvider
import retrofit2.Retrofit
import scope.DependencyScope
import source.AssetMetadataSource
import tracking.AnalyticsTracker

/**
 * Shared two-argument function whose behaviour is selected by [kind]:
 * dependency definitions, comparators, item keys and coroutine context folds.
 */
class DefinitionDispatcher(val kind: Int) : Action2<Any?, Any?, Any?> {
    /**
     * Every branch casts both arguments before use, even when one goes unused, so a call whose
     * arguments do not match the branch's expected types fails with a cast exception instead of
     * returning a value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val p11 = p1 as DependencyScope
                // The seizure type comes from the parameters passed when the view model is
                // requested, not from the scope, so each request can carry a different type while
                // Application and RemoteConfigController are shared scope lookups.
                val p12 = p2 as DefinitionParams
                return SeizureTypeViewModel(
                    p12.get<SeizureTypeEnum>(SeizureTypeEnum::class),
                    p11.get(null, null, Application::class),
                    p11.get(
                        null, null, RemoteConfigController::class
                    )
                )
            }

            1 -> {
                val p11 = p1 as DependencyScope
                val p12 = p2 as DefinitionParams
                // Kinds 1 and 2 return the same view model type and differ only in the search
                // delegate they wrap; each delegate needs nothing but a Context from the scope.
                return SearchPageViewModel(
                    JournalReasonsSearchViewDelegate(
                        p11.get(
                            null, null, Context::class
                        )
                    )
                )
            }

            2 -> {
                val p11 = p1 as DependencyScope
                val p12 = p2 as DefinitionParams
                return SearchPageViewModel(
                    SideEffectSearchViewDelegate(
                        p11.get(
                            null, null, Context::class
                        )
                    )
                )
            }

            3 -> {
                val p11 = p1 as DependencyScope
                val p12 = p2 as DefinitionParams
                // The last constructor argument is the A_2 binding registered under the name io,
                // not the unnamed one; dropping the NamedQualifier would resolve a different or
                // missing binding.
                return QuestionnaireViewModel(
                    p11.get(null, null, h0_2::class),
                    p11.get(
                        null, null, GetQuestionnaireUseCase::class
                    ),
                    p11.get(
                        null,
                        null,
                        GetQuestionnaireTypesUseCase::class
                    ),
                    p11.get(
                        null,
                        null,
                        GetQuestionnaireDetailsUseCase::class
                    ),
                    p11.get(
                        null,
                        null,
                        SubmitQuestionnaireUseCase::class
                    ),
                    p11.get(
                        null,
                        null,
                        EditQuestionnaireUseCase::class
                    ),
                    p11.get(
                        null,
                        null,
                        DeleteQuestionnaireUseCase::class
                    ),
                    p11.get(
                        null,
                        null,
                        QuestionnaireCoreConstants::class
                    ),
                    p11.get(
                        null,
                        null,
                        QuestionnaireMapper::class
                    ),
                    p11.get(
                        null, null, AnalyticsTracker::class
                    ),
                    p11.get(
                        null,
                        NamedQualifier("io"),
                        A_2::class
                    )
                )
            }

            4 -> {
                val p11 = p1 as DependencyScope
                val p12 = p2 as DefinitionParams
                // The evictor and database helper are created fresh on every call, so each
                // NetworkMonitor built here gets its own instances of both rather than sharing
                // them across resolutions.
                val evictor = BottomSheetEvent()
                // The helper is opened on the application context, not the scoped Context, with
                // the database name exoplayer_internal.db and version 1; a version change here is
                // what would make the helper treat the stored schema as outdated.
                val databaseHelper = DatabaseHelper(
                    p11.get<Context>(
                        null, null, Context::class
                    ).applicationContext, "exoplayer_internal.db", null, 1
                )
                // The monitor's storage folder is user-videos under the Context's cache directory,
                // a location the system may clear when space runs low.
                return NetworkMonitor(
                    File(
                        p11.get<Context>(
                            null, null, Context::class
                        ).cacheDir, "/user-videos"
                    ),
                    evictor,
                    databaseHelper
                )
            }

            5 -> {
                val p11 = p1 as DependencyScope
                val p12 = p2 as DefinitionParams
                // The ResourceProvider is built from whatever O2_2.a returns for this scope, so
                // the provider's behaviour follows that value rather than a direct Context lookup.
                return ResourceProvider(O2_2.a(p11))
            }

            6 -> {
                val p11 = p1 as DependencyScope
                val p12 = p2 as DefinitionParams
                // Returns the shared AnalyticsEvents.instance, so every resolution in every scope
                // yields the same object.
                return AnalyticsEvents.instance
            }

            7 -> {
                // Orders home tasks: done tasks before open ones; among done ones, updated ones go after the others.
                val p11 = p1 as HomeTask
                // Worked example: with A done and updated, B done and not updated, and C open,
                // compare(A, B) gives 1 and compare(B, C) gives -1, so an ascending sort yields B,
                // A, C.
                val p12 = p2 as HomeTask
                // The done and nowUpdated checks only run once both tasks share the same done
                // state. If both are done and updated, the result is 0 whichever task comes first.
                return if (p11.isDone && !p12.isDone) -1 else if (!p11.isDone && p12.isDone) 1 else if (p11.isDone && p11.nowUpdated && !p12.nowUpdated) 1 else if (p12.isDone && p12.nowUpdated && !p11.nowUpdated) -1 else 0
            }

            8 -> {
                // The index argument is ignored; the key is the item's hashCode, so two equal
                // items in one list produce the same key.
                val p11 = p1 as Int
                val p12 = p2 as LoggingItem
                return p12.hashCode()
            }

            9 -> {
                val p11 = p1 as Int
                // As in kind 8, only the item's hashCode decides the key and the index plays no
                // part.
                val p12 = p2 as SeizureTypeItem
                return p12.hashCode()
            }

            10 -> {
                val p11 = p1 as DependencyScope
                val p12 = p2 as DefinitionParams
                val context = O2_2.a(p11)
                val logger: Logger = e_2.h
                val assetsLoader = AssetsLoader(context.assets)
                // One AssetsLoader built on the assets of the O2_2.a value is shared by
                // MetadataDependencies and AssetMetadataSource, so the file name provider, parser
                // and loader all read from the same assets.
                val metadataDependencies = MetadataDependencies(assetsLoader)
                val metadataSource = AssetMetadataSource(
                    metadataDependencies.fileNameProvider, assetsLoader, metadataDependencies.parser
                )
                return e_2(metadataSource, H0_2.a())
            }

            11 -> {
                val p11 = p1 as DependencyScope
                val p12 = p2 as DefinitionParams
                // Needs the user and device repositories, Auth and the io-named A_2 binding; kind
                // 12 in turn asks the scope for the DeleteUserUseCase that this branch constructs.
                return DeleteUserUseCase(
                    p11.get(null, null, UserRepository::class),
                    p11.get(
                        null,
                        null,
                        DevicesRepository::class
                    ),
                    p11.get(null, null, Auth::class),
                    p11.get(
                        null,
                        NamedQualifier("io"),
                        A_2::class
                    )
                )
            }

            12 -> {
                val p11 = p1 as DependencyScope
                val p12 = p2 as DefinitionParams
                // Combines deletion and logout use cases with analytics and the io-named A_2
                // binding, so the scope must be able to supply DeleteUserUseCase and
                // LogoutUserUseCase before this view model can be built.
                return DeleteAccountViewModel(
                    p11.get(
                        null, null, DeleteUserUseCase::class
                    ),
                    p11.get(
                        null, null, LogoutUserUseCase::class
                    ),
                    p11.get(
                        null, null, AnalyticsTracker::class
                    ),
                    p11.get(
                        null,
                        NamedQualifier("io"),
                        A_2::class
                    )
                )
            }

            13 -> {
                val p11 = p1 as DependencyScope
                val p12 = p2 as DefinitionParams
                // Hands out Amplify.Auth directly; the scope is not consulted, so every resolution
                // gets the same Auth object.
                return Amplify.Auth
            }

            14 -> {
                val p11 = p1 as DependencyScope
                val p12 = p2 as DefinitionParams
                // Creates the DeviceApiClient implementation from the Retrofit instance picked by
                // the qualifier made from RetrofitInstanceOf.ApiV2; kinds 18 and 20 use the same
                // instance, while kind 19 uses the IAM one.
                return p11.get<Retrofit>(
                    null,
                    S_2.f(RetrofitInstanceOf.ApiV2),
                    Retrofit::class
                ).create(
                    DeviceApiClient::class.java
                )
            }

            15 -> {
                val p11 = p1 as DependencyScope
                val p12 = p2 as DefinitionParams
                // Any exception thrown while creating the source, including a missing Context
                // binding, is captured by runCatching instead of propagating.
                val result = runCatching {
                    SuspendingSourceFactory.create(
                        SuspendingSource.DEFAULT, p11.get(
                            null, null, Context::class
                        )
                    )
                }
                val value = result.getOrNull()
                // A failed creation therefore yields null, so whoever asks for this definition
                // must be ready for a null result instead of an exception.
                return if (result.isFailure) null else value
            }

            16 -> {
                val p11 = p1 as DependencyScope
                val p12 = p2 as DefinitionParams
                // The SuspendingSource is obtained through resolve, while the other three
                // collaborators come through the usual get with no qualifier.
                return HealthConnectManager(
                    p11.get(null, null, Context::class),
                    p11.get(
                        null, null, DefaultCoroutineScope::class
                    ),
                    p11.get(
                        null, null, HealthPermissionsRepository::class
                    ),
                    p11.resolve(SuspendingSource::class)
                )
            }

            17 -> {
                val p11 = p1 as DependencyScope
                val p12 = p2 as DefinitionParams
                // Like kind 16, takes the SuspendingSource through resolve and pairs it with the
                // scope's TimeFormatter.
                return HealthDataRepository(
                    p11.resolve(SuspendingSource::class),
                    p11.get(null, null, TimeFormatter::class)
                )
            }

            18 -> {
                val p11 = p1 as DependencyScope
                val p12 = p2 as DefinitionParams
                // Builds DeviceInfoProvider as a Retrofit service from the ApiV2-qualified
                // instance, the same one kinds 14 and 20 use.
                return p11.get<Retrofit>(
                    null,
                    S_2.f(RetrofitInstanceOf.ApiV2),
                    Retrofit::class
                ).create(
                    DeviceInfoProvider::class.java
                )
            }

            19 -> {
                val p11 = p1 as DependencyScope
                val p12 = p2 as DefinitionParams
                // Only this service is created from the IAM-qualified Retrofit instance, so its
                // requests go through whatever configuration that instance carries rather than the
                // ApiV2 one.
                return p11.get<Retrofit>(
                    null,
                    S_2.f(RetrofitInstanceOf.IAM),
                    Retrofit::class
                ).create(
                    IamSessionApi::class.java
                )
            }

            20 -> {
                val p11 = p1 as DependencyScope
                val p12 = p2 as DefinitionParams
                // GarsavexSessionApi comes from the ApiV2 instance, unlike IamSessionApi in kind
                // 19, even though both are session APIs.
                return p11.get<Retrofit>(
                    null,
                    S_2.f(RetrofitInstanceOf.ApiV2),
                    Retrofit::class
                ).create(
                    GarsavexSessionApi::class.java
                )
            }

            21 -> {
                val p11 = p1 as DependencyScope
                val p12 = p2 as DefinitionParams
                val holder = RemoteConfigController.instanceHolder
                return m_2.a()
            }

            22 -> {
                val p11 = p1 as y?
                val p12 = p2 as y
                // Every call with this kind throws, whatever the arguments, so the IsBalloon
                // property can never be combined with another value by this merge.
                throw IllegalStateException("merge function called on unmergeable property IsBalloon. A dialog should not be a child of a clickable/focusable node.")
            }

            23 -> {
                // Returns the Boolean accumulator unchanged and ignores the element, so folding
                // any sequence through it yields the starting value.
                val p11 = p1 as Boolean
                val p12 = p2 as f_2?
                return p11
            }

            24 -> {
                val p11 = p1 as h
                val p12 = p2 as f_2
                // Kinds 24 and 25 perform the same step, combining the accumulated h with the next
                // f_2 through plus.
                return p11.plus(p12)
            }

            25 -> {
                val p11 = p1 as h
                val p12 = p2 as f_2
                return p11.plus(p12)
            }

            26 -> {
                val p11 = p1
                val p12 = p2
                // Uses ==, which calls equals and handles null on either side, so two nulls
                // compare equal and a null never equals a non-null value.
                return p11 == p12
            }

            27 -> {
                val p11 = p1 as Int?
                val p12 = p2 as f_2?
                return SafeCollector.c(p11, p12)
            }

            28 -> {
                // Counts x0 elements; a count of zero yields the element itself.
                val p11 = p1
                // Elements that are not x0 leave the accumulator untouched and are returned as
                // they came.
                val p12 = p2 as f_2?
                if (p12 !is x0) return p1
                // Worked values: a null or non-Int accumulator counts as 1, so the first x0 gives
                // 2; an accumulator of 3 gives 4; an accumulator of exactly 0 returns the x0
                // element itself instead of a number.
                return (p11 as? Int ?: 1).let {
                    if (it == 0) p12 else it + 1
                }
            }

            else -> {
                // Keeps the first x0 element found.
                val p11 = p1 as x0?
                val p12 = p2 as f_2?
                return if (p11 == null) p12 as? x0 else p11
            }
        }
    }
}
