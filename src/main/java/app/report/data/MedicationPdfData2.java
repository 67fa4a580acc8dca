/*
 * Immutable Gson-mapped record of emergency medication and missed counts, each with its previous
 * value. The four ints drive equals, hashCode and toString together, so any field added later must
 * be added to all three.
 */
package app.report.data;

import com.google.gson.annotations.SerializedName;
import util.HashCodes;

public final class MedicationPdfData2 {

    /**
     * The JSON keys name the fields in snake case; the Java names may change freely, but these
     * strings must match the stored data.
     */
    @SerializedName("emergency_medication_count")
    private final int emergencyMedicationCount;

    @SerializedName("emergency_medication_count_previous")
    private final int emergencyMedicationCountPrevious;

    @SerializedName("missed_count")
    private final int missedCount;

    @SerializedName("missed_count_previous")
    private final int missedCountPrevious;

    /**
     * Arguments follow field order and are stored unchecked.
     */
    public MedicationPdfData2(int emergencyMedicationCount, int emergencyMedicationCountPrevious, int missedCount, int missedCountPrevious) {
        this.emergencyMedicationCount = emergencyMedicationCount;
        this.emergencyMedicationCountPrevious = emergencyMedicationCountPrevious;
        this.missedCount = missedCount;
        this.missedCountPrevious = missedCountPrevious;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MedicationPdfData2)) {
            return false;
        }
        MedicationPdfData2 medicationPdfData2 = (MedicationPdfData2) obj;
        if (this.emergencyMedicationCount != medicationPdfData2.emergencyMedicationCount) {
            return false;
        }
        if (this.emergencyMedicationCountPrevious != medicationPdfData2.emergencyMedicationCountPrevious) {
            return false;
        }
        if (this.missedCount != medicationPdfData2.missedCount) {
            return false;
        }
        return this.missedCountPrevious == medicationPdfData2.missedCountPrevious;
    }

    @Override
    public final int hashCode() {
        // Starts from emergencyMedicationCount times 31, so a count of 2 gives 62. That value is
        // passed through HashCodes.combine with 31, first with emergencyMedicationCountPrevious
        // and then with missedCount, and missedCountPrevious is added as is. Equal objects
        // therefore hash alike.
        return Integer.hashCode(this.missedCountPrevious) + HashCodes.combine(this.missedCount, HashCodes.combine(this.emergencyMedicationCountPrevious, Integer.hashCode(this.emergencyMedicationCount) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        int emergencyMedicationCount = this.emergencyMedicationCount;
        int emergencyMedicationCountPrevious = this.emergencyMedicationCountPrevious;
        int missedCount = this.missedCount;
        int missedCountPrevious = this.missedCountPrevious;
        // Printed as MedicationPdfDataNonNull rather than the class name.
        StringBuilder sb = new StringBuilder("MedicationPdfDataNonNull(emergencyMedicationCount=");
        sb.append(emergencyMedicationCount);
        sb.append(", emergencyMedicationCountPrevious=");
        sb.append(emergencyMedicationCountPrevious);
        sb.append(", missedCount=");
        sb.append(missedCount);
        sb.append(", missedCountPrevious=");
        sb.append(missedCountPrevious);
        sb.append(")");
        return sb.toString();
    }
}
