/*
 * Holds two enums for the chart-type event: ChartType names the nine chart kinds and InsightsCard
 * the nine insights cards, each constant paired with a fixed lowercase string that getValue
 * returns. Each enum keeps its own entries list, built once in declaration order.
 */
package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Ampli event InsightsChartTypeChanged: holds the value types of its properties.
 */
public final class InsightsChartTypeChanged {

    public enum ChartType {
        AWARENESS("awareness"),
        INTENSITY("intensity"),
        SEIZURES("seizures"),
        MEDICATION("medication"),
        NOT_SURE("not_sure"),
        AURAS("auras"),
        STEPS("steps"),
        ENERGY_BURNED("energy_burned"),
        SLEEP("sleep");


        /**
         * Made once when ChartType loads; getEntries returns this same list.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        private final String value;

        ChartType(String str) {
            this.value = str;
        }

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Same nine cards, order and strings as InsightsDetailsViewed.InsightsCard, but a separate
     * type, so a constant of one is not a constant of the other.
     */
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
