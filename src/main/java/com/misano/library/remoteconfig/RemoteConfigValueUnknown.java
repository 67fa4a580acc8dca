/*
 * Single-constant RemoteFlag with no key, default or name map of its own; getRemoteFlagName
 * returns the fixed "unknown-flag".
 */
package com.misano.library.remoteconfig;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RemoteConfigValueUnknown implements RemoteFlag {
    KEY_UNKNOWN_REMOTE_CONFIG;

    private static final EnumEntries<RemoteConfigValueUnknown> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RemoteConfigValueUnknown> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getRemoteFlagName() {
        return "unknown-flag";
    }
}
