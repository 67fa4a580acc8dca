/*
 * Immutable value recording whether a user is a caregiver, whether they are a patient, and a
 * patient count. Equality compares all three fields, and toString lists them in the order
 * caregiver, patient, count.
 */
package com.misano.feature.caregivers;

import androidx.compose.animation.core.f0_2;

import hashing.HashCombiner;

public final class CaregiverStatus {

    public final boolean isCaregiver;

    public final boolean isPatient;

    public final int patientCount;

    /**
     * The count comes first here, unlike in the field order and the string form, so callers must
     * pass (patientCount, isCaregiver, isPatient).
     */
    public CaregiverStatus(int patientCount, boolean isCaregiver, boolean isPatient) {
        this.isCaregiver = isCaregiver;
        this.isPatient = isPatient;
        this.patientCount = patientCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaregiverStatus)) {
            return false;
        }
        CaregiverStatus caregiverStatus = (CaregiverStatus) obj;
        return this.isCaregiver == caregiverStatus.isCaregiver && this.isPatient == caregiverStatus.isPatient && this.patientCount == caregiverStatus.patientCount;
    }

    @Override
    public final int hashCode() {
        // Built from the same three fields that equals compares, so no field that equality ignores
        // can affect the hash.
        return Integer.hashCode(this.patientCount) + HashCombiner.combine(Boolean.hashCode(this.isCaregiver) * 31, 31, this.isPatient);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CaregiverStatus(isCaregiver=");
        sb.append(this.isCaregiver);
        sb.append(", isPatient=");
        sb.append(this.isPatient);
        sb.append(", patientCount=");
        return f0_2.o(sb, this.patientCount, ")");
    }
}
