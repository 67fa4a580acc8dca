package com.misano.core.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class DefaultCoroutineScope implements CoroutineScope {
    public final CoroutineContext context;

    public DefaultCoroutineScope() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // This is built the same way as MainCoroutineScope, but on the default dispatcher. It is
        // built once and never replaced.
        this.context = defaultDispatcher.plus(job);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return context;
    }
}
