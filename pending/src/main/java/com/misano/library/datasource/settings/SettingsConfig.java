/*
 * Builds one shared serializer configuration when the class loads: a MedicationLambdaDispatcher
 * with selector 2 fills in a fresh SerializerConfig(false), which is then published as config.
 */
package com.misano.library.datasource.settings;

import com.misano.library.datasource.medication.MedicationLambdaDispatcher;

import serializer.SerializerConfig;

public abstract class SettingsConfig {

    public static final SerializerConfig config;

    static {
        MedicationLambdaDispatcher configure = new MedicationLambdaDispatcher(2);
        SerializerConfig builder = new SerializerConfig(false);
        configure.invoke(builder);
        config = builder;
    }
}
