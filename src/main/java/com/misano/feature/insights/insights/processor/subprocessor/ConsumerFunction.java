package com.misano.feature.insights.insights.processor.subprocessor;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.Multiset;

import java.util.Comparator;
import java.util.function.Function;
import kotlin.jvm.functions.Function1;

public final class ConsumerFunction implements Function {
	public final int classId;
	public final Object delegate;

	public ConsumerFunction(Object delegate, int classId) {
		super();
		this.classId = classId;
		this.delegate = delegate;
	}

	@Override
	public final Object apply(Object value) {
		int kind = this.classId;
		Object target = this.delegate;
		Object result;
		// Kinds 0 and 1 behave the same: run the action, ignore its result, and return 0.
		switch (kind) {
			case 0:
				((Function1)target).invoke(value);
				result = 0;
				break;
			case 1:
				((Function1)target).invoke(value);
				result = 0;
				break;
			// Any other kind expects a Comparator delegate and a d3_2 value, or it throws
			// ClassCastException.
			default:
				result = ImmutableSortedMultiset.copyOf((Comparator)target, (Multiset)value);
		}

		return result;
	}
}
