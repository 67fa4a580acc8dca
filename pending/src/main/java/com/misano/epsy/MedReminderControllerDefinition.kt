/*
 * Builds a MedReminderController for Koin from the app IO coroutine scope, the Application and the
 * UserRepository held in the given scope.
 */
package com.misano.epsy

import android.app.Application
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.epsy.infrastructure.notifications.MedReminderController
import com.misano.library.datasource.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MedReminderControllerDefinition : (Scope, ParametersHolder) -> MedReminderController {
  /**
   * Each scope.get throws if Koin has no matching definition, and the parameters holder is never
   * read.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): MedReminderController =
    MedReminderController(
      ioScope = scope.get<AppIoCoroutineScope>(), // default qualifier
      appContext = scope.get<Application>(),
      userRepository= scope.get<UserRepository>(),
    )
}
