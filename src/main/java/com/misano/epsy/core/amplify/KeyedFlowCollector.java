/*
 * Three-way flow wrapper. Each collect call builds a wrapper around the caller's collector,
 * parameterised by the stored key, then collects the source into that wrapper and reports either
 * the suspension marker or Unit. Selector 0 gets its wrapper from the UserIdFilter factory
 * function, while selectors 1 and 2 construct repository collectors directly.
 */
package com.misano.epsy.core.amplify;

import com.misano.epsy.repository.MedicationsForUserCollector;
import com.misano.epsy.repository.SingleDoseMedicationsForUserCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/* Like SwitchingFlowCollector, but the chosen collector also receives a key string. */
public final class KeyedFlowCollector implements Flow {
    public final int selector;
    public final Flow source;
    /**
     * Handed unchanged to whichever wrapper is built. This class never reads or checks it, so a
     * null key reaches the wrapper as it is.
     */
    public final String key;

    /**
     * The selector comes last here, after the key, so argument order differs from the key-less
     * flow wrapper.
     */
    public KeyedFlowCollector(Flow source, String key, int selector) {
        this.selector = selector;
        this.source = source;
        this.key = key;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.selector) {
            case 0: {
                FlowCollector userIdFilter = UserIdFilterKt.UserIdFilter(flowCollector, this.key);
                Object collect = this.source.collect(userIdFilter, continuation);
                // Any non-suspended result is replaced with Unit. COROUTINE_SUSPENDED is passed up
                // so that the caller suspends until the source finishes.
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 1: {
                MedicationsForUserCollector medicationsForUserCollector = new MedicationsForUserCollector(flowCollector, this.key);
                Object collect = this.source.collect(medicationsForUserCollector, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            // Reached by selector 2 and by every other value outside 0 and 1, negatives included.
            default: {
                SingleDoseMedicationsForUserCollector singleDoseMedicationsForUserCollector = new SingleDoseMedicationsForUserCollector(flowCollector, this.key);
                Object collect = this.source.collect(singleDoseMedicationsForUserCollector, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
        }
    }
}
