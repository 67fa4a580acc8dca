/*
 * Eleven status constants, kept by @Keep from code shrinking, plus getEntries, which returns one
 * EnumEntries list in declaration order, built at class load.
 */
package com.misano.library.datasource.garsavex.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum GarsavexStatusEnum {
    CREATED,
    STARTED,
    SUBMITTED,
    APPROVED,
    RESUBMISSION_REQUESTED,
    REVIEW,
    DECLINED,
    EXPIRED,
    ABANDONED,
    NAME_ERROR,
    AGE_ERROR;

    private static final EnumEntries<GarsavexStatusEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<GarsavexStatusEnum> getEntries() {
        return $ENTRIES;
    }
}
