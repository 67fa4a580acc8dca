package com.misano.feature.ageverification.remediation;

import androidx.compose.runtime.internal.a_2;

public abstract class RemediationComposables {
    /**
     * Built once in a static field, so every use shares the same wrapper around
     * EmptyRemediationContent.
     */
    public static final a_2 emptyContent = new a_2(-1974225283, EmptyRemediationContent.INSTANCE, false);
}
