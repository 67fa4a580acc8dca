/*
 * Bundles the planned-medications repository, the caregiver access checker and the time formatter
 * into one holder, so they travel together as a single argument. Each reference is final and set
 * only by the constructor.
 */
package com.misano.feature.home.core;

import com.misano.core.ext.TimeFormatter;
import com.misano.library.datasource.caregivers.CaregiverAccessChecker;
import com.misano.library.datasource.medication.plannedmedications.PlannedMedicationsRepository;

public final class HomeMedicationSources {

    public final PlannedMedicationsRepository plannedMedications;

    public final CaregiverAccessChecker caregiverRepository;

    public final TimeFormatter timeFormatter;

    public HomeMedicationSources(PlannedMedicationsRepository plannedMedications, CaregiverAccessChecker caregiverRepository, TimeFormatter timeFormatter) {
        this.plannedMedications = plannedMedications;
        this.caregiverRepository = caregiverRepository;
        this.timeFormatter = timeFormatter;
    }
}
