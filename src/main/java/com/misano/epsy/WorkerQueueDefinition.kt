/*
 * Wraps WorkManager in a WorkerQueue for Koin, obtaining WorkManager through the Context held in
 * the scope.
 */
package com.misano.epsy

import android.content.Context
import androidx.work.WorkManager
import com.misano.epsy.workers.WorkerQueue
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WorkerQueueDefinition : (Scope, ParametersHolder) -> WorkerQueue {
  override fun invoke(scope: Scope, parameters: ParametersHolder): WorkerQueue =
    WorkerQueue(
      WorkManager.getInstance(scope.get<Context>()),
    )
}
