/*
 * Registers the home feature's Koin definitions, each `get()` being resolved by the type of the
 * constructor parameter it fills. `single` entries are built once on first request and then
 * shared, `factory` entries are rebuilt on every request, and `viewModel` entries are kept by the
 * requesting ViewModelStoreOwner. Definition order does not matter, because Koin resolves each
 * dependency when it is first requested.
 */
package com.misano.feature.home

import com.misano.core.coroutines.EmptyScopeProvider
import com.misano.core.coroutines.ScopeMarker
import com.misano.feature.home.core.HomeDataSources
import com.misano.feature.home.core.HomeTasksIntentHandler
import com.misano.feature.home.hometasks.core.HomeTasksController
import com.misano.feature.home.hometasks.core.HomeTasksFactory
import com.misano.epsy.ui.home.SyncManager
import com.misano.epsy.ui.home.TasksViewModel
import com.misano.feature.home.core.EventsTodayUseCase
import com.misano.feature.home.core.HomeAppointmentsUseCase
import com.misano.feature.home.core.HomeArticlesUseCase
import com.misano.feature.home.core.HomeLearningState
import com.misano.feature.home.core.HomeLocalInsightsUseCase
import com.misano.feature.home.core.HomeMedicationSources
import com.misano.feature.home.core.HomeUiHolder
import com.misano.feature.home.core.LogMedicationUseCase
import com.misano.feature.home.core.WeeklyMedicationsUseCase
import com.misano.feature.home.ui.HomeLoggingMenuViewModel
import com.misano.feature.home.ui.HomeViewModel
import com.misano.library.datasource.healthdata.HealthConnectManager
import com.misano.library.datasource.healthdata.permissions.HealthPermissionsLocalDataSource
import com.misano.library.datasource.healthdata.permissions.HealthPermissionsRepository
import com.misano.library.datasource.hometasks.HomeTasksLocalDataSource
import com.misano.library.datasource.hometasks.HomeTasksRemoteDataSource
import com.misano.library.datasource.hometasks.HomeTasksRepository
import com.misano.library.remoteconfig.RemoteConfigController
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val homeFeatureModule = module {
  // `viewModel` keeps this instance in the owner's ViewModelStore, so it survives configuration
  // changes.
  viewModel { HomeLoggingMenuViewModel(get<RemoteConfigController>()) }
  // The home tasks: one controller (and one task store) for the whole app, the rest built per use.
  factory<ScopeMarker> { EmptyScopeProvider() }
  factory { HomeTasksLocalDataSource(get(), get()) }
  factory { HomeTasksRemoteDataSource(get()) }
  // The two data sources are resolved once, when the repository is first requested, and live as
  // long as it does.
  single { HomeTasksRepository(get(), get()) }
  // The health data manager the health connect task checks (no Health Connect client when the
  // platform has none).
  factory { HealthPermissionsLocalDataSource(get(), get()) }
  factory { HealthPermissionsRepository(get()) }
  // `getOrNull()` passes null instead of throwing when nothing is registered for the fourth
  // parameter's type.
  single { HealthConnectManager(get(), get(), get(), getOrNull()) }
  factory { HomeTasksFactory(get(), get(), get(), get(), get()) }
  // Its eight dependencies are resolved once, so any factory-built ones it holds are never
  // replaced.
  single { HomeTasksController(get(), get(), get(), get(), get(), get(), get(), get()) }
  factory { HomeTasksIntentHandler(get()) }
  factory { HomeDataSources(get(), get(), get()) }
  // The home dashboard: its cards' sources and the state kept between screens.
  factory { HomeMedicationSources(get(), get(), get()) }
  factory { HomeAppointmentsUseCase(get(), get(), get(), get(), get()) }
  factory { EventsTodayUseCase(get(), get(), get()) }
  factory { HomeLocalInsightsUseCase(get()) }
  factory { LogMedicationUseCase(get(), get(), get()) }
  factory { HomeArticlesUseCase(get(), get(), get()) }
  factory { WeeklyMedicationsUseCase(get(), get()) }
  factory { HomeLearningState(get(), get()) }
  single { HomeUiHolder() }
  // HomeFragment's sync state and tasks checklist.
  factory { SyncManager(get()) }
  // As a plain `factory`, each injection gets a new instance that no ViewModelStore keeps.
  factory { TasksViewModel(get()) }
  // Seventeen parameters, all matched by type, so a new constructor parameter needs another
  // `get()` and a definition for its type, or creation fails.
  viewModel {
    HomeViewModel(
      get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
      get(), get(), get(),
    )
  }
}
