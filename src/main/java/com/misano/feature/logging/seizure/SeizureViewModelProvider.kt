/*
 * Resolves the SeizureLoggingViewModel from Koin with no key, qualifier or parameters. It is held
 * in the fragment's view-model store, so repeated calls for the same fragment return the same
 * instance.
 */
package com.misano.feature.logging.seizure

import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class SeizureViewModelProvider(private val fragment: SeizureLoggingFragment, private val dependencyProvider: DependencyProvider) : () -> SeizureLoggingViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SeizureLoggingViewModel {
        return resolveViewModel(
            SeizureLoggingViewModel::class, dependencyProvider.fragment.viewModelStore, null, fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null
        )
    }
}
