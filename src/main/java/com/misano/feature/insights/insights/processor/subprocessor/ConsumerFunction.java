/*
 * Adapts a stored delegate to java.util.Function, choosing behaviour by kind. Kinds 0 and 1 call
 * the delegate as a Kotlin Function1 for its effect and return boxed 0, ignoring its result. Any
 * other kind copies the Multiset value into an ImmutableSortedMultiset ordered by the delegate
 * used as a Comparator.
 */
package com.misano.feature.insights.insights.processor.subprocessor;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.Multiset;

import java.util.Comparator;
import java.util.function.Function;
import kotlin.jvm.functions.Function1;

public final class ConsumerFunction implements Function {
	public final int kind;
	public final Object delegate;

	public ConsumerFunction(Object delegate, int kind) {
		super();
		this.kind = kind;
		this.delegate = delegate;
	}

	@Override
	public final Object apply(Object value) {
		Object target = this.delegate;
		Object result;
		switch (this.kind) {
			case 0:
				((Function1)target).invoke(value);
				result = 0;
				break;
			case 1:
				((Function1)target).invoke(value);
				result = 0;
				break;
			// Any other kind expects a Comparator delegate and a Multiset value, or it throws
			// ClassCastException.
			default:
				result = ImmutableSortedMultiset.copyOf((Comparator)target, (Multiset)value);
		}

		return result;
	}
}
