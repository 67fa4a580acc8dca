/*
 * Creates a builder with false, runs the configurer's invoke on it once at class load, and only
 * then publishes it as config.
 */
package com.misano.core.preferences;

public abstract class JsonSerdeConfig {
    public static final Gd.a_2 config;

    static {
        aws.smithy.kotlin.runtime.serde.json.b_2 configurer = new aws.smithy.kotlin.runtime.serde.json.b_2(11);
        Gd.a_2 builder = new Gd.a_2(false);
        configurer.invoke(builder);
        config = builder;
    }
}
