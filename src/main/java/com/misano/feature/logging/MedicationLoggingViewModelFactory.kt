/*
 * Builds the medication logging view model for Koin from the scope: saved state, a use case that
 * reads the medication, four that get, create, edit and delete its events, the time utilities and
 * the app IO coroutine scope.
 */
package com.misano.feature.logging

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.core.ext.TimeUtils
import com.misano.feature.logging.medication.core.CreateMedicationEventUseCase
import com.misano.feature.logging.medication.core.DeleteMedicationEventUseCase
import com.misano.feature.logging.medication.core.EditMedicationEventUseCase
import com.misano.feature.logging.medication.core.GetMedicationEventUseCase
import com.misano.feature.logging.medication.core.GetMedicationUseCase
import com.misano.feature.logging.medication.view.MedicationLoggingViewModel

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MedicationLoggingViewModelFactory : Lambda<ViewModel>(2), Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * This takes AppIoCoroutineScope rather than DefaultCoroutineScope, and TimeUtils rather than
     * TimeFormatter, unlike the appointment, aura and journal factories. Both types need their own
     * definitions or get throws.
     */
    override fun invoke(koinScope: Scope, it: ParametersHolder): ViewModel {
        return MedicationLoggingViewModel(
            koinScope.get<SavedStateHandle>(),
            koinScope.get<GetMedicationUseCase>(),
            koinScope.get<GetMedicationEventUseCase>(),
            koinScope.get<CreateMedicationEventUseCase>(),
            koinScope.get<EditMedicationEventUseCase>(),
            koinScope.get<DeleteMedicationEventUseCase>(),
            koinScope.get<TimeUtils>(),
            koinScope.get<AppIoCoroutineScope>()
        )
    }
}
