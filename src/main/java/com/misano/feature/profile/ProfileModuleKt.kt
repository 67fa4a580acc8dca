/*
 * Registers the profile feature's view models and use cases with Koin so screens can be built by
 * dependency injection. Each get() resolves one constructor argument by its expected type when the
 * definition is first requested, not when the module is declared, so entry order does not matter
 * and a missing binding fails only at injection time. View models follow the Android ViewModel
 * lifecycle, factories build a new object on every request, and one PhoneNumberUtil is created
 * from the Android context and shared by everything that asks for it.
 */
@file:JvmName("ProfileModuleKt")

package com.misano.feature.profile

import com.misano.feature.profile.connections.ConnectionsViewModel
import com.misano.feature.profile.connections.core.CanSwitchProfileUseCase
import com.misano.feature.profile.connections.core.ConnectionsDependencies
import com.misano.feature.profile.connections.core.RetrieveActiveUserUseCase
import com.misano.feature.profile.connections.core.RetrieveAvailableUsersUseCase
import com.misano.feature.profile.interests.InterestsViewModel
import com.misano.feature.profile.interests.core.AddInterestUseCase
import com.misano.feature.profile.interests.core.GetInterestsUseCase
import com.misano.feature.profile.interests.core.RemoveInterestUseCase
import com.misano.feature.profile.logging.LoggingViewModel
import com.misano.feature.profile.logging.core.ActivateUserLoggingUseCase
import com.misano.feature.profile.logging.core.GetUserUseCase
import com.misano.feature.profile.personal.PersonalViewModel
import com.misano.feature.profile.personal.core.ParsePhoneNumberUseCase
import com.misano.feature.profile.personal.core.UpdateDateOfBirthUseCase
import com.misano.feature.profile.personal.core.UpdateEmailUseCase
import com.misano.feature.profile.personal.core.UpdatePasswordUseCase
import com.misano.feature.profile.personal.core.UpdateUserPhoneNumberUseCase
import com.misano.feature.profile.profile.ProfileViewModel
import com.misano.feature.profile.profile.core.HasUserSetupMedicationUseCase

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Koin application must have androidContext set before the phone number utility below is first
 * resolved, because its definition reads that context.
 */
public val profileFeatureModule: Module = module {
  // ViewModels
  viewModel { ProfileHostCoordinator(get(), get()) }
  // The number of get() calls must match the constructor's parameter count, so adding a parameter
  // without another get() here does not compile.
  viewModel { PersonalViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
  viewModel { ProfileViewModel(get(), get(), get(), get(), get(), get(), get()) }
  viewModel { InterestsViewModel(get(), get(), get()) }
  viewModel { ConnectionsViewModel(get(), get(), get(), get(), get(), get()) }
  viewModel { LoggingViewModel(get(), get()) }
  // Factories
  factory { ActivateUserLoggingUseCase(get(), get(), get()) }
  // Use cases are factories, so each view model gets its own instance and nothing held inside one
  // is shared between screens.
  factory { AddInterestUseCase(get()) }
  factory { CanSwitchProfileUseCase(get()) }
  factory { ConnectionsDependencies(get()) }
  factory { GetInterestsUseCase(get(), get()) }
  factory { GetUserUseCase(get()) }
  factory { HasUserSetupMedicationUseCase(get()) }
  factory { ParsePhoneNumberUseCase(get()) }
  factory { RemoveInterestUseCase(get()) }
  factory { RetrieveActiveUserUseCase(get()) }
  factory { RetrieveAvailableUsersUseCase(get()) }
  factory { UpdateDateOfBirthUseCase(get()) }
  factory { UpdateUserPhoneNumberUseCase(get(), get()) }
  factory { UpdateEmailUseCase(get()) }
  factory { UpdatePasswordUseCase(get()) }
  // Singletons
  single { PhoneNumberUtil.createInstance(androidContext()) }
}
