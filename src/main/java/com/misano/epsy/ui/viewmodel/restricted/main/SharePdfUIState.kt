/*
 * Holds the share-insights card type and a requesting flag; by default the card shows unpopulated
 * insights and no request is running.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.misano.epsy.core.ui.designsystem.cards.ShareInsightsCardType

data class SharePdfUIState(
    val cardType: ShareInsightsCardType = ShareInsightsCardType.UnpopulatedInsights,
    val isRequesting: Boolean = false
)
