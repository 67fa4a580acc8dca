package com.misano.feature.insights.insights.processor.subprocessor;

import com.amplifyframework.datastore.generated.model.SideEffectEvent;
import com.amplifyframework.datastore.generated.model.SideEffectsEnum;
import com.misano.epsy.core.amplify.EventEnumLabelsKt;
import com.misano.feature.insights.InsightType;
import com.misano.feature.insights.insights.core.DataRanges;
import com.misano.feature.insights.insights.ui.LinesCardState;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import resources.ResourceProvider;

public final class SideEffectInsightBuilder {
	public final InsightCardMapper insightFactory;
	public final ResourceProvider resourceProvider;

	public SideEffectInsightBuilder(InsightCardMapper insightFactory, ResourceProvider resourceProvider) {
		super();
		this.insightFactory = insightFactory;
		this.resourceProvider = resourceProvider;
	}

	/**
	 * The side effects fill the first list of DataRanges, and the second list is always empty. The
	 * card type is fixed to InsightType.SideEffect. Lines count each event's side effects and are
	 * labelled by the side effect's label.
	 */
	public final LinesCardState buildInsight(List sideEffects) {
		Function1<Object, Object> valuesOf = event -> ((SideEffectEvent) event).getSideEffects();
		Function1<Object, Object> labelIdOf = sideEffect -> EventEnumLabelsKt.getSideEffectLabelRes((SideEffectsEnum) sideEffect);
		// buildCards is internal to the module, so Java calls it under its module-suffixed name.
		return this.insightFactory.buildCards$epsy(new DataRanges(sideEffects, EmptyList.INSTANCE), InsightType.SideEffect, valuesOf, labelIdOf);
	}
}
