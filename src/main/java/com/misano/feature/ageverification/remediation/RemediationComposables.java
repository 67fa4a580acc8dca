/*
 * Keeps one composable lambda around EmptyRemediationContent.INSTANCE, created once when the class
 * loads, which RemediationContent passes first to h.g.
 */
package com.misano.feature.ageverification.remediation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RemediationComposables {
    public static final ComposableLambda emptyContent =
            ComposableLambdaKt.composableLambdaInstance(-1974225283, false, EmptyRemediationContent.INSTANCE);
}
