/*
 * Builds a table indexed by MedicalDeviceTypeEnum ordinal that holds 1 for OTHER and 0 for every
 * other constant.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import com.amplifyframework.datastore.generated.model.MedicalDeviceTypeEnum;

public abstract class MedicalDeviceTypeMap {
    public static final int[] $SwitchMap$com$amplifyframework$datastore$generated$model$MedicalDeviceTypeEnum;

    static {
        int[] ordinals = new int[MedicalDeviceTypeEnum.values().length];
        try {
            // If OTHER is absent from the enum at run time, the NoSuchFieldError is swallowed and
            // its entry stays 0.
            ordinals[MedicalDeviceTypeEnum.OTHER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$amplifyframework$datastore$generated$model$MedicalDeviceTypeEnum = ordinals;
    }
}
