/*
 * Builds the device module once, when the class loads, by letting a TimelineLambdaDispatcher
 * constructed with 13 fill a new ModuleDefinition, which then becomes moduleConfig.
 */
package com.misano.library.datasource.devices;

import com.misano.feature.timeline.day.ui.TimelineLambdaDispatcher;

import modules.ModuleDefinition;

public abstract class DeviceModule {
    public static final ModuleDefinition moduleConfig;

    static {
        // The shared declaration lambda fills the module for this datasource
        TimelineLambdaDispatcher declarations = new TimelineLambdaDispatcher(13);
        ModuleDefinition module = new ModuleDefinition(false);
        declarations.invoke(module);
        moduleConfig = module;
    }
}
