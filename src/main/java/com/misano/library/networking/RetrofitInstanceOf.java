/*
 * Enumerates four constants, ApiV1, ApiV2, Lookup and IAM, and exposes them in declaration order
 * through an EnumEntries list built at class load.
 */
package com.misano.library.networking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RetrofitInstanceOf {
    ApiV1,
    ApiV2,
    Lookup,
    IAM;

    private static final EnumEntries<RetrofitInstanceOf> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RetrofitInstanceOf> getEntries() {
        return $ENTRIES;
    }
}
