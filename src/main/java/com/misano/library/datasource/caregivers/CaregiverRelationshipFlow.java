/*
 * Adapts a source flow for downstream collectors. Each collect call subscribes to the source once
 * and wraps the downstream collector according to mode, giving the wrapper the
 * CaregiversLocalDataSource. Mode 0 picks PreferenceActiveUserIdCollector, and every other value
 * picks AvailableUsersCollector.
 */
package com.misano.library.datasource.caregivers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow over a source flow of the local data source. The mode selects the collector that wraps the
 * downstream collector.
 */
public final class CaregiverRelationshipFlow implements Flow {
    /**
     * Fixed in the constructor, so all collects on one instance use the same wrapper.
     */
    public final int mode;
    public final Flow source;
    public final CaregiversLocalDataSource caregiversLocalDataSource;

    public CaregiverRelationshipFlow(Flow source, CaregiversLocalDataSource caregiversLocalDataSource, int mode) {
        this.mode = mode;
        this.source = source;
        this.caregiversLocalDataSource = caregiversLocalDataSource;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (mode) {
            case 0:
                {
                    PreferenceActiveUserIdCollector collector = new PreferenceActiveUserIdCollector(flowCollector, caregiversLocalDataSource);
                    Object result = source.collect(collector, continuation);
                    // COROUTINE_SUSPENDED is passed up so that the caller suspends; a collect that
                    // has completed is reported as Unit.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            default:
                {
                    AvailableUsersCollector collector = new AvailableUsersCollector(flowCollector, caregiversLocalDataSource);
                    Object result = source.collect(collector, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
