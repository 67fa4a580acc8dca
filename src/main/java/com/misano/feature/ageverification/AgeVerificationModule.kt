package com.misano.feature.ageverification

import com.misano.feature.ageverification.core.AgeVerificationStore
import com.misano.feature.ageverification.core.CreateGarsavexSessionUseCase
import com.misano.feature.ageverification.core.ObserveGarsavexSessionUseCase
import com.misano.feature.ageverification.core.ShouldResumeRemediationUseCase
import com.misano.feature.ageverification.core.UpdateRemediationStatusUseCase
import com.misano.feature.ageverification.data.RemediationRemoteDataSource
import com.misano.feature.ageverification.remediation.AgeVerificationControllerRemediationBinder
import com.misano.feature.ageverification.launcher.GarsavexLauncher
import com.misano.feature.ageverification.remediation.requirement.RemediationRequirementViewModel
import com.misano.feature.ageverification.ui.garsavex.GarsavexVerificationViewModel
import com.misano.feature.ageverification.ui.parentconsent.ParentConsentViewModel
import com.misano.feature.ageverification.ui.parentnotice.ParentNoticeViewModel
import com.google.gson.Gson
import com.misano.feature.ageverification.ui.patientdob.PatientDateOfBirthViewModel
import com.misano.feature.ageverification.ui.patientname.PatientNameViewModel
import com.misano.feature.ageverification.ui.updateuser.UpdateRemediationStatusViewModel
import com.misano.feature.ageverification.ui.userdob.CoppaRemediationDateOfBirthViewModel
import com.misano.feature.ageverification.ui.who.WhoViewModel
import com.misano.library.datasource.garsavex.GarsavexRepository
import com.misano.library.datasource.garsavex.GarsavexSessionApi
import com.misano.library.datasource.garsavex.IamSessionApi
import com.misano.library.datasource.garsavex.remote.GarsavexRemoteDataSource
import com.misano.library.networking.RetrofitInstanceOf
import navigation.NavigationCoordinator
import org.koin.core.qualifier.qualifier
import retrofit2.Retrofit
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module
import toast.SeizureToaster

/**
 * Age verification and COPPA remediation. The persisted state (core.preferences
 * AgeVerificationStore) comes from appModule; the feature's own [AgeVerificationStore] is the
 * remediation binder inside the remediation scope, or, for the shared step view models, the one
 * the route hands in as a parameter.
 */
val ageVerificationFeatureModule = module {
    // The age verification screens inject NavigationCoordinator for their toasts; the app's toaster is
    // the implementation (no other module binds it yet).
    single<NavigationCoordinator> { SeizureToaster.getInstance() }
    viewModel { RemediationRequirementViewModel(get(), get(), get(), get(), get()) }
    viewModel { ParentConsentViewModel(get()) }
    viewModel { PatientDateOfBirthViewModel(get(), get()) }
    viewModel { PatientNameViewModel(get()) }
    viewModel { ParentNoticeViewModel(get(), get(), Gson()) }
    // The data export use case comes from the settings module.
    viewModel { WhoViewModel(get(), get(), get()) }
    // The ID check: the route hands in the AgeVerificationStore, which the use cases read too.
    viewModel { GarsavexVerificationViewModel(get(), get(), get()) }
    factory { get<Retrofit>(qualifier(RetrofitInstanceOf.IAM)).create(IamSessionApi::class.java) }
    factory { get<Retrofit>(qualifier(RetrofitInstanceOf.ApiV2)).create(GarsavexSessionApi::class.java) }
    factory { GarsavexRemoteDataSource(get(), get(), get()) }
    factory { GarsavexRepository(get(), get()) }
    factory { CreateGarsavexSessionUseCase(get(), get()) }
    factory { ObserveGarsavexSessionUseCase(get(), get()) }
    factory { GarsavexLauncher() }
    factory { ShouldResumeRemediationUseCase(get()) }
    factory { RemediationRemoteDataSource() }
    // The same scope that remediationScopeDefinition creates for the remediation screens.
    scope(StringQualifier("RemediationScope")) {
        scoped { AgeVerificationControllerRemediationBinder(get(), get()) } bind AgeVerificationStore::class
        // These read the remediation binder as their AgeVerificationStore.
        factory { UpdateRemediationStatusUseCase(get(), get(), get(), get()) }
        viewModel { CoppaRemediationDateOfBirthViewModel(get(), get(), get()) }
        viewModel { UpdateRemediationStatusViewModel(get()) }
    }
}
