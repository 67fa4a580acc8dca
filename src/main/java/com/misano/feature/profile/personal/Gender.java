/*
 * Lists three gender options. Each pairs an R.string id (selectorText) with a lowercase text
 * (saveText) that PersonalEventMapper forwards for a chosen value; for example, NonBinary gives
 * "non_binary". ENTRIES is built once from values(), in declaration order.
 */
package com.misano.feature.profile.personal;

import com.misano.feature.profile.R;

enum Gender {
    Male(R.string.male, "male"),
    Female(R.string.female, "female"),
    NonBinary(R.string.non_binary, "non_binary");

    private static final kotlin.enums.EnumEntries<Gender> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final GenderCompanion Companion = new GenderCompanion();
    private final int selectorText;
    private final String saveText;

    Gender(int selectorText, String saveText) {
        this.selectorText = selectorText;
        this.saveText = saveText;
    }

    public static kotlin.enums.EnumEntries<Gender> getEntries() {
        return ENTRIES;
    }

    public final String getSaveText() {
        return this.saveText;
    }

    public final int getSelectorText() {
        return this.selectorText;
    }
}
