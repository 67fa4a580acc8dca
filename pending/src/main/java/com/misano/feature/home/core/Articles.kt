package com.misano.feature.home.core

import app.collections.DataPoints

/**
 * Wraps article data points so they can be passed on as a HomeMarker.
 */
internal data class Articles(val articles: DataPoints) : HomeMarker
