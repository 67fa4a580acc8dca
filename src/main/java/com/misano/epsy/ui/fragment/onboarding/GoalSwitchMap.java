/*
 * Maps each Goal ordinal to a fixed case number from 1 to 4 so that a switch can index by
 * ordinal(); any ordinal not listed stays 0.
 */
package com.misano.epsy.ui.fragment.onboarding;

import com.misano.epsy.model.Goal;

public abstract class GoalSwitchMap {
    public static final int[] $SwitchMap$com$misano$epsy$model$Goal;

    static {
        int[] ordinals = new int[Goal.values().length];
        // If a constant cannot be resolved at runtime, the NoSuchFieldError is swallowed and that
        // slot stays 0 while the rest are still filled.
        try {
            ordinals[Goal.MED_REMINDERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Goal.LEARN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Goal.SEIZURE_TRACKING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Goal.APPOINTMENTS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$misano$epsy$model$Goal = ordinals;
    }
}
