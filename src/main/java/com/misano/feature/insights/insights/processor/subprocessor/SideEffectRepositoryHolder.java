/*
 * Holds one ResourceProvider, set at construction and never reassigned because the field is final.
 */
package com.misano.feature.insights.insights.processor.subprocessor;

import resources.ResourceProvider;

public final class SideEffectRepositoryHolder {
	public final ResourceProvider repository;

	public SideEffectRepositoryHolder(ResourceProvider repository) {
		super();
		this.repository = repository;
	}
}
