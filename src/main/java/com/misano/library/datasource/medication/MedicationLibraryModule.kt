/*
 * Registers the medication repositories as Koin singletons. The event repository gets the Amplify
 * data store, MedicationRepository gets that event repository, and both planned-medication
 * repositories receive their constructor arguments by position from Koin.
 */
package com.misano.library.datasource.medication

import com.misano.library.datasource.medication.plannedmedications.DailyPlannedMedicationsRepository
import com.misano.library.datasource.medication.plannedmedications.PlannedMedicationsRepository
import org.koin.dsl.module

val medicationLibraryModule = module {
    single<MedicationEventRepository> {
        MedicationEventRepository(
            amplifyDataStore = get(),
        )
    }
    single<MedicationRepository> {
        MedicationRepository(
            medicationEventRepository = get(),
        )
    }
    single { PlannedMedicationsRepository(get(), get()) }
    single { DailyPlannedMedicationsRepository(get(), get(), get()) }
}
