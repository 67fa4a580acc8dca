package com.misano.feature.home

import com.misano.feature.home.ui.HomeLoggingMenuViewModel
import com.misano.library.remoteconfig.RemoteConfigController
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val homeFeatureModule = module {
  // Fails at creation unless a loaded Koin module provides RemoteConfigController.
  viewModel { HomeLoggingMenuViewModel(get<RemoteConfigController>()) }
}
