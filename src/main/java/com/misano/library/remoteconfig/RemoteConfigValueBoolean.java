/*
 * Declares the boolean remote flags, each pairing a remote key string with a built-in boolean, and
 * builds a key-to-constant index when the class loads. The static block fills $ENTRIES first, then
 * walks it in declaration order to fill map. A key string such as "android-carers" then finds
 * ENABLE_CARERS, while getDefaultValue gives the boolean fixed in the declaration.
 */
package com.misano.library.remoteconfig;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RemoteConfigValueBoolean implements RemoteFlag {
    ENABLE_AUTOFILL_REGISTRATION("android-enable-autofill-registration", false),
    ENABLE_BIRTHDAY_VERIFICATION("android-enable-birthday-verification", false),
    ENABLE_COPPA_VERIFICATION("android-enable-coppa-verification", true),
    ENABLE_COPPA_REMEDIATION("android-enable-coppa-remediation", true),
    ENABLE_CARERS("android-carers", false),
    ENABLE_COMPOSE_CREATE_ACCOUNT("android-enable-compose-create-account", false),
    ENABLE_DATA_EXPORT("android-enable-data-export", true),
    ENABLE_DELETE_MEDICATION("android-enable-delete-medication", false),
    ENABLE_HOME_TASKS("android-enable-home-tasks", true),
    ENABLE_INSIGHTS_PDF("android-enable-insights-pdf", true),
    ENABLE_INTERNAL_UPDATER("android-process-app-updates-internally", false),
    ENABLE_LOGGING_FAN_HELPERS("android-enable-logging-fan-helpers", false),
    ENABLE_LOGGING_FAN_HELPER_TEXT_V_2("android-logging-fan-helper-text-v-2", false),
    ENABLE_MEDICATION_HISTORY_FLOW("android-enable-medication-history-flow", false),
    ENABLE_MEDICATION_PARENT_DELETION("android-enable-medication-parent-deletion", false),
    ENABLE_MEDICATION_SPLF("android-enable-medication-splf", true),
    ENABLE_NEW_INSIGHTS("android-enable-new-insights", true),
    ENABLE_QUESTIONNAIRES("android-enable-questionnaires", false),
    ENABLE_RICH_TIMELINE("android-enable-rich-timeline", true),
    ENABLE_SEIZURE_DURATION("android-enable-seizure-duration", false),
    ENABLE_SOFT_UPDATE("android-soft-update", false),
    ENABLE_TOOLTIPS("android-enable-tooltips", false),
    ENABLE_VIDEO_IN_SEIZURES("android-video-in-seizures", true),
    HEALTH_CONNECT_ENABLED("android-enable-health-connect", true),
    HOME_APPOINTMENT_CARD("android-home-appointment-card", false),
    KEY_ENABLE_EASIER_REGISTRATION("android-easier-registration", true),
    KEY_ENABLE_LATEST_CONTENT_RAIL("android-enable-latest-content-rail", true),
    KEY_ENABLE_RECOMMENDED_CONTENT("android-show-recommended-content", true),
    KEY_RECOMMENDED_ARTICLE_IN_INSIGHTS("android-recommended-article-in-insights", true),
    @Deprecated KEY_ENABLE_SRP_AUTH("android-enable-srp-auth", false), KEY_FORCE_UPDATE("android-force-update", false), KEY_HOME_TODAYS_EVENT_DISPLAY(
            "android-home-todays-events-display", true), ENABLE_TIMEZONE_CHANGE_DETECTION("android-timezone-change-detection", false), RECORD_VIDEO_MENU_BUTTON("android-record-video-menu-button", true),
    ENABLE_APPOINTMENTS_SPLF("android-enable-appointments-splf", false);


    /**
     * Remote key string; it is also the key in map, where a repeated name would leave only the
     * later constant reachable.
     */
    private final String flagName;
    private final boolean defaultValue;
    private static final EnumEntries<RemoteConfigValueBoolean> $ENTRIES;
    /**
     * Package-private index from flag name to constant, kept in declaration order because it is a
     * LinkedHashMap.
     */
    static final Map<String, RemoteConfigValueBoolean> map;
    public static final RemoteConfigBooleanCompanion Companion;

    private RemoteConfigValueBoolean(String flagName, boolean defaultValue) {
        this.flagName = flagName;
        this.defaultValue = defaultValue;
    }

    public static EnumEntries<RemoteConfigValueBoolean> getEntries() {
        return $ENTRIES;
    }

    /**
     * RemoteFlag view of flagName; returns the same string as getFlagName.
     */
    @Override
    public String getRemoteFlagName() {
        return this.flagName;
    }

    public final String getFlagName() {
        return this.flagName;
    }

    public final boolean getDefaultValue() {
        return this.defaultValue;
    }

    static {
        // $ENTRIES must be set first, because getEntries below only returns this field and would
        // hand null to the sizing and the loop.
        $ENTRIES = EnumEntriesKt.enumEntries(values());
        Companion = new RemoteConfigBooleanCompanion();

        // Index all entries by their remote flag name
        Iterable<RemoteConfigValueBoolean> entries = getEntries();
        // With 35 constants, collectionSizeOrDefault gives 35 and mapCapacity gives 35 / 0.75 + 1
        // = 47, so the map holds every entry without rehashing.
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
        // The floor of 16 matters only for small enums; here 47 is kept.
        Map<String, RemoteConfigValueBoolean> destination = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);

        for (Object element : entries) {
            RemoteConfigValueBoolean it = (RemoteConfigValueBoolean) element;
            String key = it.flagName;
            destination.put(key, it);
        }

        map = destination;
    }
}
