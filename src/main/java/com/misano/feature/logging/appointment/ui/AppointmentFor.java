/*
 * Three fixed appointment types. Each holds an Android string resource id for display and a
 * separate text value returned by getAmplifyValue. getEntries returns an EnumEntries list built
 * once from values(), in declaration order: Epilepsy, Healthcare, Other.
 */
package com.misano.feature.logging.appointment.ui;

import com.misano.feature.logging.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppointmentFor {
    Epilepsy(R.string.appointment_type_enum_epilepsy, "EPILLEPSY"),
    Healthcare(R.string.appointment_type_enum_healthcare, "HEALTHCARE"),
    Other(R.string.appointment_type_enum_other, "OTHER");

    /**
     * Taken from the constructor argument, not derived from the constant's name, so it can differ
     * from name().
     */
    private final String amplifyValue;

    public static final AppointmentForCompanion Companion = new AppointmentForCompanion();
    /**
     * Built once when the class loads; every getEntries call returns this same object.
     */
    private static final EnumEntries<AppointmentFor> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int stringRes;

    AppointmentFor(int stringRes, String amplifyValue) {
        this.stringRes = stringRes;
        this.amplifyValue = amplifyValue;
    }

    public static EnumEntries<AppointmentFor> getEntries() {
        return $ENTRIES;
    }

    public String getAmplifyValue() {
        return amplifyValue;
    }

    public int getStringRes() {
        return stringRes;
    }
}
