package com.misano.core.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.L_2;
import kotlinx.coroutines.w0_2;

public final class DefaultCoroutineScope implements CoroutineScope {
    public final CoroutineContext context;

    public DefaultCoroutineScope() {
        w0_2 job = C_2.e();
        jb.e_2 defaultDispatcher = L_2.a;
        // This is built the same way as MainCoroutineScope, but it is combined with jb.d_2.d. It
        // is built once and never replaced.
        this.context = kotlin.coroutines.e_2.d(jb.d_2.d, job);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return context;
    }
}
