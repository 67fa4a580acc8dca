package com.misano.feature.insights.insights.processor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the mapper flow through a collector chosen by kind. Each collector also receives
 * upstream.
 */
public final class MappingFlow implements Flow {
	public final int kind;
	public final Flow mapper;
	public final HealthDataProcessor upstream;

	public MappingFlow(Flow mapper, HealthDataProcessor upstream, int kind) {
		super();
		this.kind = kind;
		this.mapper = mapper;
		this.upstream = upstream;
	}

	@Override
	public final Object collect(FlowCollector collector, Continuation continuation) {
		Object result;
		// Each variant wraps the downstream collector with a different mapping collector.
		switch (this.kind) {
			case 0:
				result = this.mapper.collect(new HealthDataCardCollector(collector, this.upstream), continuation);
				break;
			case 1:
				result = this.mapper.collect(new HealthDataSecondCardCollector(collector, this.upstream), continuation);
				break;
			case 2:
				result = this.mapper.collect(new StepsInsightCollector(collector, this.upstream), continuation);
				break;
			case 3:
				result = this.mapper.collect(new EnergyInsightCollector(collector, this.upstream), continuation);
				break;
			case 4:
				result = this.mapper.collect(new SleepInsightCollector(collector, this.upstream), continuation);
				break;
			// Any kind outside 0 to 4, including negatives, falls back to EmptyInsightCollector
			// rather than failing.
			default:
				result = this.mapper.collect(new EmptyInsightCollector(collector, this.upstream), continuation);
				break;
		}

		// The suspension marker must pass through untouched. A finished collection always reports
		// Unit.
		if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return result;
		}

		return Unit.INSTANCE;
	}
}
