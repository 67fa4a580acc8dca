/*
 * Builds one shared serializer configuration when the class loads: a MedicationLambdaDispatcher
 * with selector 1 fills in a fresh SerializerConfig(false), which is then published as config.
 */
package com.misano.library.datasource.questionnaire;

import com.misano.library.datasource.medication.MedicationLambdaDispatcher;

import serializer.SerializerConfig;

public abstract class QuestionnaireConfig {

    public static final SerializerConfig config;

    static {
        MedicationLambdaDispatcher configure = new MedicationLambdaDispatcher(1);
        SerializerConfig builder = new SerializerConfig(false);
        configure.invoke(builder);
        config = builder;
    }
}
