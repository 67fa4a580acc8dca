/*
 * Declares six int-valued remote flags, each a remote key with a built-in int, and indexes them by
 * key in map when the class loads. The static block fills $ENTRIES first and then walks it in
 * declaration order, so map keeps that order and "android-sentry-event-level" finds
 * SENTRY_EVENT_LEVEL.
 */
package com.misano.library.remoteconfig;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RemoteConfigValueNumber implements RemoteFlag {
    KEY_REVIEW_PROMPT_MIN_ACCOUNT_DAYS("android-review-prompt-min-account-days", 14), KEY_REVIEW_PROMPT_MIN_EVENTS(
            "android-review-prompt-min-events", 5), KEY_REVIEW_PROMPT_LATER_DELAY("android-review-prompt-later-delay", 604800000),
    KEY_CONTENT_RECENT_ARTICLE_COUNT("android-content-recent-article-count", 6), SENTRY_EVENT_LEVEL(
            "android-sentry-event-level", 2), SENTRY_BREADCRUMB_LEVEL("android-sentry-breadcrumb-level", 5);

    private final String flagName;
    /**
     * Stored as int, so each default must fit in 32 bits; the largest declared here is 604800000.
     */
    private final int defaultValue;
    private static final EnumEntries<RemoteConfigValueNumber> $ENTRIES;
    static final Map<String, RemoteConfigValueNumber> map;
    public static final RemoteConfigNumberCompanion Companion;

    private RemoteConfigValueNumber(String flagName, int defaultValue) {
        this.flagName = flagName;
        this.defaultValue = defaultValue;
    }

    public static EnumEntries<RemoteConfigValueNumber> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getRemoteFlagName() {
        return this.flagName;
    }

    public final String getFlagName() {
        return this.flagName;
    }

    public final int getDefaultValue() {
        return this.defaultValue;
    }

    static {
        // Set before getEntries is called below, since getEntries only returns this field.
        $ENTRIES = EnumEntriesKt.enumEntries(values());
        Companion = new RemoteConfigNumberCompanion();

        // Index all entries by their remote flag name
        Iterable<RemoteConfigValueNumber> entries = getEntries();
        // Six entries give mapCapacity 6 / 0.75 + 1 = 9, below 16, so the next line raises it to
        // 16.
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
        Map<String, RemoteConfigValueNumber> destination = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

        for (Object element : entries) {
            RemoteConfigValueNumber it = (RemoteConfigValueNumber) element;
            String key = it.flagName;
            // A repeated flag name would replace the earlier constant in map.
            destination.put(key, it);
        }

        map = destination;
    }
}
