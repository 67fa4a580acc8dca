/*
 * Produces a flow built from the CaregiversRepository activeUser source and the UserRepository
 * userFlow. These are handed with a CanAddMedicationUseCase$invoke$1 body to C0_2, and what the
 * flow emits is decided inside that body. Each call to invoke builds a new flow object, while the
 * two repositories are held for the whole life of the use case.
 */
package com.misano.feature.medication.medication.core;

import com.misano.library.datasource.caregivers.CaregiversRepository;
import com.misano.library.datasource.user.UserRepository;

import kotlinx.coroutines.flow.C0_2;

public final class CanAddMedicationUseCase {

    public final CaregiversRepository caregivers;

    public final UserRepository user;

    public CanAddMedicationUseCase(CaregiversRepository caregiversRepository, UserRepository userRepository) {
        super();
        caregivers = caregiversRepository;
        user = userRepository;
    }

    public final C0_2 invoke() {
        CaregiversRepository caregiversRepository = this.caregivers;
        UserRepository userRepository = this.user;
        kotlin.coroutines.Continuation continuation = null;
        // The body is constructed before any coroutine exists, so no continuation is available to
        // give it.
        CanAddMedicationUseCase$invoke$1 canAddMedicationUseCaseInvoke = new CanAddMedicationUseCase$invoke$1(continuation);

        // Combines both sources into a single flow
        C0_2 flowOfMedications = new C0_2(caregiversRepository.activeUser, userRepository.userFlow, canAddMedicationUseCaseInvoke);
        return flowOfMedications;
    }
}
