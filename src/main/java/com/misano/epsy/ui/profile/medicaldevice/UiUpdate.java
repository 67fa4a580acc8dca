/*
 * Holds two flags, continueAdd and finishEdit, that are compared, hashed and printed by value.
 */
package com.misano.epsy.ui.profile.medicaldevice;

public final class UiUpdate {
    public final boolean continueAdd;
    public final boolean finishEdit;

    public UiUpdate(int mask, boolean continueAdd, boolean finishEdit) {
        // A set bit in mask forces the matching flag to false whatever was passed: bit 1 for
        // continueAdd and bit 2 for finishEdit. Mask 3 with true and true gives false and false;
        // mask 0 keeps both flags.
        boolean continueAdd1 = (mask & 1) != 0 ? false : continueAdd;
        boolean finishEdit1 = (mask & 2) != 0 ? false : finishEdit;

        this.continueAdd = continueAdd1;
        this.finishEdit = finishEdit1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof UiUpdate)) {
            return false;
        } else {
            UiUpdate uiUpdate = (UiUpdate)obj;
            if (this.continueAdd != uiUpdate.continueAdd) {
                return false;
            } else {
                return this.finishEdit == uiUpdate.finishEdit;
            }
        }
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two true flags hash to 1231
        // * 31 + 1231 = 39392.
        int result = Boolean.hashCode(this.continueAdd);
        result = result * 31 + Boolean.hashCode(this.finishEdit);
        return result;
    }

    @Override
    public String toString() {
        return "UiUpdate(continueAdd=" + this.continueAdd + ", finishEdit=" + this.finishEdit + ")";
    }
}
