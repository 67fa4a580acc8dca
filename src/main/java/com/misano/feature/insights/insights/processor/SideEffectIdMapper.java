/*
 * Turns a SideEffectEvent into its id as a Kotlin one-argument function: a null event gives null,
 * and any other argument type fails the cast.
 */
package com.misano.feature.insights.insights.processor;

import com.amplifyframework.datastore.generated.model.SideEffectEvent;

public final class SideEffectIdMapper implements kotlin.jvm.functions.Function1 {
	public final int kind;

	public SideEffectIdMapper(int kind) {
		super();
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object value) {
		SideEffectEvent event = (SideEffectEvent)value;
		Object id;
		if (event != null) {
			id = event.getId();
		} else {
			id = null;
		}

		return id;
	}
}
