/*
 * Declares the string-valued remote flags, a single constant here, and builds map from key string
 * to constant at class load, after $ENTRIES is set, so "backend-content-version" resolves to
 * KEY_BACKEND_CONTENT_VERSION.
 */
package com.misano.library.remoteconfig;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RemoteConfigValueString implements RemoteFlag{
    /**
     * Unlike every boolean and number key, this key lacks the android- prefix; its default is the
     * string "not_provided".
     */
    KEY_BACKEND_CONTENT_VERSION("backend-content-version", "not_provided");

    private final String flagName;
    private final String defaultValue;
    private static final EnumEntries<RemoteConfigValueString> $ENTRIES;
    static final Map<String, RemoteConfigValueString> map;
    public static final RemoteConfigStringCompanion Companion;

    private RemoteConfigValueString(String flagName, String defaultValue) {
        this.flagName = flagName;
        this.defaultValue = defaultValue;
    }

    public static EnumEntries<RemoteConfigValueString> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getRemoteFlagName() {
        return this.flagName;
    }

    public final String getFlagName() {
        return this.flagName;
    }

    public final String getDefaultValue() {
        return this.defaultValue;
    }

    static {
        // Must precede the map build, which reads the entries through getEntries.
        $ENTRIES = EnumEntriesKt.enumEntries(values());
        Companion = new RemoteConfigStringCompanion();

        // Index all entries by their remote flag name
        Iterable<RemoteConfigValueString> entries = getEntries();
        // One entry: mapCapacity returns 1 + 1 = 2 for sizes under 3, and the next line raises
        // that to 16.
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
        Map<String, RemoteConfigValueString> destination = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

        for (Object element : entries) {
            RemoteConfigValueString it = (RemoteConfigValueString) element;
            String key = it.flagName;
            // A later constant with the same flag name would replace this entry in map.
            destination.put(key, it);
        }

        map = destination;
    }
}
