/*
 * Registers the data export dependencies with Koin, which builds each class from its constructor
 * and fills its parameters from other definitions.
 */
package com.misano.feature.settings

import com.misano.library.datasource.settings.DataExportRemoteSource
import com.misano.feature.settings.dataexport.DataExportViewModel
import com.misano.feature.settings.dataexport.core.DataExportUseCase
import com.misano.feature.settings.datasource.SettingsRepository
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Koin module for the settings section
 */
val settingsFeatureModule = module {
    // A new source is built on every injection.
    factory { DataExportRemoteSource() }
    factoryOf(::DataExportUseCase)
    // Single shared repository for the whole container.
    singleOf(::SettingsRepository)
    // Scoped to the lifecycle of its ViewModel owner.
    viewModelOf(::DataExportViewModel)
}
