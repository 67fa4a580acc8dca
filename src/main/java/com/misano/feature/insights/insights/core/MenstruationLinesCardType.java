/*
 * Two card choices, Seizure and Aura, each holding a label string resource id exposed by
 * getSelectorText; getEntries returns an EnumEntries list cached from values() at class
 * initialisation.
 */
package com.misano.feature.insights.insights.core;

import com.misano.feature.insights.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MenstruationLinesCardType {
    Seizure(R.string.seizures_label),
    Aura(R.string.auras_label);

    private static final EnumEntries<MenstruationLinesCardType> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int selectorText;

    private MenstruationLinesCardType(int selectorText){
        this.selectorText = selectorText;
    }

    public static EnumEntries<MenstruationLinesCardType> getEntries(){
        return ENTRIES;
    }

    public int getSelectorText() {
        return selectorText;
    }
}
