/*
 * Builds this datasource's module once, when the class loads: a fresh ModuleDefinition is passed
 * to a TimelineLambdaDispatcher constructed with 9, and the filled module is published as
 * moduleConfig.
 */
package com.misano.library.datasource.appointment;

import com.misano.feature.timeline.day.ui.TimelineLambdaDispatcher;

import modules.ModuleDefinition;

public abstract class AppointmentModule {

    public static final ModuleDefinition moduleConfig;

    static {
        // The shared declaration lambda fills the module for this datasource
        TimelineLambdaDispatcher declarations = new TimelineLambdaDispatcher(9);
        ModuleDefinition module = new ModuleDefinition(false);
        declarations.invoke(module);
        moduleConfig = module;
    }
}
