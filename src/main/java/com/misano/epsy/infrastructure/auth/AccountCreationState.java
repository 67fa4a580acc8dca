/*
 * Four account creation states in declaration order, NOT_STARTED to ERROR; getEntries returns one
 * shared list built from values().
 */
package com.misano.epsy.infrastructure.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountCreationState {
    NOT_STARTED,
    PROCESSING,
    COMPLETE,
    ERROR;

    private static final EnumEntries<AccountCreationState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AccountCreationState> getEntries() {
        return $ENTRIES;
    }
}
