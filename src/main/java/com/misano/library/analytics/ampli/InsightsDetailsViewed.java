/*
 * Names the nine insights cards, each with a fixed lowercase string that getValue returns, using
 * the same constants, order and strings as InsightsChartTypeChanged.InsightsCard.
 */
package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Ampli event InsightsDetailsViewed: holds the value types of its properties.
 */
public final class InsightsDetailsViewed {

    public enum InsightsCard {
        JOURNAL_REASONS("journal_reasons"),
        SEIZURE_TRIGGERS("seizure_triggers"),
        SEIZURE_DURATION("seizure_duration"),
        AURA_DURATION("aura_duration"),
        SEIZURE_TYPE("seizure_type"),
        SIDE_EFFECT_TOP("side_effect_top"),
        AS_NEEDED_TOP("as_needed_top"),
        HEALTH_MENSTRUATION("health_menstruation"),
        TOTALS("totals");


        /**
         * Filled once from values() when the enum loads, so every getEntries call returns the same
         * list in declaration order.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        private final String value;

        InsightsCard(String str) {
            this.value = str;
        }

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
