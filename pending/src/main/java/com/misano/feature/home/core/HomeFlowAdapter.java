/*
 * A Flow that holds an upstream flow and two untyped payloads. On collect, it wraps the downstream
 * collector in one of thirteen collector classes chosen by index and passes each payload cast to
 * the type that branch expects. The general constructor lets the caller choose index and payloads;
 * the three-argument one fixes index 12. No field is ever reassigned, and each call to collect
 * starts a new collection of source with freshly built wrappers. A payload of the wrong type is
 * only detected when collect casts it.
 */
package com.misano.feature.home.core;

import com.amplifyframework.datastore.generated.model.AuraEvent;
import com.amplifyframework.datastore.generated.model.JournalEvent;
import com.amplifyframework.datastore.generated.model.SeizureEvent;
import com.amplifyframework.datastore.generated.model.SideEffectEvent;
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent;
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent;
import com.misano.epsy.core.amplify.SwitchingFlowCollector;
import com.misano.feature.insights.InsightType;
import com.misano.feature.insights.insights.core.LastEventFlowCollector;
import com.misano.feature.insights.insights.core.LastEventUseCase;
import com.misano.feature.insights.insights.processor.AsNeededMedsProcessor;
import com.misano.feature.insights.insights.processor.AuraProcessor;
import com.misano.feature.insights.insights.processor.AuraReportCardCollector;
import com.misano.feature.insights.insights.processor.DeviceSwipeImplantCollector;
import com.misano.feature.insights.insights.processor.DeviceSwipeProcessor;
import com.misano.feature.insights.insights.processor.JournalCardMapper;
import com.misano.feature.insights.insights.processor.JournalProcessor;
import com.misano.feature.insights.insights.processor.SeizureCardMapper;
import com.misano.feature.insights.insights.processor.SeizureProcessor;
import com.misano.feature.insights.insights.processor.SideEffectProcessor;
import com.misano.feature.insights.insights.processor.SideEffectStateCollector;
import com.misano.feature.insights.insights.processor.SingleDoseMedicationMapper;
import com.misano.feature.insights.insights.provider.LastEventReportCardMapper;
import com.misano.feature.insights.insights.provider.LastEventReportProvider;
import com.misano.feature.logging.seizure.core.MediaFileFlowMapper;
import com.misano.feature.logging.seizure.core.ObserveMediaFileVideoUseCase;
import com.misano.feature.logging.seizure.type.SearchFilterCollector;
import com.misano.feature.logging.seizure.type.SeizureTypeViewModel;
import com.misano.feature.timeline.month.MonthDayEventType;
import com.misano.feature.timeline.month.core.MonthEventsGrouper;
import com.misano.library.datasource.medication.plannedmedications.PlannedMedicationsForDayCollector;
import com.misano.library.datasource.medication.plannedmedications.PlannedMedicationsRepository;
import com.misano.library.datasource.user.local.UserPreferenceCollector;
import com.misano.library.datasource.user.local.UserPreferences;

import java.time.LocalDate;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.X0_2;

import search.SearchConfig;

/** Wraps an upstream flow and collects it through the collector variant selected by {@code index}. */
public final class HomeFlowAdapter implements Flow {
    /**
     * Selects which collector wraps downstream. Values 1 to 12 have their own case, and every
     * other value, including negatives, takes the default branch.
     */
    public final int index;
    /**
     * Upstream flow that every branch collects. For index 9 it must be a SwitchingFlowCollector
     * and for index 10 an X0_2, because those branches cast it before collecting.
     */
    public final Flow source;
    /**
     * Payload whose expected type depends on index. For example, it holds a Function1 for 1 and
     * 11, a SeizureEvent for 6, and a PlannedMedicationsRepository for 12.
     */
    public final Object first;
    /**
     * Second payload, read together with first. It holds, for example, a LastEventUseCase for 1, a
     * SeizureEvent for 9, and a LocalDate for 12.
     */
    public final Object second;

    /**
     * Nothing is checked here. Payloads that do not match the branch for index fail later with a
     * ClassCastException inside collect, not at construction.
     */
    public HomeFlowAdapter(Flow source, Object first, Object second, int index) {
        this.index = index;
        this.source = source;
        this.first = first;
        this.second = second;
    }

    /**
     * Stores the date in second and the repository in first, swapping the parameter order to match
     * the casts in case 12. For example, new HomeFlowAdapter(f, date, repo) holds the same fields
     * as new HomeFlowAdapter(f, repo, date, 12).
     */
    public HomeFlowAdapter(Flow source, LocalDate date, PlannedMedicationsRepository context) {
        this.index = 12;
        this.source = source;
        this.second = date;
        this.first = context;
    }

    /**
     * The given continuation is handed straight to source.collect, so if the upstream collection
     * suspends, this call suspends with it.
     */
    @Override
    public final Object collect(FlowCollector downstream, Continuation continuation) {
        // Every branch returns, so no case falls through to the next.
        switch (index) {
            case 1: {
                Function1 selector = (Function1) this.first;
                LastEventUseCase useCase = (LastEventUseCase) this.second;
                Object result = source.collect(new LastEventFlowCollector(downstream, selector, useCase), continuation);
                // A COROUTINE_SUSPENDED marker from source.collect must be returned unchanged so
                // the caller suspends as well. Any other value means collection has finished and
                // is replaced by Unit, the normal result of Flow.collect. The same mapping ends
                // every branch.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                SingleDoseMedicationEvent event = (SingleDoseMedicationEvent) this.first;
                AsNeededMedsProcessor processor = (AsNeededMedsProcessor) this.second;
                Object result = source.collect(new SingleDoseMedicationMapper(downstream, event, processor), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 3: {
                AuraEvent auraEvent = (AuraEvent) this.first;
                AuraProcessor auraProcessor = (AuraProcessor) this.second;
                Object result = source.collect(new AuraReportCardCollector(downstream, auraEvent, auraProcessor), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 4: {
                SingleDoseImplantEvent implantEvent = (SingleDoseImplantEvent) this.first;
                DeviceSwipeProcessor swipeProcessor = (DeviceSwipeProcessor) this.second;
                Object result = source.collect(new DeviceSwipeImplantCollector(downstream, implantEvent, swipeProcessor), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 5: {
                JournalEvent journalEvent = (JournalEvent) this.first;
                JournalProcessor journalProcessor = (JournalProcessor) this.second;
                Object result = source.collect(new JournalCardMapper(downstream, journalEvent, journalProcessor), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 6: {
                SeizureEvent seizureEvent = (SeizureEvent) this.first;
                SeizureProcessor seizureProcessor = (SeizureProcessor) this.second;
                Object result = source.collect(new SeizureCardMapper(downstream, seizureEvent, seizureProcessor), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 7: {
                SideEffectEvent sideEffectEvent = (SideEffectEvent) this.first;
                SideEffectProcessor sideEffectProcessor = (SideEffectProcessor) this.second;
                Object result = source.collect(new SideEffectStateCollector(downstream, sideEffectEvent, sideEffectProcessor), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 8: {
                // The casts are written second-then-first here, but the layout is the same as the
                // other branches: InsightType in first, LastEventReportProvider in second.
                LastEventReportProvider reportProvider = (LastEventReportProvider) this.second;
                InsightType insightType = (InsightType) this.first;
                Object result = source.collect(new LastEventReportCardMapper(downstream, insightType, reportProvider), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 9: {
                // Unlike case 6, the SeizureEvent sits in second here, and first holds the video
                // use case.
                ObserveMediaFileVideoUseCase videoUseCase = (ObserveMediaFileVideoUseCase) this.first;
                SeizureEvent event2 = (SeizureEvent) this.second;
                // collect is invoked on source cast to SwitchingFlowCollector, so a plain Flow
                // passed with index 9 throws before anything is collected.
                Object result = ((SwitchingFlowCollector) source).collect(new MediaFileFlowMapper(downstream, videoUseCase, event2), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 10: {
                SearchConfig config = (SearchConfig) this.second;
                // The view model is read from first and the SearchConfig from second, even though
                // second is cast first.
                SeizureTypeViewModel viewModel = (SeizureTypeViewModel) this.first;
                // As in case 9, source must be an X0_2 or the cast fails before collection starts.
                Object result = ((X0_2) source).collect(new SearchFilterCollector(downstream, viewModel, config), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 11: {
                // Cases 1 and 11 both expect an Function1 in first, so the index alone decides which
                // collector receives it.
                Function1 action = (Function1) this.first;
                MonthDayEventType eventType = (MonthDayEventType) this.second;
                Object result = source.collect(new MonthEventsGrouper(downstream, action, eventType), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 12: {
                // The day and repository are read from the fields where the three-argument
                // constructor places them.
                LocalDate dayStart = (LocalDate) this.second;
                PlannedMedicationsRepository medsRepo = (PlannedMedicationsRepository) this.first;
                Object result = source.collect(new PlannedMedicationsForDayCollector(downstream, dayStart, medsRepo), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                // Expects a preferences key in first and UserPreferences in second. Any index
                // outside 1 to 12 with other contents fails on these casts.
                androidx.datastore.preferences.core.e_2 prefsKey = (androidx.datastore.preferences.core.e_2) this.first;
                UserPreferences userPreferences = (UserPreferences) this.second;
                Object result = source.collect(new UserPreferenceCollector(downstream, prefsKey, userPreferences), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
