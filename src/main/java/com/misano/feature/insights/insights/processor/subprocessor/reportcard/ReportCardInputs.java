/*
 * Immutable holder pairing a ResourceProvider with a TimeFormatter in public final fields, both
 * set once by the constructor and never reassigned.
 */
package com.misano.feature.insights.insights.processor.subprocessor.reportcard;

import com.misano.core.ext.TimeFormatter;
import resources.ResourceProvider;

/**
 * Holds the two dependencies shared by report card computations.
 */
public final class ReportCardInputs {
    public final ResourceProvider repository;

    public final TimeFormatter config;

    public ReportCardInputs(ResourceProvider repository, TimeFormatter config) {
        this.repository = repository;
        this.config = config;
    }
}
