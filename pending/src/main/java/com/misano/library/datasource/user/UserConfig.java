/*
 * Builds one shared serializer configuration when the class loads: a MedicationLambdaDispatcher
 * with selector 3 fills in a fresh SerializerConfig(false), then publishes it as config.
 */
package com.misano.library.datasource.user;

import com.misano.library.datasource.medication.MedicationLambdaDispatcher;

import serializer.SerializerConfig;

public abstract class UserConfig {

    public static final SerializerConfig config;

    static {
        MedicationLambdaDispatcher configure = new MedicationLambdaDispatcher(3);
        SerializerConfig builder = new SerializerConfig(false);
        configure.invoke(builder);
        config = builder;
    }
}
