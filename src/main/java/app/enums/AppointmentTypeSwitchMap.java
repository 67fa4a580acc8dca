/*
 * Builds, when the class loads, a table from each AppointmentTypeEnum ordinal to a fixed case
 * number for switching on appointment types.
 */
package app.enums;

import com.amplifyframework.datastore.generated.model.AppointmentTypeEnum;

/**
 * Maps {@link AppointmentTypeEnum} ordinals to switch case indices.
 */
public abstract class AppointmentTypeSwitchMap {
    public static final int[] $SwitchMap$com$amplifyframework$datastore$generated$model$AppointmentTypeEnum;

    static {
        int[] mapping = new int[AppointmentTypeEnum.values().length];
        try {
            // EPILLEPSY gets 1, HEALTHCARE 2, OTHER 3; a constant missing at runtime throws
            // NoSuchFieldError, which is swallowed, leaving its slot 0 while the later lines still
            // run.
            mapping[AppointmentTypeEnum.EPILLEPSY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppointmentTypeEnum.HEALTHCARE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppointmentTypeEnum.OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amplifyframework$datastore$generated$model$AppointmentTypeEnum = mapping;
    }
}
