package com.misano.library.datasource.healthdata;

import com.misano.feature.timeline.day.ui.TimelineLambdaDispatcher;

import modules.ModuleDefinition;

public abstract class HealthDataModule {

    /**
     * Populated once in the static block and shared as a single finished instance.
     */
    public static final ModuleDefinition moduleConfig;

    static {
        // The shared declaration lambda fills the module for this datasource
        TimelineLambdaDispatcher declarations = new TimelineLambdaDispatcher(14);
        ModuleDefinition module = new ModuleDefinition(false);
        declarations.invoke(module);
        moduleConfig = module;
    }
}
