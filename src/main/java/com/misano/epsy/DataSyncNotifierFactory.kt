/*
 * Maps the DataSyncNotifier interface onto the DataSyncWatcher registration, so a request for the
 * notifier returns whatever Koin resolves for the watcher; no object is built here.
 */
package com.misano.epsy

import com.misano.epsy.core.amplify.sync.DataSyncNotifier
import com.misano.epsy.ui.viewmodel.restricted.main.DataSyncWatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DataSyncNotifierFactory : (Scope, ParametersHolder) -> DataSyncNotifier {
  // The notifier is served by the registered DataSyncWatcher instance.
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DataSyncNotifier =
    scope.get<DataSyncWatcher>()
}
