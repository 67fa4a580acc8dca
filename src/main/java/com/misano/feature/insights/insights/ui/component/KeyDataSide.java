/*
 * Lists three sides; getEntries returns one EnumEntries built once from values(), in declaration
 * order.
 */
package com.misano.feature.insights.insights.ui.component;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum KeyDataSide {
    Left, Right, Both;

    private static final EnumEntries<KeyDataSide> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<KeyDataSide> getEntries() {
        return $ENTRIES;
    }
}
