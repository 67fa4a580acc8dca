/*
 * Builds one shared defaultConfig when the class loads: a Gd.a_2 made with false goes through
 * MedicationLambdaDispatcher.invoke before it is published.
 */
package com.misano.library.pushnotifications;

import com.misano.library.datasource.medication.MedicationLambdaDispatcher;

public abstract class PushNotificationConfig {
    public static final Gd.a_2 defaultConfig;

    static {
        MedicationLambdaDispatcher declaration = new MedicationLambdaDispatcher(5);
        Gd.a_2 config = new Gd.a_2(false);
        declaration.invoke(config);
        defaultConfig = config;
    }
}
