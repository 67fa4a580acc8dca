/*
 * Holds the whole insights screen state once loaded: the selected chip, the chips on offer, one
 * state object per insight section, and three nullable slots for a view event, a sharing sheet and
 * a bottom sheet. It is an InsightsRoute, as LoadingInsightsState is, which holds only a target
 * type. PopulatedDayNightState and PopulatedLinesState match the types of deviceSwipeState and
 * healthDataState.
 */
package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.InsightType
import kotlinx.collections.immutable.ImmutableSet

data class LoadedInsightsState(
    val selectedChip: InsightType,
    val subheadingChips: ImmutableSet<InsightType>,
    val seizureState: InsightsDialogAction,
    val auraState: InsightsFilter,
    val medicationState: InsightsNavigation,
    val sideEffectState: InsightsDataSource,
    val journalState: InsightsDetailsRoute,
    val asNeededState: InsightsCardAction,
    val deviceSwipeState: InsightsListener,
    val healthDataState: InsightsScreenAction,
    val viewEvent: InsightsSheetEvent?,
    val sharingInsightsSheet: SharingInsightsSheet?,
    val bottomSheetEvent: InsightsItemSource?,
) : InsightsRoute {
    /**
     * Prints with the prefix Loaded rather than the class name and lists all thirteen properties.
     */
    override fun toString(): String =
        "Loaded(selectedChip=$selectedChip, subheadingChips=$subheadingChips, seizureState=$seizureState, " +
            "auraState=$auraState, medicationState=$medicationState, sideEffectState=$sideEffectState, " +
            "journalState=$journalState, asNeededState=$asNeededState, deviceSwipeState=$deviceSwipeState, " +
            "healthDataState=$healthDataState, viewEvent=$viewEvent, sharingInsightsSheet=$sharingInsightsSheet, " +
            "bottomSheetEvent=$bottomSheetEvent)"
}
