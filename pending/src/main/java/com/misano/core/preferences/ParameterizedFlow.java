/*
 * Wraps a source flow and, on each collect, places a variant-specific collector between the source
 * and the downstream collector, handing it the three stored values. Variant 0 builds a
 * JsonPreferenceFlow, 1 an EventsTodayMapper, 2 a MedicationInsightsCollector, and any other value
 * a PlannedMedicationCountCollector. Nothing runs until collect is called, and every collection
 * builds a new wrapper, so collections share no wrapper state.
 */
package com.misano.core.preferences;

import com.amplifyframework.core.model.temporal.Temporal;
import com.misano.feature.home.core.EventsTodayMapper;
import com.misano.feature.home.core.EventsTodayQuery;
import com.misano.feature.insights.insights.core.EventsForUseCase;
import com.misano.feature.insights.insights.core.MedicationInsightsCollector;
import com.misano.library.datasource.medication.plannedmedications.DailyPlannedMedicationsRepository;
import com.misano.library.datasource.medication.plannedmedications.PlannedMedicationCountCollector;

import java.lang.reflect.Type;
import java.time.ZonedDateTime;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.C0_2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ParameterizedFlow implements Flow {
    // Selects which collector wraps the downstream collector
    public final int variant;
    /**
     * The upstream flow; for variant 2 it must also be a C0_2, because collect casts it.
     */
    public final Flow source;
    /**
     * first, second and third are untyped, and collect casts them to the types its variant
     * expects, so a mismatch shows up as ClassCastException only when the flow is collected, not
     * at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ParameterizedFlow(Flow flow, Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.source = flow;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect;
        switch (this.variant) {
            case 0:
                // Variant 0 needs second to be the Kotlin EmptyList object itself; any other list,
                // even an empty ArrayList, fails the cast.
                JsonPreferenceFlow jsonPreferenceFlow = new JsonPreferenceFlow(flowCollector, (androidx.datastore.preferences.core.e_2) this.first, (EmptyList) this.second, (Type) this.third);
                collect = this.source.collect(jsonPreferenceFlow, continuation);
                // A suspended result is returned as is so the caller suspends; any completed
                // result is replaced by Unit, the value collect reports on completion.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            case 1:
                EventsTodayMapper eventsTodayMapper = new EventsTodayMapper(flowCollector, (EventsTodayQuery) this.first, (Temporal.DateTime) this.second, (Temporal.DateTime) this.third);
                collect = this.source.collect(eventsTodayMapper, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            case 2:
                collect = ((C0_2) this.source).collect(new MedicationInsightsCollector(flowCollector, (EventsForUseCase) this.first, (ZonedDateTime) this.second, (ZonedDateTime) this.third), continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            // Reached for every variant other than 0, 1 and 2, including 3 and negative values.
            default:
                PlannedMedicationCountCollector plannedMedicationCountCollector = new PlannedMedicationCountCollector(flowCollector, (DailyPlannedMedicationsRepository) this.first, (List) this.second, (ZonedDateTime) this.third);
                collect = this.source.collect(plannedMedicationCountCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
        }
    }

}
