/*
 * Bundles many small functions behind one Action1, and the lambdaId given at construction picks
 * the branch that invoke runs against its single argument. Several branches fill a Koin ModuleDsl
 * with definitions in the root scope. Kind.Factory entries go through module.register, and
 * Kind.Singleton entries go through Q_2.e, whose result joins eagerInstances when the module is
 * createdAtStart. The other branches cast the argument and return a derived value, such as a
 * snapshot's items, a medication's scheduledAt, mapped schedule times, a past-time check or a
 * formatted string. The id is the only state and cannot change after construction.
 */
package com.misano.library.datasource.medication

import androidx.compose.animation.core.f0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.Q_2

import aws.sdk.kotlin.services.s3.serde.S_2

import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.amplify.ModelMappers
import com.misano.epsy.core.ui.designsystem.FadeAnimations
import com.misano.library.datasource.learning.LearningFactories
import com.misano.library.networking.RetrofitInstanceOf

import definition.BeanDefinition
import dsl.ModuleDsl
import events.UiEvent
import factories.DefinitionLambdas
import formatting.ParameterFormatter
import function.Action1
import instance.FactoryInstanceFactory
import interceptor.AuthInterceptor
import interceptor.HeaderInterceptor
import kotlinx.coroutines.internal.u_2
import interceptor.ApiInterceptorChain
import profile.ProfileRemoteSource
import questionnairecache.QuestionnaireCache
import koin.registry.ScopeRegistry
import scheduling.ScheduleCalculator
import retrofit2.Retrofit

import java.time.ZonedDateTime

import okhttp3.OkHttpClient

import org.koin.core.definition.Kind

import com.misano.library.datasource.questionnaire.QuestionnaireRepository
import com.misano.library.datasource.questionnaire.remote.QuestionnaireRemoteDataSource
import com.misano.library.datasource.settings.DataExportRemoteSource
import com.misano.library.datasource.settings.SettingsPreferences
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.datasource.garsavex.IamSessionApi
import com.misano.library.datasource.garsavex.GarsavexRepository
import com.misano.library.datasource.garsavex.GarsavexSessionApi
import com.misano.library.datasource.garsavex.remote.GarsavexRemoteDataSource
import com.misano.library.pushnotifications.NotificationIntents
import com.misano.library.pushnotifications.NotificationPrimer
import com.misano.library.pushnotifications.NotificationScheduler
import com.misano.library.pushnotifications.PushEventBus
import garnozo.DeviceInfoProvider
import garnozo.MedicationInsightCalculator
import com.skydoves.balloon.compose.i_2

/** Shared lambda bodies; [lambdaId] selects the one that [invoke] runs. */
class MedicationLambdaDispatcher(@JvmField val lambdaId: Int) : Action1 {

    /**
     * The owner is neither stored nor used; this constructor always sets the id to 15, the
     * past-time check.
     */
    constructor(owner: ScheduleCalculator) : this(15)

    /**
     * Each branch casts p0 to the type it expects, so an argument of the wrong type throws
     * ClassCastException, and a null p0 throws in any branch whose cast target is non-null.
     * Registration and cast-only branches return Unit.
     */
    override fun invoke(p0: Any?): Any? {
        // Any id outside 0 to 23, negative ones included, falls through to the else branch.
        return when (lambdaId) {
            0 -> {
                // The star projection means the items come back untyped, so callers must cast them
                // themselves.
                val snapshot = p0 as DataStoreQuerySnapshot<*>
                snapshot.items
            }
            1 -> {
                val module = p0 as ModuleDsl
                val root = ScopeRegistry.rootScopeQualifier
                // Factory definitions are registered directly and, as Koin factories, yield a new
                // instance on each lookup; the two singletons below go through Q_2.e instead.
                module.register(FactoryInstanceFactory(BeanDefinition(root, QuestionnaireRemoteDataSource::class, null, LearningFactories(9), Kind.Factory, emptyList()), 0))
                val cache = Q_2.e(BeanDefinition(root, QuestionnaireCache::class, null, LearningFactories(10), Kind.Singleton, emptyList()), module)
                // The flag is read once and reused, so both singletons in this module get the same
                // eager decision.
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    // The singleton is added for eager creation only when the module is flagged
                    // createdAtStart; otherwise nothing is added here.
                    module.eagerInstances.add(cache)
                }
                val repository = Q_2.e(BeanDefinition(root, QuestionnaireRepository::class, null, LearningFactories(11), Kind.Singleton, emptyList()), module)
                if (createdAtStart) {
                    module.eagerInstances.add(repository)
                }
                Unit
            }
            2 -> {
                val module = p0 as ModuleDsl
                val root = ScopeRegistry.rootScopeQualifier
                // With a single singleton in this module, createdAtStart is read inline rather
                // than cached.
                val preferences = Q_2.e(BeanDefinition(root, SettingsPreferences::class, null, LearningFactories(13), Kind.Singleton, emptyList()), module)
                if (module.createdAtStart) {
                    module.eagerInstances.add(preferences)
                }
                module.register(FactoryInstanceFactory(BeanDefinition(root, DataExportRemoteSource::class, null, LearningFactories(12), Kind.Factory, emptyList()), 0))
                Unit
            }
            3 -> {
                val module = p0 as ModuleDsl
                val root = ScopeRegistry.rootScopeQualifier
                // This factory takes its definition lambda from DefinitionLambdas(18), while the
                // two singletons below use LearningFactories ids.
                module.register(FactoryInstanceFactory(BeanDefinition(root, ProfileRemoteSource::class, null, DefinitionLambdas(18), Kind.Factory, emptyList()), 0))
                val repository = Q_2.e(BeanDefinition(root, UserRepository::class, null, LearningFactories(14), Kind.Singleton, emptyList()), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(repository)
                }
                val preferences = Q_2.e(BeanDefinition(root, UserPreferences::class, null, LearningFactories(15), Kind.Singleton, emptyList()), module)
                if (createdAtStart) {
                    module.eagerInstances.add(preferences)
                }
                Unit
            }
            4 -> {
                val module = p0 as ModuleDsl
                val root = ScopeRegistry.rootScopeQualifier
                // Three factory definitions come first, then one singleton whose eager check reads
                // createdAtStart directly.
                module.register(FactoryInstanceFactory(BeanDefinition(root, GarsavexSessionApi::class, null, DefinitionLambdas(19), Kind.Factory, emptyList()), 0))
                module.register(FactoryInstanceFactory(BeanDefinition(root, IamSessionApi::class, null, DefinitionLambdas(20), Kind.Factory, emptyList()), 0))
                module.register(FactoryInstanceFactory(BeanDefinition(root, GarsavexRemoteDataSource::class, null, LearningFactories(16), Kind.Factory, emptyList()), 0))
                val repository = Q_2.e(BeanDefinition(root, GarsavexRepository::class, null, LearningFactories(17), Kind.Singleton, emptyList()), module)
                if (module.createdAtStart) {
                    module.eagerInstances.add(repository)
                }
                Unit
            }
            5 -> {
                val module = p0 as ModuleDsl
                val root = ScopeRegistry.rootScopeQualifier
                // Two singletons share one createdAtStart read, and the two notification factories
                // after them are never added to eagerInstances.
                val eventBus = Q_2.e(BeanDefinition(root, PushEventBus::class, null, LearningFactories(21), Kind.Singleton, emptyList()), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(eventBus)
                }
                val scheduler = Q_2.e(BeanDefinition(root, NotificationScheduler::class, null, LearningFactories(22), Kind.Singleton, emptyList()), module)
                if (createdAtStart) {
                    module.eagerInstances.add(scheduler)
                }
                module.register(FactoryInstanceFactory(BeanDefinition(root, NotificationIntents::class, null, LearningFactories(19), Kind.Factory, emptyList()), 0))
                module.register(FactoryInstanceFactory(BeanDefinition(root, NotificationPrimer::class, null, LearningFactories(20), Kind.Factory, emptyList()), 0))
                Unit
            }
            6 -> {
                // Only the cast runs: a non-UiEvent throws, and anything else yields Unit.
                p0 as UiEvent
                Unit
            }
            7 -> {
                // Behaves exactly like case 6.
                p0 as UiEvent
                Unit
            }
            8 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                // Sets the i_2.a semantics key on the receiver, with Unit as its value.
                receiver[i_2.a] = Unit
                Unit
            }
            // Ids 9 to 12 and 16 all run this same call on the Modifier and return its result.
            9 -> FadeAnimations.disableInteraction(p0 as Modifier)
            10 -> FadeAnimations.disableInteraction(p0 as Modifier)
            11 -> FadeAnimations.disableInteraction(p0 as Modifier)
            12 -> FadeAnimations.disableInteraction(p0 as Modifier)
            13 -> {
                val medication = p0 as Medication
                // Returns the property unchanged, without any conversion.
                medication.scheduledAt
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val times = p0 as List<ScheduledTime>
                // Maps element by element and keeps the order, so an empty list yields an empty
                // list. The unchecked cast only verifies that p0 is a List, so a non-ScheduledTime
                // element fails inside the lambda.
                times.map { time -> ModelMappers.fromScheduledTime(time) }
            }
            // True only when the time is strictly before TimeFormatter.now(). With now at 10:00,
            // 09:59 gives a negative compareTo and true, while 10:00 itself gives 0 and false.
            15 -> (p0 as ZonedDateTime).compareTo(TimeFormatter.now()) < 0
            16 -> FadeAnimations.disableInteraction(p0 as Modifier)
            17 -> {
                val module = p0 as ModuleDsl
                val root = ScopeRegistry.rootScopeQualifier
                // Two singletons share a single createdAtStart read for their eager checks.
                val calculator = Q_2.e(BeanDefinition(root, MedicationInsightCalculator::class, null, LearningFactories(24), Kind.Singleton, emptyList()), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(calculator)
                }
                val deviceInfo = Q_2.e(BeanDefinition(root, DeviceInfoProvider::class, null, LearningFactories(25), Kind.Singleton, emptyList()), module)
                if (createdAtStart) {
                    module.eagerInstances.add(deviceInfo)
                }
                Unit
            }
            18 -> {
                // Only the cast runs: a non-String throws, and anything else yields Unit.
                p0 as String
                Unit
            }
            19 -> {
                val element = p0 as kotlin.coroutines.f_2
                // This is a safe cast, so it returns the element as kotlinx.coroutines.v or null
                // when the element is of another type.
                element as? kotlinx.coroutines.v
            }
            // Ignores p0 and always returns the same Long, 1000.
            20 -> 1000L
            21 -> {
                val entry = p0 as Map.Entry<*, *>
                // The key cast rejects a null key, while the value cast below accepts a null
                // value.
                val key = entry.key as String
                // The raw value is passed on unless the k check against "true" (with true as third
                // argument) passes, in which case null is passed. The prefix "md" and the key go
                // through unchanged.
                val value = entry.value as String?
                ParameterFormatter.format("md", key, if (!kotlin.text.v.k(value, "true", true)) value else null)
            }
            22 -> {
                val module = p0 as ModuleDsl
                val root = ScopeRegistry.rootScopeQualifier
                // The interceptors and the default OkHttpClient are unqualified factories, each
                // built by its own u_2 lambda id.
                module.register(FactoryInstanceFactory(BeanDefinition(root, AuthInterceptor::class, null, u_2(1), Kind.Factory, emptyList()), 0))
                module.register(FactoryInstanceFactory(BeanDefinition(root, ApiInterceptorChain::class, null, u_2(2), Kind.Factory, emptyList()), 0))
                module.register(FactoryInstanceFactory(BeanDefinition(root, OkHttpClient::class, null, u_2(3), Kind.Factory, emptyList()), 0))
                val iam = RetrofitInstanceOf.IAM
                // This qualifier alone separates the second OkHttpClient from the unqualified one
                // registered above.
                val iamClientQualifier = S_2.f(iam)
                module.register(FactoryInstanceFactory(BeanDefinition(root, OkHttpClient::class, iamClientQualifier, u_2(4), Kind.Factory, emptyList()), 0))
                // Three Retrofit factories follow, one per RetrofitInstanceOf value, and each is
                // told apart by its qualifier.
                val apiV2Qualifier = S_2.f(RetrofitInstanceOf.ApiV2)
                module.register(FactoryInstanceFactory(BeanDefinition(root, Retrofit::class, apiV2Qualifier, u_2(5), Kind.Factory, emptyList()), 0))
                val lookupQualifier = S_2.f(RetrofitInstanceOf.Lookup)
                module.register(FactoryInstanceFactory(BeanDefinition(root, Retrofit::class, lookupQualifier, u_2(6), Kind.Factory, emptyList()), 0))
                // The IAM qualifier is built again from the same value. It does not clash with the
                // IAM OkHttpClient because Koin keys definitions by type as well as qualifier.
                val iamRetrofitQualifier = S_2.f(iam)
                module.register(FactoryInstanceFactory(BeanDefinition(root, Retrofit::class, iamRetrofitQualifier, u_2(7), Kind.Factory, emptyList()), 0))
                module.register(FactoryInstanceFactory(BeanDefinition(root, HeaderInterceptor::class, null, LearningFactories(26), Kind.Factory, emptyList()), 0))
                // The two closing singletons share one createdAtStart read for their eager checks.
                val gson = Q_2.e(BeanDefinition(root, com.google.gson.c_2::class, null, u_2(8), Kind.Singleton, emptyList()), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(gson)
                }
                val retrofitSingle = Q_2.e(BeanDefinition(root, retrofit2.i_2::class, null, u_2(9), Kind.Singleton, emptyList()), module)
                if (createdAtStart) {
                    module.eagerInstances.add(retrofitSingle)
                }
                Unit
            }
            23 -> {
                // The unchecked cast verifies only that p0 is a Pair, so a non-String component
                // fails at destructuring.
                @Suppress("UNCHECKED_CAST")
                val (first, second) = p0 as Pair<String, String>
                // Passes the two parts, with "=" between them, to f0_2.D and returns its result.
                f0_2.D(first, "=", second)
            }
            else -> {
                // Every id not matched above expects a String here, so a null or non-String
                // argument throws.
                val value = p0 as String
                // Hands f0_2.C the pattern "\\s+", the result of o_2.k0 on the value and a single
                // space, and returns whatever it produces.
                f0_2.C("\\s+", kotlin.text.o_2.k0(value).toString(), " ")
            }
        }
    }
}
