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
import com.misano.feature.insights.insights.core.MenstruationCardSource;
import com.misano.feature.insights.insights.core.MenstruationLinesCardProvider;
import com.misano.feature.insights.insights.core.MenstruationLinesCardType;
import com.misano.feature.insights.insights.core.MenstruationLinesPreferences;
import com.misano.feature.insights.insights.core.SeizureDetailCardProvider;
import com.misano.feature.insights.insights.core.SeizureDetailCardType;
import com.misano.feature.insights.insights.core.SeizureDetailPreferences;
import com.misano.feature.insights.insights.core.SideEffectCauseCardProvider;
import com.misano.feature.insights.insights.core.SpecPreferences;
import com.misano.feature.insights.insights.core.TimeFramePreferences;
import com.misano.feature.insights.insights.core.TotalGraphDateSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Every public method hands its work to a coroutine block on the IO dispatcher, so callers on the
 * main thread are not blocked while the settings are read or written.
 */
public final class SettingsProcessor {
	public final TimeFramePreferences dayNightTimeSource;
	public final SeizureDetailCardProvider healthDataTypeSource;
	public final MenstruationCardSource menstruationCardSource;
	public final SpecPreferences seizureDetailCardSource;
	public final SideEffectCauseCardProvider sideEffectCardSource;
	public final TotalGraphDateSource totalGraphDateSource;
	public final CycleSegmentPreferenceProvider dayNightTimeUpdater;
	public final HealthDataTypePreferences healthDataTypeUpdater;
	public final HealthDataTypeProvider menstruationCardUpdater;
	public final MenstruationLinesPreferences seizureDetailCardUpdater;
	public final MenstruationLinesCardProvider sideEffectCardUpdater;
	public final SeizureDetailPreferences totalGraphDateUpdater;

	/**
	 * All twelve collaborators are stored exactly as given. None is checked for null here, so a
	 * null only fails later inside a block.
	 */
	public SettingsProcessor(TimeFramePreferences dayNightTimeSource, SeizureDetailCardProvider healthDataTypeSource, MenstruationCardSource menstruationCardSource, SpecPreferences seizureDetailCardSource, SideEffectCauseCardProvider sideEffectCardSource, TotalGraphDateSource totalGraphDateSource, CycleSegmentPreferenceProvider dayNightTimeUpdater, HealthDataTypePreferences healthDataTypeUpdater, HealthDataTypeProvider menstruationCardUpdater, MenstruationLinesPreferences seizureDetailCardUpdater, MenstruationLinesCardProvider sideEffectCardUpdater, SeizureDetailPreferences totalGraphDateUpdater, ScopeMarker scopeMarker) {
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
	 * Returns whatever the block yields, or COROUTINE_SUSPENDED while it is still running. In that
	 * case the caller's continuation gets the real value later.
	 */
	public final Object retrieveDayNightTime(Continuation continuation) {
		return BuildersKt.withContext(Dispatchers.getIO(), new SettingsProcessor$retrieveDayNightTime$2(this, null), continuation);
	}

	public final Object retrieveHealthDataType(Continuation continuation) {
		return BuildersKt.withContext(Dispatchers.getIO(), new SettingsProcessor$retrieveHealthDataType$2(this, null), continuation);
	}

	public final Object retrieveMenstruationCardType(Continuation continuation) {
		return BuildersKt.withContext(Dispatchers.getIO(), new SettingsProcessor$retrieveMenstruationCardType$2(this, null), continuation);
	}

	public final Object retrieveSeizureDetailCardType(Continuation continuation) {
		return BuildersKt.withContext(Dispatchers.getIO(), new SettingsProcessor$retrieveSeizureDetailCardType$2(this, null), continuation);
	}

	public final Object retrieveSideEffectByCauseCardType(Continuation continuation) {
		return BuildersKt.withContext(Dispatchers.getIO(), new SettingsProcessor$retrieveSideEffectByCauseCardType$2(this, null), continuation);
	}

	/**
	 * The type travels into the block together with this processor.
	 */
	public final Object retrieveTotalGraphDateType(InsightType type, Continuation continuation) {
		return BuildersKt.withContext(Dispatchers.getIO(), new SettingsProcessor$retrieveTotalGraphDateType$2(this, type, null), continuation);
	}

	/**
	 * The block's own result is thrown away. Callers only ever receive Unit once the block has
	 * finished.
	 */
	public final Object updateDayNightTime(DayNightDomain dayNightTime, Continuation continuation) {
		Object result = BuildersKt.withContext(Dispatchers.getIO(), new SettingsProcessor$updateDayNightTime$2(this, dayNightTime, null), continuation);
		Object value;
		// COROUTINE_SUSPENDED must be returned unchanged. Turning it into Unit would make the
		// caller resume at once instead of waiting for the block.
		if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			value = result;
		} else {
			value = Unit.INSTANCE;
		}

		return value;
	}

	public final Object updateHealthDataType(HealthDataType type, Continuation continuation) {
		Object result = BuildersKt.withContext(Dispatchers.getIO(), new SettingsProcessor$updateHealthDataType$2(this, type, null), continuation);
		Object value;
		if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			value = result;
		} else {
			value = Unit.INSTANCE;
		}

		return value;
	}

	public final Object updateMenstruationCardType(MenstruationLinesCardType type, Continuation continuation) {
		Object result = BuildersKt.withContext(Dispatchers.getIO(), new SettingsProcessor$updateMenstruationCardType$2(this, type, null), continuation);
		Object value;
		if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			value = result;
		} else {
			value = Unit.INSTANCE;
		}

		return value;
	}

	public final Object updateSeizureDetailCardType(SeizureDetailCardType type, Continuation continuation) {
		Object result = BuildersKt.withContext(Dispatchers.getIO(), new SettingsProcessor$updateSeizureDetailCardType$2(this, type, null), continuation);
		Object value;
		if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			value = result;
		} else {
			value = Unit.INSTANCE;
		}

		return value;
	}

	public final Object updateSideEffectByCauseCardType(SideEffectCauseEnum cause, Continuation continuation) {
		Object result = BuildersKt.withContext(Dispatchers.getIO(), new SettingsProcessor$updateSideEffectByCauseCardType$2(this, cause, null), continuation);
		Object value;
		if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			value = result;
		} else {
			value = Unit.INSTANCE;
		}

		return value;
	}

	/**
	 * Both the insight type and the chosen range go into the block. The result is reduced to Unit
	 * like the other updates.
	 */
	public final Object updateTotalGraphDateType(InsightType type, DateRange range, Continuation continuation) {
		Object result = BuildersKt.withContext(Dispatchers.getIO(), new SettingsProcessor$updateTotalGraphDateType$2(this, type, range, null), continuation);
		Object value;
		if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			value = result;
		} else {
			value = Unit.INSTANCE;
		}

		return value;
	}
}
