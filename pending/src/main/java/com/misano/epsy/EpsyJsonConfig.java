/*
 * At class load, AppKoinModule's invoke configures a new builder made with false, which is then
 * stored as config.
 */
package com.misano.epsy;

public abstract class EpsyJsonConfig {
    public static final Gd.a_2 config;

    static {
        AppKoinModule appKoinModule = new AppKoinModule();
        Gd.a_2 builder = new Gd.a_2(false);
        appKoinModule.invoke(builder);
        config = builder;
    }
}
