/*
 * Fills a new ModuleDefinition once, at class load, by invoking a TimelineLambdaDispatcher
 * constructed with 11, then exposes the result through the static moduleConfig field.
 */
package com.misano.library.datasource.caregivers;

import com.misano.feature.timeline.day.ui.TimelineLambdaDispatcher;

import modules.ModuleDefinition;

public abstract class CaregiverModule {
    public static final ModuleDefinition moduleConfig;

    static {
        // The shared declaration lambda fills the module for this datasource
        TimelineLambdaDispatcher declarations = new TimelineLambdaDispatcher(11);
        ModuleDefinition module = new ModuleDefinition(false);
        declarations.invoke(module);
        moduleConfig = module;
    }
}
