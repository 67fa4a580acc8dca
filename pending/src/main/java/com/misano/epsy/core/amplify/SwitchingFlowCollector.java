/*
 * Lets one Flow class stand in for many transforming flows: an integer fixed at construction picks
 * the wrapper collector that sits between the source flow and the caller's collector. On each
 * collect call the chosen wrapper is created fresh around the downstream collector. The source is
 * then collected into that wrapper, and either the suspension marker or Unit is passed back. The
 * wrappers come from this package and from the home, insights, seizure logging, timeline and
 * datasource packages, so renumbering a case changes what every existing caller's integer selects.
 */
package com.misano.epsy.core.amplify;

import com.misano.epsy.infrastructure.auth.AmplifyConfigFilter;
import com.misano.feature.home.core.EventsCountMapper;
import com.misano.feature.home.core.HomeLocalInsightsMapper;
import com.misano.feature.home.ui.FilteringCollector;
import com.misano.feature.insights.insights.core.HasEventAltMapper;
import com.misano.feature.insights.insights.core.HasEventFourthMapper;
import com.misano.feature.insights.insights.core.HasEventMapper;
import com.misano.feature.insights.insights.core.HasEventThirdMapper;
import com.misano.feature.insights.insights.core.NonEmptyEventsCollectorA;
import com.misano.feature.insights.insights.core.NonEmptyEventsCollectorB;
import com.misano.feature.insights.insights.core.NonEmptyEventsCollectorC;
import com.misano.feature.logging.seizure.core.FirstElementCollector;
import com.misano.feature.timeline.OutdatedDayCollector;
import com.misano.feature.timeline.day.core.MediaFilesMapCollector;
import com.misano.feature.timeline.day.core.SeizureAliasesMapCollector;
import com.misano.feature.timeline.day.DatesAroundFlowCollector;
import com.misano.feature.timeline.month.core.MissedMedsMapCollector;
import com.misano.feature.timeline.month.core.TakenMedsByDateMapper;
import com.misano.feature.timeline.month.core.TakenMedsCollector;
import com.misano.library.datasource.insights.AllEventsItemsMapper;
import com.misano.library.datasource.insights.AllEventsItemsMapper2;
import com.misano.library.datasource.insights.AllMedicationEventsItemsMapper;
import com.misano.library.datasource.insights.AllMedicationEventsItemsMapper2;
import com.misano.library.datasource.insights.MedicationsItemsMapper;
import com.misano.library.datasource.insights.MedicationsItemsMapper2;
import com.misano.library.datasource.medication.ActiveMedicationCollector;
import com.misano.library.datasource.medication.ArchivedMedicationFilter;
import com.misano.library.datasource.medication.plannedmedications.MedicationEventsMapCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.r0_2;

/* Wraps the downstream collector in the collector chosen by the selector before collecting the source flow. */
public final class SwitchingFlowCollector implements Flow {
    /**
     * Values 0 through 28 pick a named wrapper; any other value, negative ones included, falls
     * through to the default r0_2 wrapper.
     */
    public final int selector;
    /**
     * Collected again on every collect call; this class keeps nothing else between collections.
     */
    public final Flow source;

    /**
     * Arguments arrive source first and selector second. The selector is not range-checked, so an
     * unknown value quietly selects the default wrapper rather than failing.
     */
    public SwitchingFlowCollector(Flow source, int i) {
        this.selector = i;
        this.source = source;
    }

    /**
     * Compiled suspend function: the continuation belongs to the caller, and the result is either
     * COROUTINE_SUSPENDED, in which case completion arrives through that continuation, or Unit
     * once collection has finished without suspending.
     */
    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The branches differ only in the wrapper type. A new wrapper is built on each call, so
        // two collections running at the same time never share a wrapper instance.
        switch (this.selector) {
            case 0: {
                ItemChangeMapper itemChangeMapper = new ItemChangeMapper(flowCollector);
                // The source is collected into the wrapper, not into the caller's collector, so
                // every upstream value passes through the wrapper first and the wrapper decides
                // what reaches the caller.
                Object collect = this.source.collect(itemChangeMapper, continuation);
                // Any result other than the suspension marker is replaced with Unit. For example,
                // if the source completes at once, its return value is dropped and Unit is
                // returned; COROUTINE_SUSPENDED is passed up unchanged so that the caller suspends
                // as well.
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            // Selector 1 uses AmplifyConfigFilter from the auth infrastructure package. Like every
            // case here, the wrapper receives only the downstream collector and no extra argument.
            case 1: {
                AmplifyConfigFilter amplifyConfigFilter = new AmplifyConfigFilter(flowCollector);
                Object collect = this.source.collect(amplifyConfigFilter, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            // Selectors 2 and 3 use the two wrappers from the home feature's core package.
            case 2: {
                EventsCountMapper eventsCountMapper = new EventsCountMapper(flowCollector);
                Object collect = this.source.collect(eventsCountMapper, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 3: {
                HomeLocalInsightsMapper homeLocalInsightsMapper = new HomeLocalInsightsMapper(flowCollector);
                Object collect = this.source.collect(homeLocalInsightsMapper, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            // Selector 4 is the single wrapper taken from the home feature's UI package.
            case 4: {
                FilteringCollector filteringCollector = new FilteringCollector(flowCollector);
                Object collect = this.source.collect(filteringCollector, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            // Selectors 5 to 8 map in order to HasEventMapper, HasEventAltMapper,
            // HasEventThirdMapper and HasEventFourthMapper from the insights core package.
            case 5: {
                HasEventMapper hasEventMapper = new HasEventMapper(flowCollector);
                Object collect = this.source.collect(hasEventMapper, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 6: {
                HasEventAltMapper hasEventAltMapper = new HasEventAltMapper(flowCollector);
                Object collect = this.source.collect(hasEventAltMapper, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 7: {
                HasEventThirdMapper hasEventThirdMapper = new HasEventThirdMapper(flowCollector);
                Object collect = this.source.collect(hasEventThirdMapper, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 8: {
                HasEventFourthMapper hasEventFourthMapper = new HasEventFourthMapper(flowCollector);
                Object collect = this.source.collect(hasEventFourthMapper, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            // Selectors 9, 10 and 11 map to NonEmptyEventsCollectorA, B and C respectively.
            case 9: {
                NonEmptyEventsCollectorA nonEmptyEventsCollectorA = new NonEmptyEventsCollectorA(flowCollector);
                Object collect = this.source.collect(nonEmptyEventsCollectorA, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 10: {
                NonEmptyEventsCollectorB nonEmptyEventsCollectorB = new NonEmptyEventsCollectorB(flowCollector);
                Object collect = this.source.collect(nonEmptyEventsCollectorB, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 11: {
                NonEmptyEventsCollectorC nonEmptyEventsCollectorC = new NonEmptyEventsCollectorC(flowCollector);
                Object collect = this.source.collect(nonEmptyEventsCollectorC, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            // Selector 12 is the only wrapper from the seizure logging feature.
            case 12: {
                FirstElementCollector firstElementCollector = new FirstElementCollector(flowCollector);
                Object collect = this.source.collect(firstElementCollector, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            // Selectors 13 to 19 come from the timeline feature: 13 from its top package, 14 from
            // day, 15 and 16 from day core, and 17 to 19 from month core.
            case 13: {
                OutdatedDayCollector outdatedDayCollector = new OutdatedDayCollector(flowCollector);
                Object collect = this.source.collect(outdatedDayCollector, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 14: {
                DatesAroundFlowCollector datesAroundFlowCollector = new DatesAroundFlowCollector(flowCollector);
                Object collect = this.source.collect(datesAroundFlowCollector, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 15: {
                MediaFilesMapCollector mediaFilesMapCollector = new MediaFilesMapCollector(flowCollector);
                Object collect = this.source.collect(mediaFilesMapCollector, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 16: {
                SeizureAliasesMapCollector seizureAliasesMapCollector = new SeizureAliasesMapCollector(flowCollector);
                Object collect = this.source.collect(seizureAliasesMapCollector, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 17: {
                MissedMedsMapCollector missedMedsMapCollector = new MissedMedsMapCollector(flowCollector);
                Object collect = this.source.collect(missedMedsMapCollector, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 18: {
                TakenMedsCollector takenMedsCollector = new TakenMedsCollector(flowCollector);
                Object collect = this.source.collect(takenMedsCollector, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 19: {
                TakenMedsByDateMapper takenMedsByDateMapper = new TakenMedsByDateMapper(flowCollector);
                Object collect = this.source.collect(takenMedsByDateMapper, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            // Selectors 20 to 25 use the insights datasource mappers in pairs, each plain name
            // followed by its 2 variant: 20 and 21 for all events, 22 and 23 for medication
            // events, and 24 and 25 for medications.
            case 20: {
                AllEventsItemsMapper allEventsItemsMapper = new AllEventsItemsMapper(flowCollector);
                Object collect = this.source.collect(allEventsItemsMapper, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 21: {
                AllEventsItemsMapper2 allEventsItemsMapper2 = new AllEventsItemsMapper2(flowCollector);
                Object collect = this.source.collect(allEventsItemsMapper2, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 22: {
                AllMedicationEventsItemsMapper allMedicationEventsItemsMapper = new AllMedicationEventsItemsMapper(flowCollector);
                Object collect = this.source.collect(allMedicationEventsItemsMapper, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 23: {
                AllMedicationEventsItemsMapper2 allMedicationEventsItemsMapper2 = new AllMedicationEventsItemsMapper2(flowCollector);
                Object collect = this.source.collect(allMedicationEventsItemsMapper2, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 24: {
                MedicationsItemsMapper medicationsItemsMapper = new MedicationsItemsMapper(flowCollector);
                Object collect = this.source.collect(medicationsItemsMapper, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 25: {
                MedicationsItemsMapper2 medicationsItemsMapper2 = new MedicationsItemsMapper2(flowCollector);
                Object collect = this.source.collect(medicationsItemsMapper2, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            // Selectors 26 and 27 use the medication datasource wrappers, and 28 uses the planned
            // medications wrapper.
            case 26: {
                ActiveMedicationCollector activeMedicationCollector = new ActiveMedicationCollector(flowCollector);
                Object collect = this.source.collect(activeMedicationCollector, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 27: {
                ArchivedMedicationFilter archivedMedicationFilter = new ArchivedMedicationFilter(flowCollector);
                Object collect = this.source.collect(archivedMedicationFilter, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 28: {
                MedicationEventsMapCollector medicationEventsMapCollector = new MedicationEventsMapCollector(flowCollector);
                Object collect = this.source.collect(medicationEventsMapCollector, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            // Reached by every selector outside 0 to 28. r0_2 comes from the
            // kotlinx.coroutines.flow package rather than from the app.
            default: {
                r0_2 wrappingCollector = new r0_2(flowCollector);
                Object collect = this.source.collect(wrappingCollector, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
        }
    }
}
