/*
 * Wraps the currently selected side effect cause as an insights item source.
 */
package com.misano.feature.insights.insights.ui

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum

data class ChangeSideEffectByCause(
    val currentCause: SideEffectCauseEnum
) : InsightsItemSource
