/*
 * Builds the appointment screen's view model for Koin by taking seven dependencies from the
 * resolving scope by type and passing them positionally to its constructor.
 */
package com.misano.feature.logging

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.ext.TimeFormatter
import com.misano.feature.logging.appointment.core.CreateAppointmentUseCase
import com.misano.feature.logging.appointment.core.DeleteAppointmentUseCase
import com.misano.feature.logging.appointment.core.EditAppointmentUseCase
import com.misano.feature.logging.appointment.core.GetAppointmentUseCase
import com.misano.feature.logging.appointment.ui.AppointmentViewModel

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppointmentViewModelFactory : Lambda<ViewModel>(2), Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Each call resolves every dependency again and returns a new view model. If any type has no
     * definition, get throws and nothing is built.
     */
    override fun invoke(koinScope: Scope, it: ParametersHolder): ViewModel {
        // Arguments are evaluated left to right, so saved state is resolved first. Their order
        // must match the constructor's parameter order.
        return AppointmentViewModel(
            koinScope.get<SavedStateHandle>(),
            koinScope.get<CreateAppointmentUseCase>(),
            koinScope.get<DeleteAppointmentUseCase>(),
            koinScope.get<EditAppointmentUseCase>(),
            koinScope.get<GetAppointmentUseCase>(),
            koinScope.get<TimeFormatter>(),
            koinScope.get<DefaultCoroutineScope>()
        )
    }
}
