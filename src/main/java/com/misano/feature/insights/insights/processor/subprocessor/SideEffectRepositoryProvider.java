/*
 * Keeps a single ResourceProvider reference in a public final field fixed when constructed.
 */
package com.misano.feature.insights.insights.processor.subprocessor;

import resources.ResourceProvider;

public final class SideEffectRepositoryProvider {
	public final ResourceProvider repository;

	public SideEffectRepositoryProvider(ResourceProvider repository) {
		super();
		this.repository = repository;
	}
}
