/*
 * Wraps a source flow and, for each collect call, inserts one of eight collector wrappers chosen
 * by variant, each given the downstream collector and the stored key. Variants 0 to 6 map to
 * BooleanPreferenceFlow, IntPreferenceFlow, DayNightTimeFlow, HealthDataTypeFlow,
 * MenstruationLinesCardFlow, SeizureDetailCardFlow and DefaultSeizureCardCollector, and any other
 * value uses TotalsChartCollector. A new wrapper is built for every collection, so repeated or
 * concurrent collections share no wrapper state.
 */
package com.misano.core.preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PreferencesMappingFlow implements Flow {

    // Selects which collector wraps the downstream collector
    public final int variant;
    public final Flow source;
    /**
     * Passed unchanged to whichever wrapper collect builds; despite its name it is a
     * Preferences.Key, not a Preferences snapshot.
     */
    public final androidx.datastore.preferences.core.Preferences.Key preferences;

    /**
     * The argument order is source, key, variant. variant is not checked, so any int is accepted
     * and values outside 0 to 6 select the default branch.
     */
    public PreferencesMappingFlow(Flow source, androidx.datastore.preferences.core.Preferences.Key preferences, int variant) {
        this.variant = variant;
        this.source = source;
        this.preferences = preferences;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect;
        // Example: variant 4 builds a MenstruationLinesCardFlow around collector and hands it to
        // source.collect; variant 9 or -1 reaches the default TotalsChartCollector.
        switch (this.variant) {
            case 0:
                BooleanPreferenceFlow booleanPreferenceFlow = new BooleanPreferenceFlow(collector, this.preferences);
                collect = this.source.collect(booleanPreferenceFlow, continuation);
                // Passing COROUTINE_SUSPENDED through tells the caller the work will resume later;
                // any other result means the source finished, and it is reported as Unit.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            case 1:
                IntPreferenceFlow intPreferenceFlow = new IntPreferenceFlow(collector, this.preferences);
                collect = this.source.collect(intPreferenceFlow, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            case 2:
                DayNightTimeFlow dayNightTimeFlow = new DayNightTimeFlow(collector, this.preferences);
                collect = this.source.collect(dayNightTimeFlow, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            case 3:
                HealthDataTypeFlow healthDataTypeFlow = new HealthDataTypeFlow(collector, this.preferences);
                collect = this.source.collect(healthDataTypeFlow, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            case 4:
                MenstruationLinesCardFlow menstruationLinesCardFlow = new MenstruationLinesCardFlow(collector, this.preferences);
                collect = this.source.collect(menstruationLinesCardFlow, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            case 5:
                SeizureDetailCardFlow seizureDetailCardFlow = new SeizureDetailCardFlow(collector, this.preferences);
                collect = this.source.collect(seizureDetailCardFlow, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            case 6:
                DefaultSeizureCardCollector defaultSeizureCardCollector = new DefaultSeizureCardCollector(collector, this.preferences);
                collect = this.source.collect(defaultSeizureCardCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            default:
                TotalsChartCollector totalsChartCollector = new TotalsChartCollector(collector, this.preferences);
                collect = this.source.collect(totalsChartCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
        }
    }
}
