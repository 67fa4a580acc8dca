package com.misano.feature.signup;

public abstract class SignupDefaults {
    public static final Gd.a_2 config;

    static {
        // Applies the declaration to a fresh module.
        CreateAccountDefaults declaration = new CreateAccountDefaults(3);
        // The module starts from false and is fully filled in before config is assigned.
        Gd.a_2 module = new Gd.a_2(false);
        declaration.invoke(module);
        config = module;
    }
}
