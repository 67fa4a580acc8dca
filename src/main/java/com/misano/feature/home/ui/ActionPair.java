/*
 * Holds a primary and a secondary coroutine Job as final fields, each set once by the constructor.
 */
package com.misano.feature.home.ui;

import kotlinx.coroutines.Job;

public final class ActionPair {
    public final Job primaryAction;
    public final Job secondaryAction;

    public ActionPair(androidx.lifecycle.compose.LifecycleStartStopEffectScope lifecycle, Job primaryAction, Job secondaryAction) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }
}
