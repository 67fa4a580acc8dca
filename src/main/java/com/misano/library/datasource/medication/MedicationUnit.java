/*
 * Dosage units, each carrying an Android string resource id, a display value, a long name and an
 * abbreviation. The entries list is cached, and Companion exposes the MedicationUnitParser
 * singleton.
 */
package com.misano.library.datasource.medication;

import com.misano.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MedicationUnit {
    Milligrams(R.string.medication_dosage_milligrams, "Milligrams (mg)", "Milligrams", "mg"),
    Millilitres(R.string.medication_dosage_millilitres, "Millilitres (ml)", "Millilitres", "ml"),
    Grams(R.string.medication_dosage_grams, "Grams (g)", "Grams", "g"),
    /**
     * Pills uses the same text for all three forms, so its abbreviation is "Pills" rather than a
     * short symbol.
     */
    Pills(R.string.medication_dosage_pills, "Pills", "Pills", "Pills"),
    /**
     * The abbreviation "iu" differs from the long name "Units", so code that matches on the
     * abbreviation must use "iu".
     */
    Units(R.string.medication_dosage_units, "Units (iu)", "Units", "iu");

    private final int stringResource;
    private final String value;
    private final String longName;
    private final String abbreviation;

    MedicationUnit(int stringResource, String value, String longName, String abbreviation) {
        this.stringResource = stringResource;
        this.value = value;
        this.longName = longName;
        this.abbreviation = abbreviation;
    }

    /**
     * Built once from values(), so the order follows the declaration, with Milligrams first and
     * Units last.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public final int getStringResource() {
        return stringResource;
    }

    public final String getValue() {
        return value;
    }

    public final String getLongName() {
        return longName;
    }

    public final String getAbbreviation() {
        return abbreviation;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public static final MedicationUnitParser Companion = MedicationUnitParser.INSTANCE;
}
