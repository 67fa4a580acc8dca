/*
 * Adapts the upstream value held in d into a Flow whose collect behaviour is chosen by the integer
 * tag c. For tags 0 through 10, and for any tag not matched, collect wraps the downstream
 * FlowCollector in a branch-specific collector. It then collects d, cast to that branch's flow
 * type, into that collector. Tag 11 instead emits d itself as the only value. Tag and upstream are
 * fixed at construction, so they must match: if d's type does not fit the tag's cast, collect
 * fails with ClassCastException when it runs, not when the object is built.
 */
package androidx.work.impl.workers;

import com.misano.core.preferences.PreferencesMappingFlow;
import com.misano.epsy.infrastructure.notifications.NotificationFlowCollector;
import com.misano.feature.home.hometasks.core.HomeTasksFlow;
import com.misano.feature.insights.insights.core.SideEffectCauseMapper;
import com.misano.feature.insights.insights.core.HealthDataTypeCollector;
import com.misano.feature.insights.insights.core.SeizureDetailCardTypeMapper;
import com.misano.feature.insights.insights.core.MenstruationLinesCardTypeCollector;
import com.misano.feature.insights.insights.core.DateRangeMapper;
import com.misano.feature.logging.seizure.core.SeizureLoggingCollector;
import com.misano.feature.profile.connections.core.ConnectionsCollector;
import com.misano.feature.timeline.TimelineCollector;
import com.misano.feature.timeline.day.core.TimelineDayCollector;
import com.misano.library.datasource.caregivers.CaregiversFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.J_2;
import kotlinx.coroutines.flow.X_2;
import kotlinx.coroutines.flow.internal.j_2;
import kotlinx.coroutines.flow.r_2;
import kotlinx.coroutines.flow.w;
import kotlinx.coroutines.flow.x0;

public final class b_2 implements Flow {
    /**
     * Selects the collect branch; 0 to 11 pick a specific case, and every other value, negatives
     * included, falls to the default branch.
     */
    public final int c;
    /**
     * Either the upstream flow to collect from or, for tag 11, the single value to emit; the type
     * it must have depends on c.
     */
    public final Object d;

    /**
     * Takes the value first and the tag second, the reverse of the field declaration order.
     */
    public b_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final Object collect(final FlowCollector flowCollector, Continuation continuation) {
        switch (this.c) {
            case 0:
                a_2 collectingFlow = new a_2(flowCollector);
                Object collect = ((x0) this.d).collect(collectingFlow, continuation);
                // A suspending collect returns COROUTINE_SUSPENDED, which must be passed back
                // untouched so the coroutine machinery can resume later; any other result means
                // collection finished and is replaced by Unit, so callers only ever see one of
                // those two values. Every branch below repeats this rule.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            case 1:
                NotificationFlowCollector notificationFlowCollector = new NotificationFlowCollector(flowCollector);
                Object collect2 = ((J_2) this.d).collect(notificationFlowCollector, continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect2 = Unit.INSTANCE;
                }
                return collect2;
            // Tags 2 through 6 all collect the same PreferencesMappingFlow type and differ only in
            // the wrapping collector, so one kind of upstream is read through five different
            // collectors.
            case 2:
                HealthDataTypeCollector insightsPreferenceMapper = new HealthDataTypeCollector(flowCollector);
                Object collect3 = ((PreferencesMappingFlow) this.d).collect(insightsPreferenceMapper, continuation);
                if (collect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect3 = Unit.INSTANCE;
                }
                return collect3;
            case 3:
                MenstruationLinesCardTypeCollector insightsPreferenceReader = new MenstruationLinesCardTypeCollector(flowCollector);
                Object collect4 = ((PreferencesMappingFlow) this.d).collect(insightsPreferenceReader, continuation);
                if (collect4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect4 = Unit.INSTANCE;
                }
                return collect4;
            case 4:
                SeizureDetailCardTypeMapper insightsPreferenceObserver = new SeizureDetailCardTypeMapper(flowCollector);
                Object collect5 = ((PreferencesMappingFlow) this.d).collect(insightsPreferenceObserver, continuation);
                if (collect5 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect5 = Unit.INSTANCE;
                }
                return collect5;
            case 5:
                SideEffectCauseMapper insightsPreferenceForwarder = new SideEffectCauseMapper(flowCollector);
                Object collect6 = ((PreferencesMappingFlow) this.d).collect(insightsPreferenceForwarder, continuation);
                if (collect6 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect6 = Unit.INSTANCE;
                }
                return collect6;
            case 6:
                DateRangeMapper insightsPreferenceTransformer = new DateRangeMapper(flowCollector);
                Object collect7 = ((PreferencesMappingFlow) this.d).collect(insightsPreferenceTransformer, continuation);
                if (collect7 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect7 = Unit.INSTANCE;
                }
                return collect7;
            case 7:
                SeizureLoggingCollector seizureLoggingCollector = new SeizureLoggingCollector(flowCollector);
                Object collect8 = ((r_2) this.d).collect(seizureLoggingCollector, continuation);
                if (collect8 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect8 = Unit.INSTANCE;
                }
                return collect8;
            case 8:
                ConnectionsCollector connectionsCollector = new ConnectionsCollector(flowCollector);
                Object collect9 = ((CaregiversFlow) this.d).collect(connectionsCollector, continuation);
                if (collect9 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect9 = Unit.INSTANCE;
                }
                return collect9;
            case 9:
                TimelineCollector timelineCollector = new TimelineCollector(flowCollector);
                Object collect10 = ((HomeTasksFlow) this.d).collect(timelineCollector, continuation);
                if (collect10 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect10 = Unit.INSTANCE;
                }
                return collect10;
            case 10:
                TimelineDayCollector timelineDayCollector = new TimelineDayCollector(flowCollector);
                Object collect11 = ((j_2) this.d).collect(timelineDayCollector, continuation);
                if (collect11 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect11 = Unit.INSTANCE;
                }
                return collect11;
            case 11:
                // Tag 11 has no upstream: d goes straight to the downstream collector, giving a
                // flow of exactly one element that ends once this emit returns.
                Object emit = flowCollector.emit(this.d, continuation);
                if (emit != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    emit = Unit.INSTANCE;
                }
                return emit;
            // Catches tag 12 and any other out-of-range tag, so a wrong tag surfaces as a cast
            // failure on w rather than as an unhandled case.
            default:
                X_2 wrappingCollector = new X_2(flowCollector);
                Object collect12 = ((w) this.d).collect(wrappingCollector, continuation);
                if (collect12 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect12 = Unit.INSTANCE;
                }
                return collect12;
        }
    }
}
