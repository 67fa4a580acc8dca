/*
 * A switch table keyed by ordinal: INSTALLED, NOT_INSTALLED and NOT_SUPPORTED get labels 1, 2 and
 * 3. Each store sits in its own try block, so a constant missing at runtime raises
 * NoSuchFieldError and is skipped. Its slot stays 0, and the other slots still fill.
 */
package com.misano.library.datasource.healthdata;

/** Ordinal mapping of {@link HealthConnectAvailability} for switches over it. */
public abstract class HealthConnectAvailabilityMapping {
    public static final int[] $SwitchMap$com$misano$library$datasource$healthdata$HealthConnectAvailability;

    static {
        int[] mapping = new int[HealthConnectAvailability.values().length];
        try {
            mapping[HealthConnectAvailability.INSTALLED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[HealthConnectAvailability.NOT_INSTALLED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[HealthConnectAvailability.NOT_SUPPORTED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$misano$library$datasource$healthdata$HealthConnectAvailability = mapping;
    }
}
