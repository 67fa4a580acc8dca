package com.misano.feature.insights.insights.ui

/**
 * Opens the seizure details card type picker.
 */
data object SeizureDetailsTypeChangeClick : InsightsEvent
