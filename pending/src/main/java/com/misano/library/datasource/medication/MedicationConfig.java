package com.misano.library.datasource.medication;

import com.misano.feature.timeline.day.ui.TimelineLambdaDispatcher;

import serializer.SerializerConfig;

/**
 * Holds one shared serializer config, set up once during class initialization.
 */
public abstract class MedicationConfig {

    public static final SerializerConfig config;

    static {
        // The dispatcher lambda fills in the settings of a fresh config
        TimelineLambdaDispatcher configure = new TimelineLambdaDispatcher(27);
        // Assigned to config only after invoke has filled it in.
        SerializerConfig builder = new SerializerConfig(false);
        configure.invoke(builder);
        config = builder;
    }
}
