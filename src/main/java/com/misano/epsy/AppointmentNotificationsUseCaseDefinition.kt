/*
 * Supplies Koin with an AppointmentNotificationsUseCase built from the Context held in the scope.
 */
package com.misano.epsy

import android.content.Context
import com.misano.epsy.ui.profile.appointments.core.AppointmentNotificationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppointmentNotificationsUseCaseDefinition : (Scope, ParametersHolder) -> AppointmentNotificationsUseCase {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AppointmentNotificationsUseCase {
    // Context is looked up rather than Application, so whatever the scope binds as Context is
    // passed through.
    return AppointmentNotificationsUseCase(context = scope.get<Context>())
  }
}
