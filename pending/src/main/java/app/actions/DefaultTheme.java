/*
 * Builds one DependencyModule when the class loads, fills it by running a KoinModuleInit on it,
 * and publishes it as defaultTheme.
 */
package app.actions;

import app.module.DependencyModule;

public abstract class DefaultTheme {
    public static final DependencyModule defaultTheme;

    static {
        app.di.KoinModuleInit koinModuleInit = new app.di.KoinModuleInit(3);
        DependencyModule module = new DependencyModule(false);
        // The module is filled before it is assigned, so any reader of defaultTheme sees it
        // already populated.
        koinModuleInit.invoke(module);
        defaultTheme = module;
    }
}
