/*
 * Registers the logging feature's dependencies with Koin: one shared Media3 video cache, the
 * search and seizure-type view models, the use cases for appointments, medication and device
 * doses, auras, side effects, seizures and questionnaires, and the logging view models that use
 * them. Nothing is built when the module loads. Each lambda runs only when a caller resolves its
 * type, so the order of the definitions here does not matter. The video cache, the questionnaire
 * cache and the questionnaire repository are single and live as long as the Koin container, while
 * factory entries build a new instance on every resolution. Many entries pass the resolving scope
 * and the caller's parameters to a separate factory and cast its result to the registered type.
 */
package com.misano.feature.logging

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.misano.feature.logging.appointment.core.CreateAppointmentUseCase
import com.misano.feature.logging.appointment.core.DeleteAppointmentUseCase
import com.misano.feature.logging.appointment.core.EditAppointmentUseCase
import com.misano.feature.logging.appointment.core.GetAppointmentUseCase
import com.misano.feature.logging.appointment.ui.AppointmentViewModel
import com.misano.feature.logging.aura.AuraLoggingViewModel
import com.misano.feature.logging.aura.core.CreateAuraUseCase
import com.misano.feature.logging.aura.core.DeleteAuraUseCase
import com.misano.feature.logging.aura.core.EditAuraUseCase
import com.misano.feature.logging.aura.core.GetAuraUseCase
import com.misano.feature.logging.journal.JournalLoggingViewModel
import com.misano.feature.logging.medication.core.CreateMedicationEventUseCase
import com.misano.feature.logging.medication.core.DeleteMedicationEventUseCase
import com.misano.feature.logging.medication.core.EditMedicationEventUseCase
import com.misano.feature.logging.medication.core.GetMedicationEventUseCase
import com.misano.feature.logging.medication.core.GetMedicationUseCase
import com.misano.feature.logging.medication.view.MedicationLoggingViewModel
import com.misano.feature.logging.seizure.SeizureLoggingViewModel
import com.misano.feature.logging.seizure.core.DeleteSeizureUseCase
import com.misano.feature.logging.seizure.core.InitEditSeizureUseCase
import com.misano.feature.logging.seizure.core.InitNewSeizureUseCase
import com.misano.feature.logging.seizure.core.ObserveMediaFileVideoUseCase
import com.misano.feature.logging.seizure.core.SaveSeizureUseCase
import com.misano.feature.logging.seizure.core.SaveSeizureVideoUseCase
import com.misano.feature.logging.seizure.core.GetSeizureTypesUseCase
import com.misano.feature.logging.seizure.core.SeizureAnalyticsUseCase
import com.misano.feature.logging.seizure.core.VideoMetadataUseCase
import com.misano.feature.logging.sideeffect.SideEffectLoggingViewModel
import com.misano.feature.logging.sideeffect.core.GetDefaultSideEffectsUseCase
import com.misano.feature.logging.sideeffect.core.GetSideEffectUseCase
import com.misano.feature.logging.singledevicedose.SingleDeviceDoseLoggingViewModel
import com.misano.feature.logging.singledevicedose.core.CreateDeviceDoseEventUseCase
import com.misano.feature.logging.singledevicedose.core.DeleteDeviceDoseEventUseCase
import com.misano.feature.logging.singledevicedose.core.EditDeviceDoseEventUseCase
import com.misano.feature.logging.singledevicedose.core.GetDeviceDoseEventUseCase
import com.misano.feature.logging.components.SearchPageViewModel
import com.misano.feature.logging.journal.JournalReasonsSearchViewDelegate
import com.misano.feature.logging.seizure.type.SeizureTypeViewModel
import com.misano.feature.logging.sideeffect.SideEffectSearchViewDelegate
import com.misano.feature.logging.sideeffect.core.CreateSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.DeleteSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.EditSideEffectUseCase
import com.misano.feature.logging.singlemeddose.SingleMedDoseLoggingViewModel
import com.misano.feature.logging.singlemeddose.core.CreateEventUseCase
import com.misano.feature.logging.singlemeddose.core.DeleteEventUseCase
import com.misano.feature.logging.singlemeddose.core.EditEventUseCase
import com.misano.feature.logging.singlemeddose.core.GetDefaultMedsUseCase
import com.misano.feature.logging.singlemeddose.core.GetEventUseCase
import app.questionnaire.mapping.QuestionnaireMapper
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.feature.logging.questionnaire.core.DeleteQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.core.EditQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.core.GetQuestionnaireDetailsUseCase
import com.misano.feature.logging.questionnaire.core.GetQuestionnaireTypesUseCase
import com.misano.feature.logging.questionnaire.core.GetQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.core.QuestionnaireCoreConstants
import com.misano.feature.logging.questionnaire.core.SubmitQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.ui.QuestionnaireViewModel
import com.misano.library.datasource.questionnaire.QuestionnaireRepository
import com.misano.library.datasource.questionnaire.remote.QuestionnaireRemoteDataSource
import questionnairecache.QuestionnaireCache
import java.io.File
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val loggingFeatureModule = module {
  // It must be a single instance because Media3's SimpleCache locks its folder and throws if a
  // second instance opens the same one. The USER_VIDEOS_CACHE qualifier lets consumers ask for
  // this cache in particular.
  single<SimpleCache>(qualifier = USER_VIDEOS_CACHE) {
    // 400MB
    val maxCacheSize = 400L * 1024 * 1024
    // Once the cached spans exceed 400 × 1024 × 1024 = 419,430,400 bytes, the evictor removes the
    // least recently used spans first.
    val cacheEvictor = LeastRecentlyUsedCacheEvictor(maxCacheSize)
    // The database provider keeps the cache index in an SQLite database opened from the resolved
    // Context.
    val databaseProvider = StandaloneDatabaseProvider(get())
    // The files sit in user-videos under the app's cache directory, which the system may clear
    // when storage runs low, so cached videos can vanish between runs.
    SimpleCache(
        File(get<Context>().cacheDir, "/user-videos"),
        cacheEvictor,
        databaseProvider,
    )
  }

  // The qualifier is part of the lookup key, so callers must ask with
  // named<JournalReasonsSearchViewDelegate>() or resolution fails. The delegate decides what the
  // shared SearchPageViewModel searches.
  viewModel<JournalReasonsSearchViewModel>(named<JournalReasonsSearchViewDelegate>()) {
    SearchPageViewModel(delegate = JournalReasonsSearchViewDelegate(get()))
  }
  // The same SearchPageViewModel is reused with a side-effect delegate and found only through the
  // named<SideEffectSearchViewDelegate>() qualifier.
  viewModel<SideEffectSearchViewModel>(
      named<SideEffectSearchViewDelegate>()) {
        SearchPageViewModel(
            delegate = SideEffectSearchViewDelegate(context = get()))
      }
  // The caller must pass the active seizure type as the first parameter, for example
  // parametersOf(null), since the type may be null. With no parameter at all, the destructuring
  // lambda fails at resolution.
  viewModel<SeizureTypeViewModel> { (ste: SeizureTypeEnum?) ->
    SeizureTypeViewModel(
        activeType = ste,
        get(),
        remoteConfig = get(),
    )
  }

  // These use cases are registered with factory, so every resolution builds a new instance and no
  // instance is shared between consumers. Each get() is matched by the type of its constructor
  // parameter.
  factory { CreateAppointmentUseCase(get(), get(), get(), get(), get(), get()) }
  factory { DeleteEventUseCase(get(), get()) }
  factory { EditEventUseCase(get(), get(), get()) }
  factory { GetDefaultMedsUseCase(get(), get()) }
  factory { GetEventUseCase(get()) }
  // Here it is the caller's ParametersHolder, passed on with the scope. The result is cast, so a
  // factory that returns another type throws ClassCastException when this use case is resolved.
  factory<CreateEventUseCase> { CreateEventUseCaseFactory()(this, it) as CreateEventUseCase }
  factory { CreateSideEffectUseCase(get(), get(), get()) }
  factory { DeleteSideEffectUseCase(get(), get()) }
  factory { EditSideEffectUseCase(get(), get(), get()) }
  factory<GetSideEffectUseCase> { GetSideEffectUseCaseFactory()(this, it) as GetSideEffectUseCase }
  factory<GetDefaultSideEffectsUseCase> {
    GetDefaultSideEffectsUseCaseFactory()(this, it) as GetDefaultSideEffectsUseCase
  }
  // These entries call the factory directly with the scope and parameters and need no cast, since
  // the typed factory<…> declaration only compiles if the result already has the registered type.
  factory<CreateAuraUseCase> { CreateAuraUseCaseFactory(this, it) }
  factory<DeleteAuraUseCase> { DeleteAuraUseCaseFactory(this, it) }
  factory<EditAuraUseCase> { EditAuraUseCaseFactory()(this, it) as EditAuraUseCase }
  factory<GetAuraUseCase> { GetAuraUseCaseFactory()(this, it) as GetAuraUseCase }
  factory<CreateDeviceDoseEventUseCase> { CreateDeviceDoseEventUseCaseFactory(this, it) }
  factory<DeleteDeviceDoseEventUseCase> { DeleteDeviceDoseEventUseCaseFactory(this, it) }
  factory<EditDeviceDoseEventUseCase> { EditDeviceDoseEventUseCaseFactory(this, it) }
  factory<GetDeviceDoseEventUseCase> { GetDeviceDoseEventUseCaseFactory(this, it) }
  factory<CreateMedicationEventUseCase> { CreateMedicationEventUseCaseFactory(this, it) }
  factory<DeleteMedicationEventUseCase> { DeleteMedicationEventUseCaseFactory(this, it) }
  factory<EditMedicationEventUseCase> { EditMedicationEventUseCaseFactory(this, it) }
  factory<GetMedicationEventUseCase> { GetMedicationEventUseCaseFactory(this, it) }
  factory<GetMedicationUseCase> { GetMedicationUseCaseFactory(this, it) }
  factory<DeleteAppointmentUseCase> {
    DeleteAppointmentUseCaseFactory()(this, it) as DeleteAppointmentUseCase
  }
  factory<EditAppointmentUseCase> { EditAppointmentUseCaseFactory(this, it) }
  factory<GetAppointmentUseCase> { GetAppointmentUseCaseFactory(this, it) }
  factory<DeleteSeizureUseCase> { DeleteSeizureUseCaseFactory()(this, it) as DeleteSeizureUseCase }
  factory<GetSeizureTypesUseCase> {
    GetSeizureTypesUseCaseFactory()(this, it) as GetSeizureTypesUseCase
  }
  factory<SeizureAnalyticsUseCase> {
    SeizureAnalyticsUseCaseFactory()(this, it) as SeizureAnalyticsUseCase
  }
  factory<VideoMetadataUseCase> { VideoMetadataUseCaseFactory()(this, it) as VideoMetadataUseCase }
  factory<InitEditSeizureUseCase> { InitEditSeizureUseCaseFactory()(this, it) as InitEditSeizureUseCase }
  factory<InitNewSeizureUseCase> { InitNewSeizureUseCaseFactory()(this, it) as InitNewSeizureUseCase }
  factory<ObserveMediaFileVideoUseCase> {
    ObserveMediaFileVideoUseCaseFactory()(this, it) as ObserveMediaFileVideoUseCase
  }
  factory<SaveSeizureUseCase> { SaveSeizureUseCaseFactory()(this, it) as SaveSeizureUseCase }
  factory<SaveSeizureVideoUseCase> { SaveSeizureVideoUseCaseFactory()(this, it) as SaveSeizureVideoUseCase }

  // Each view model factory gets the scope and the caller's parameters. The resulting instance is
  // kept by its ViewModelStore owner, so it outlives configuration changes but not the owner
  // itself.
  viewModel<AppointmentViewModel> {
    AppointmentViewModelFactory()(this, it) as AppointmentViewModel
  }
  viewModel<AuraLoggingViewModel> {
    AuraLoggingViewModelFactory()(this, it) as AuraLoggingViewModel
  }
  viewModel<JournalLoggingViewModel> {
    JournalLoggingViewModelFactory()(this, it) as JournalLoggingViewModel
  }
  viewModel<SideEffectLoggingViewModel> {
    SideEffectLoggingViewModelFactory()(this, it) as SideEffectLoggingViewModel
  }
  viewModel<SingleMedDoseLoggingViewModel> {
    SingleMedDoseLoggingViewModelFactory()(this, it) as SingleMedDoseLoggingViewModel
  }
  viewModel<SeizureLoggingViewModel> {
    SeizureLoggingViewModelFactory()(this, it) as SeizureLoggingViewModel
  }
  viewModel<MedicationLoggingViewModel> {
    MedicationLoggingViewModelFactory()(this, it) as MedicationLoggingViewModel
  }
  viewModel<SingleDeviceDoseLoggingViewModel> {
    SingleDeviceDoseLoggingViewModelFactory()(this, it) as SingleDeviceDoseLoggingViewModel
  }

  // Questionnaire logging: the data source's repository (its own module is not in the build) with
  // the in-memory cache of the fetched types and questionnaires.
  factory { QuestionnaireRemoteDataSource() }
  // Only one cache instance is created, so every repository lookup and every consumer resolving it
  // share the same stored types and questionnaires.
  single { QuestionnaireCache() }
  // Because the repository is single, the QuestionnaireRemoteDataSource factory and the cache
  // lookup run only once, when the repository is first resolved. That data source is then reused
  // for good.
  single { QuestionnaireRepository(get(), get(), get()) }
  factory { DeleteQuestionnaireUseCase(get(), get()) }
  factory { EditQuestionnaireUseCase(get(), get()) }
  factory { GetQuestionnaireUseCase(get(), get()) }
  factory { GetQuestionnaireTypesUseCase(get(), get()) }
  factory { GetQuestionnaireDetailsUseCase(get(), get()) }
  factory { SubmitQuestionnaireUseCase(get(), get(), get(), get(), get()) }
  factory { QuestionnaireCoreConstants() }
  factory { QuestionnaireMapper(get()) }
  // The first ten dependencies are matched by constructor parameter type, and the last is asked
  // for explicitly as AppIoCoroutineScope.
  viewModel<QuestionnaireViewModel> {
    QuestionnaireViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get<AppIoCoroutineScope>())
  }
}
