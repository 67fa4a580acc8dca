/*
 * Constructs DataSyncWatcher from the app coroutine scope, the Amplify config and secure
 * preferences, each looked up in the Koin scope by its parameter type.
 */
package com.misano.epsy

import com.misano.epsy.ui.viewmodel.restricted.main.DataSyncWatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DataSyncWatcherFactory : (Scope, ParametersHolder) -> DataSyncWatcher{
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): DataSyncWatcher {
        return DataSyncWatcher(
            appCoroutineScope = scope.get(),
            amplifyConfig = scope.get(),
            securePreferences = scope.get()
        )
    }
}
