package com.misano.core.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Each instance builds its context once, in the constructor, and keeps that same object for its
 * whole life.
 */
public final class MainCoroutineScope implements CoroutineScope {
    public final CoroutineContext context;

    public MainCoroutineScope() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The context combines the main dispatcher with the supervisor job. getCoroutineContext
        // returns this same object on every call.
        this.context = Dispatchers.getMain().plus(job);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return context;
    }
}
