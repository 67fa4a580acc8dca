package com.misano.feature.home.core

/** The recommended articles have not arrived yet. */
object ArticlesLoading : HomeMarker
