/*
 * Three mutation kinds with ordinals CREATE 0, UPDATE 1 and DELETE 2; getEntries returns one
 * shared list in that order.
 */
package com.misano.epsy.datastore;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum MutationType {
    CREATE,
    UPDATE,
    DELETE;

    private static final EnumEntries<MutationType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MutationType> getEntries() {
        return $ENTRIES;
    }
}
