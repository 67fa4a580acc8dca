package com.misano.core.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.L_2;
import kotlinx.coroutines.internal.m_2;
import kotlinx.coroutines.w0_2;

/**
 * Each instance builds its context once, in the constructor, and keeps that same object for its
 * whole life.
 */
public final class MainCoroutineScope implements CoroutineScope {
    public final CoroutineContext context;

    public MainCoroutineScope() {
        w0_2 job = C_2.e();
        jb.e_2 defaultDispatcher = L_2.a;
        // The context combines m_2.a with the job from C_2.e(). getCoroutineContext returns this
        // same object on every call.
        this.context = kotlin.coroutines.e_2.d(m_2.a, job);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return context;
    }
}
