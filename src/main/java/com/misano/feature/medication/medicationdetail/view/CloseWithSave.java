/*
 * Close event recording whether a reminder was set. Two instances are equal exactly when
 * reminderSet matches, giving hash 1231 for true and 1237 for false. toString yields, for example,
 * CloseWithSave(reminderSet=true).
 */
package com.misano.feature.medication.medicationdetail.view;

public final class CloseWithSave implements CloseEvent {
    public final boolean reminderSet;

    public CloseWithSave(boolean reminderSet) {
        super();
        this.reminderSet = reminderSet;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CloseWithSave == false) {
            return false;
        }
        CloseWithSave that = (CloseWithSave) other;
        if (reminderSet != that.reminderSet)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(reminderSet);
    }

    @Override
    public final String toString() {
        return "CloseWithSave(reminderSet=" + reminderSet + ')';
    }
}
