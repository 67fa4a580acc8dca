/*
 * Reads and writes the insight settings (day/night time, health data type, menstruation, seizure
 * detail and side-effect card types, and the total graph date range). Each operation runs on the
 * IO dispatcher through withContext and hands its work to a top-level helper function that
 * receives this instance. Retrieve methods return whatever withContext gives back: the helper's
 * value, or the suspension marker. Update methods drop the helper's value and return either Unit
 * or COROUTINE_SUSPENDED. All twelve dependencies are final fields set in the constructor, so an
 * instance keeps no mutable state of its own.
 */
package com.misano.feature.insights.insights.processor;

import app.verification.DayNightDomain;
import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum;
import com.misano.core.coroutines.ScopeMarker;
import com.misano.epsy.core.ui.designsystem.charts.DateRange;
import com.misano.feature.insights.InsightType;
import com.misano.feature.insights.insights.core.CycleSegmentPreferenceProvider;
import com.misano.feature.insights.insights.core.HealthDataType;
import com.misano.feature.insights.insights.core.HealthDataTypePreferences;
import com.misano.feature.insights.insights.core.HealthDataTypeProvider;
import com.misano.feature.insights.insights.core.MenstruationLinesCardProvider;
import com.misano.feature.insights.insights.core.MenstruationLinesCardType;
import com.misano.feature.insights.insights.core.MenstruationLinesPreferences;
import com.misano.feature.insights.insights.core.SeizureDetailCardProvider;
import com.misano.feature.insights.insights.core.SeizureDetailCardType;
import com.misano.feature.insights.insights.core.SeizureDetailPreferences;
import com.misano.feature.insights.insights.core.SideEffectCauseCardProvider;
import com.misano.feature.insights.insights.core.TimeFramePreferences;
import com.misano.feature.insights.insights.core.TotalsChartPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class SettingsProcessor {
	/**
	 * These fields reach the helpers only as members of the instance passed to them, so a helper
	 * sees exactly what was given to the constructor.
	 */
	public final TimeFramePreferences dayNightTimeSource;
	public final HealthDataTypeProvider healthDataTypeSource;
	public final MenstruationLinesCardProvider menstruationCardSource;
	public final SeizureDetailCardProvider seizureDetailCardSource;
	public final SideEffectCauseCardProvider sideEffectCardSource;
	public final TotalsChartPreferences totalGraphDateSource;
	public final CycleSegmentPreferenceProvider dayNightTimeUpdater;
	public final HealthDataTypePreferences healthDataTypeUpdater;
	public final HealthDataTypeProvider menstruationCardUpdater;
	public final MenstruationLinesPreferences seizureDetailCardUpdater;
	public final MenstruationLinesCardProvider sideEffectCardUpdater;
	public final SeizureDetailPreferences totalGraphDateUpdater;

	/**
	 * Assigns each argument to the field of the same name, in the same order, with no null checks
	 * here.
	 */
	public SettingsProcessor(TimeFramePreferences dayNightTimeSource, HealthDataTypeProvider healthDataTypeSource, MenstruationLinesCardProvider menstruationCardSource, SeizureDetailCardProvider seizureDetailCardSource, SideEffectCauseCardProvider sideEffectCardSource, TotalsChartPreferences totalGraphDateSource, CycleSegmentPreferenceProvider dayNightTimeUpdater, HealthDataTypePreferences healthDataTypeUpdater, HealthDataTypeProvider menstruationCardUpdater, MenstruationLinesPreferences seizureDetailCardUpdater, MenstruationLinesCardProvider sideEffectCardUpdater, SeizureDetailPreferences totalGraphDateUpdater, ScopeMarker scopeMarker) {
		super();
		this.dayNightTimeSource = dayNightTimeSource;
		this.healthDataTypeSource = healthDataTypeSource;
		this.menstruationCardSource = menstruationCardSource;
		this.seizureDetailCardSource = seizureDetailCardSource;
		this.sideEffectCardSource = sideEffectCardSource;
		this.totalGraphDateSource = totalGraphDateSource;
		this.dayNightTimeUpdater = dayNightTimeUpdater;
		this.healthDataTypeUpdater = healthDataTypeUpdater;
		this.menstruationCardUpdater = menstruationCardUpdater;
		this.seizureDetailCardUpdater = seizureDetailCardUpdater;
		this.sideEffectCardUpdater = sideEffectCardUpdater;
		this.totalGraphDateUpdater = totalGraphDateUpdater;
	}

	/**
	 * Switches to Dispatchers.IO and suspends the caller until the helper completes. The lambda
	 * ignores its scope argument and passes its own continuation, so the helper runs inside the IO
	 * context. The Object returned is the helper's result or COROUTINE_SUSPENDED, so callers must
	 * treat it as a suspend return.
	 */
	public final Object retrieveDayNightTime(Continuation continuation) {
		return BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<Object>, Object>) (scope, cont) -> SettingsProcessorRetrieveDayNightTimeKt.retrieveDayNightTime(this, cont), continuation);
	}

	/**
	 * Same IO hop as retrieveDayNightTime, delegating to the health data type helper.
	 */
	public final Object retrieveHealthDataType(Continuation continuation) {
		return BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<Object>, Object>) (scope, cont) -> SettingsProcessorRetrieveHealthDataTypeKt.retrieveHealthDataType(this, cont), continuation);
	}

	/**
	 * Same IO hop, delegating to the menstruation card type helper.
	 */
	public final Object retrieveMenstruationCardType(Continuation continuation) {
		return BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<Object>, Object>) (scope, cont) -> SettingsProcessorRetrieveMenstruationCardTypeKt.retrieveMenstruationCardType(this, cont), continuation);
	}

	/**
	 * Same IO hop, delegating to the seizure detail card type helper.
	 */
	public final Object retrieveSeizureDetailCardType(Continuation continuation) {
		return BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<Object>, Object>) (scope, cont) -> SettingsProcessorRetrieveSeizureDetailCardTypeKt.retrieveSeizureDetailCardType(this, cont), continuation);
	}

	/**
	 * Same IO hop, delegating to the side-effect-by-cause card type helper.
	 */
	public final Object retrieveSideEffectByCauseCardType(Continuation continuation) {
		return BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<Object>, Object>) (scope, cont) -> SettingsProcessorRetrieveSideEffectByCauseCardTypeKt.retrieveSideEffectByCauseCardType(this, cont), continuation);
	}

	/**
	 * Forwards the InsightType along with this instance, so the result can differ from one insight
	 * type to another.
	 */
	public final Object retrieveTotalGraphDateType(InsightType type, Continuation continuation) {
		return BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<Object>, Object>) (scope, cont) -> SettingsProcessorRetrieveTotalGraphDateTypeKt.retrieveTotalGraphDateType(this, type, cont), continuation);
	}

	/**
	 * Runs the write on the IO dispatcher and passes the new DayNightDomain to the helper. The
	 * helper's return value is never exposed: callers only learn that the write finished.
	 */
	public final Object updateDayNightTime(DayNightDomain dayNightTime, Continuation continuation) {
		Object result = BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<Object>, Object>) (scope, cont) -> SettingsProcessorUpdateDayNightTimeKt.updateDayNightTime(this, dayNightTime, cont), continuation);
		Object value;
		// COROUTINE_SUSPENDED must be returned unchanged so the coroutine machinery can resume the
		// caller once withContext completes. Turning it into Unit would make the caller continue
		// before the write is done.
		if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			value = result;
		} else {
			value = Unit.INSTANCE;
		}

		return value;
	}

	/**
	 * Same write pattern as updateDayNightTime, for the health data type.
	 */
	public final Object updateHealthDataType(HealthDataType type, Continuation continuation) {
		Object result = BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<Object>, Object>) (scope, cont) -> SettingsProcessorUpdateHealthDataTypeKt.updateHealthDataType(this, type, cont), continuation);
		Object value;
		if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			value = result;
		} else {
			value = Unit.INSTANCE;
		}

		return value;
	}

	/**
	 * Same write pattern, for the menstruation lines card type.
	 */
	public final Object updateMenstruationCardType(MenstruationLinesCardType type, Continuation continuation) {
		Object result = BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<Object>, Object>) (scope, cont) -> SettingsProcessorUpdateMenstruationCardTypeKt.updateMenstruationCardType(this, type, cont), continuation);
		Object value;
		if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			value = result;
		} else {
			value = Unit.INSTANCE;
		}

		return value;
	}

	/**
	 * Same write pattern, for the seizure detail card type.
	 */
	public final Object updateSeizureDetailCardType(SeizureDetailCardType type, Continuation continuation) {
		Object result = BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<Object>, Object>) (scope, cont) -> SettingsProcessorUpdateSeizureDetailCardTypeKt.updateSeizureDetailCardType(this, type, cont), continuation);
		Object value;
		if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			value = result;
		} else {
			value = Unit.INSTANCE;
		}

		return value;
	}

	/**
	 * Same write pattern, taking a SideEffectCauseEnum as the new value.
	 */
	public final Object updateSideEffectByCauseCardType(SideEffectCauseEnum cause, Continuation continuation) {
		Object result = BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<Object>, Object>) (scope, cont) -> SettingsProcessorUpdateSideEffectByCauseCardTypeKt.updateSideEffectByCauseCardType(this, cause, cont), continuation);
		Object value;
		if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			value = result;
		} else {
			value = Unit.INSTANCE;
		}

		return value;
	}

	/**
	 * Both the insight type and the chosen DateRange reach the helper, so a range is stored
	 * against a specific type. Result handling matches the other updates.
	 */
	public final Object updateTotalGraphDateType(InsightType type, DateRange range, Continuation continuation) {
		Object result = BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<Object>, Object>) (scope, cont) -> SettingsProcessorUpdateTotalGraphDateTypeKt.updateTotalGraphDateType(this, type, range, cont), continuation);
		Object value;
		if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			value = result;
		} else {
			value = Unit.INSTANCE;
		}

		return value;
	}
}
