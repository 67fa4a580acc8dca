package com.misano.feature.insights.insights.ui.component;

import androidx.compose.runtime.SnapshotStateKt;

public final class BooleanStateSupplier implements kotlin.jvm.functions.Function0 {
    public BooleanStateSupplier(boolean initial) {
        this.initial = initial;
    }

    /**
     * Each call passes the same captured initial value, together with the structural equality policy, to mutableStateOf and returns
     * whatever it creates.
     */
    @Override
    public Object invoke() {
        return SnapshotStateKt.mutableStateOf(
                initial,
                SnapshotStateKt.structuralEqualityPolicy());
    }

    public final boolean initial;
}
