/*
 * Registers the medication feature's dependencies with Koin: two view models through the viewModel
 * builder, and the use cases plus one domain mapper through factory, so each injection builds a
 * fresh instance. Every constructor argument comes from get(), which Koin resolves by the
 * parameter's type from this or any other loaded module.
 */
package com.misano.feature.medication

import com.misano.feature.medication.medication.MedicationDomainMapper
import com.misano.feature.medication.medication.MedicationViewModel
import com.misano.feature.medication.medication.core.CanAddMedicationUseCase
import com.misano.feature.medication.medication.core.GetCurrentMedicationsUseCase
import com.misano.feature.medication.medicationdetail.core.CanDeleteMedicationUseCase
import com.misano.feature.medication.medicationdetail.core.DefaultTimesUseCase
import com.misano.feature.medication.medicationdetail.core.DeleteMedicationUseCase
import com.misano.feature.medication.medicationdetail.core.EditMedicationUseCase
import com.misano.feature.medication.medicationdetail.core.LoadPreviousMedicationUseCase
import com.misano.feature.medication.medicationdetail.core.SaveMedicationUseCase
import com.misano.feature.medication.medicationdetail.core.StopMedicationUseCase
import com.misano.feature.medication.medicationdetail.view.MedicationDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * This module must be passed to Koin at start-up. A get() whose type has no definition fails when
 * that object is resolved, not at compile time.
 */
val medicationFeatureModule = module {

    // medication UI
    viewModel { MedicationDetailViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { MedicationViewModel(get(), get(), get()) }

    // use case
    factory { CanAddMedicationUseCase(get(), get()) }
    factory { CanDeleteMedicationUseCase(get(), get()) }
    factory { DeleteMedicationUseCase(get(), get(), get()) }
    // The only use case here that is built with no dependencies.
    factory { DefaultTimesUseCase() }
    factory { EditMedicationUseCase(get(), get(), get(), get()) }
    factory { GetCurrentMedicationsUseCase(get(), get()) }
    factory { LoadPreviousMedicationUseCase(get(), get()) }
    factory { SaveMedicationUseCase(get(), get(), get(), get()) }
    factory { StopMedicationUseCase(get(), get(), get()) }

    // mapper
    factory { MedicationDomainMapper(get()) }
}
