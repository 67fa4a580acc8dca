package com.misano.feature.home.ui;

import kotlinx.coroutines.v0_2;

/**
 * Holds a primary and a secondary action, both fixed at construction.
 */
public final class ActionPair {
    public final v0_2 primaryAction;
    public final v0_2 secondaryAction;

    public ActionPair(androidx.lifecycle.compose.g_2 lifecycle, v0_2 primaryAction, v0_2 secondaryAction) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }
}
