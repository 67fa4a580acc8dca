/*
 * Immutable value holding the sheet's days left, visibility and dismissability. Equality is by
 * field, which matters because MutableStateFlow.compareAndSet in ResetRemediationStateHandler
 * compares states with equals.
 */
package com.misano.feature.ageverification.remediation.requirement;

public final class RemediationRequirementUIState {
    public final boolean canDismiss;
    public final int daysLeft;
    public final boolean showRemediationBottomSheet;

    /**
     * The parameter order (daysLeft, show, canDismiss) differs from the field order that equals
     * and toString use. Callers must follow this order.
     */
    public RemediationRequirementUIState(int daysLeft, boolean showRemediationBottomSheet, boolean canDismiss) {
        this.showRemediationBottomSheet = showRemediationBottomSheet;
        this.daysLeft = daysLeft;
        this.canDismiss = canDismiss;
    }

    /**
     * Copies daysLeft and canDismiss and forces the sheet flag to false. The input is not changed,
     * and an already hidden state yields an equal new object.
     */
    public static RemediationRequirementUIState withBottomSheetHidden(RemediationRequirementUIState state) {
        int daysLeft = state.daysLeft;
        boolean canDismiss = state.canDismiss;
        return new RemediationRequirementUIState(daysLeft, false, canDismiss);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemediationRequirementUIState)) {
            return false;
        }
        RemediationRequirementUIState remediationRequirementUIState = (RemediationRequirementUIState) obj;
        return this.showRemediationBottomSheet == remediationRequirementUIState.showRemediationBottomSheet && this.daysLeft == remediationRequirementUIState.daysLeft && this.canDismiss == remediationRequirementUIState.canDismiss;
    }

    @Override
    public final int hashCode() {
        // Example with daysLeft 5, sheet shown and dismissable: (5 + 1231*31)*31 = 1,183,146, and
        // adding 1231 for canDismiss gives 1,184,377.
        int hash = (Integer.hashCode(this.daysLeft) + Boolean.hashCode(this.showRemediationBottomSheet) * 31) * 31;
        return Boolean.hashCode(this.canDismiss) + hash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("RemediationRequirementUIState(showRemediationBottomSheet=")
                .append(this.showRemediationBottomSheet).append(", daysLeft=").append(this.daysLeft).append(", canDismiss=").append(this.canDismiss).append(")").toString();
    }
}
