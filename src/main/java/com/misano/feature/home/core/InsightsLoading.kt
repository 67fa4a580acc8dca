package com.misano.feature.home.core

/** The insights report has not arrived yet; the insights card shows a blank placeholder. */
object InsightsLoading : HomeSignal, HomeMarker

/** There is no event to build an insight from; the insights card shows its call to action. */
object InsightsEmpty : HomeSignal
