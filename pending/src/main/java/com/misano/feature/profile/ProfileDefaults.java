/*
 * Builds one DependencyModule at class initialization by letting a ModuleDeclaration(24) populate
 * it, and exposes it as defaultConfig.
 */
package com.misano.feature.profile;

import com.misano.feature.insights.insights.core.ModuleDeclaration;

import di.DependencyModule;

public abstract class ProfileDefaults {
    public static final DependencyModule defaultConfig;

    static {
        ModuleDeclaration declaration = new ModuleDeclaration(24);
        DependencyModule module = new DependencyModule(false);
        declaration.invoke(module);
        defaultConfig = module;
    }
}
