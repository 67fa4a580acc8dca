package com.misano.feature.insights.insights.ui.component;

import androidx.compose.runtime.V_2;

public final class BooleanStateSupplier implements Va.a_2 {
    public BooleanStateSupplier(boolean initial) {
        this.initial = initial;
    }

    /**
     * Each call passes the same captured initial value, together with V_2.h, to R and returns
     * whatever R creates.
     */
    @Override
    public Object invoke() {
        return androidx.compose.runtime.d_2.R(
                initial,
                V_2.h);
    }

    public final boolean initial;
}
