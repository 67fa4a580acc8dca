/*
 * Builds one Koin module at class load by running SignupModuleRegistrar on a new Module, then
 * keeps it in config.
 */
package com.misano.feature.signup;

import org.koin.core.module.Module;

public abstract class SignupDefaults {
    public static final Module config;

    static {
        // Applies the declaration to a fresh module.
        SignupModuleRegistrar declaration = new SignupModuleRegistrar();
        Module module = new Module(false);
        declaration.invoke(module);
        config = module;
    }
}
