/*
 * Three seizure detail emphases, Type, Awareness and Intensity, each with a label string resource
 * id. ENTRIES is cached from values() at class initialisation, and Companion is one instance of an
 * empty class.
 */
package com.misano.feature.insights.insights.core;

import com.misano.feature.insights.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SeizureDetailCardType {
    Type(R.string.type_emphasis),
    Awareness(R.string.awareness_emphasis),
    Intensity(R.string.intensity_emphasis);

    private static final EnumEntries<SeizureDetailCardType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final SeizureDetailCardCompanion Companion = new SeizureDetailCardCompanion();

    /**
     * This is the string resource id of the label, not the text itself.
     */
    private final int selectorText;

    private SeizureDetailCardType(int selectorText){
        this.selectorText = selectorText;
    }

    public static EnumEntries<SeizureDetailCardType> getEntries(){
        return ENTRIES;
    }

    public int getSelectorText(){
        return selectorText;
    }
}
