/*
 * Carries the list of selected reasons as a journal update, with equality and hashing based on
 * that list.
 */
package com.misano.feature.logging.journal;

import java.util.ArrayList;

public final class UpdateReasons implements JournalUpdate {
    /**
     * The constructor stores the caller's list without copying, so later changes to that list also
     * change this update and its hashCode.
     */
    public final ArrayList selected;

    public UpdateReasons(ArrayList selected) {
        super();
        this.selected = selected;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateReasons)) return false;
        UpdateReasons that = (UpdateReasons) other;
        // ArrayList equality compares elements position by position, so the same reasons in a
        // different order are not equal; a null list makes this throw NullPointerException.
        if (!this.selected.equals(that.selected)) return false;
        return true;
    }

    public int hashCode() {
        return this.selected.hashCode();
    }

    public String toString() {
        return "UpdateReasons(selected=" + this.selected + ")";
    }
}
