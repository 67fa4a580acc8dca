package com.misano.feature.insights.insights.processor.subprocessor;

import com.misano.feature.insights.InsightType;
import com.misano.feature.insights.insights.core.DataRanges;
import com.misano.feature.insights.insights.ui.LinesCardState;

import java.util.List;

import kotlin.collections.EmptyList;

import resources.ResourceProvider;

public final class SideEffectInsightBuilder {
	public final InsightCardMapper insightFactory;
	public final ResourceProvider dataSource;

	public SideEffectInsightBuilder(InsightCardMapper insightFactory, ResourceProvider dataSource) {
		super();
		this.insightFactory = insightFactory;
		this.dataSource = dataSource;
	}

	/**
	 * The side effects fill the first list of DataRanges, and the second list is always empty. The
	 * card type is fixed to InsightType.SideEffect.
	 */
	public final LinesCardState buildInsight(List sideEffects) {
		return this.insightFactory.buildCards(new DataRanges(sideEffects, EmptyList.INSTANCE), InsightType.SideEffect, new InsightSelector(25), new InsightSelector(26));
	}
}
