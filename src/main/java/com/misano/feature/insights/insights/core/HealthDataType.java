/*
 * Three health data kinds, each pairing a label string resource with an icon drawable resource.
 * ENTRIES is cached from values() at class initialisation for getEntries, and Companion is a
 * single instance of an empty class.
 */
package com.misano.feature.insights.insights.core;

import com.misano.feature.insights.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HealthDataType {
    Sleep(R.string.sleep_title, R.drawable.icon_sleep),
    Steps(R.string.steps_title, R.drawable.icon_steps),
    Energy(R.string.total_calories_title, R.drawable.icon_energy);

    private static final EnumEntries<HealthDataType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final HealthDataTypeCompanion Companion = new HealthDataTypeCompanion();

    /**
     * Holds a string resource id for the label, returned by getSelectorText.
     */
    private final int selectorText;
    private final int drawableId;

    private HealthDataType(int selectorText, int drawableId){
        this.selectorText = selectorText;
        this.drawableId = drawableId;
    }

    public static EnumEntries<HealthDataType> getEntries(){
        return ENTRIES;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getSelectorText() {
        return selectorText;
    }
}
