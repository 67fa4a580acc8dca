package com.misano.library.datasource.auth;

import com.misano.feature.timeline.day.ui.TimelineLambdaDispatcher;

import modules.ModuleDefinition;

public abstract class AuthModule {

    /**
     * Populated once in the static block, so every reader gets the same finished module.
     */
    public static final ModuleDefinition moduleConfig;

    static {
        // The shared declaration lambda fills the module for this datasource
        TimelineLambdaDispatcher declarations = new TimelineLambdaDispatcher(10);
        ModuleDefinition module = new ModuleDefinition(false);
        declarations.invoke(module);
        moduleConfig = module;
    }
}
