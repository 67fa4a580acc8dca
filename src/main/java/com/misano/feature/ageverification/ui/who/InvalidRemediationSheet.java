/*
 * An immutable SheetState with two flags, isLoading and dataExported, and value-based equality,
 * hashing and text form over both flags. The mask constructor forces dataExported to false and can
 * override isLoading.
 */
package com.misano.feature.ageverification.ui.who;

public final class InvalidRemediationSheet implements SheetState {
    public final boolean isLoading;
    public final boolean dataExported;

    // Bit 0 of the mask selects the default for isLoading
    public InvalidRemediationSheet(boolean isLoading, int defaultMask) {
        // With mask 3 or 1, isLoading becomes false whatever is passed in. With mask 0 or 2, the
        // argument is kept. dataExported is false in every case.
        this((defaultMask & 1) != 0 ? false : isLoading, false);
    }

    public InvalidRemediationSheet(boolean isLoading, boolean dataExported) {
        this.isLoading = isLoading;
        this.dataExported = dataExported;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidRemediationSheet)) {
            return false;
        }
        InvalidRemediationSheet other = (InvalidRemediationSheet) obj;
        boolean otherIsLoading = other.isLoading;
        if (this.isLoading != otherIsLoading) {
            return false;
        }
        return dataExported == other.dataExported;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two false flags hash to
        // 1237*31+1237 = 39584.
        int result = Boolean.hashCode(isLoading) * 31;
        return Boolean.hashCode(dataExported) + result;
    }

    @Override
    public final String toString() {
        return "InvalidRemediationSheet(isLoading=" + isLoading + ", dataExported=" + dataExported + ")";
    }
}
