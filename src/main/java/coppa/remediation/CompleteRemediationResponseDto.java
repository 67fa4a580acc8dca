/*
 * Gson-mapped response holding the single completeCoppaRemediation flag, with equals, hashCode and
 * toString all based on that flag.
 */
package coppa.remediation;

import com.google.gson.annotations.SerializedName;

public final class CompleteRemediationResponseDto {
    /**
     * Gson fills this field from the JSON key of the same name, and an absent key leaves it false.
     */
    @SerializedName("completeCoppaRemediation")
    private boolean completeCoppaRemediation;

    public final boolean getCompleteCoppaRemediation() {
        return completeCoppaRemediation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompleteRemediationResponseDto)) {
            return false;
        }
        // Equality depends only on the flag, consistent with hashCode, so any two instances with
        // the same flag are equal.
        return this.completeCoppaRemediation == ((CompleteRemediationResponseDto) obj).completeCoppaRemediation;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.completeCoppaRemediation);
    }

    @Override
    public final String toString() {
        return "CompleteRemediationResponseDto(completeCoppaRemediation=" + this.completeCoppaRemediation + ")";
    }
}
