package com.misano.feature.timeline

/**
 * The analytics of one timeline screen; Koin makes it with the screen it reports for
 * (parametersOf(fragment)).
 */
class EpsyAnalytics(val screen: Any)
