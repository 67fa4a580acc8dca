/*
 * Wraps an immutable list of articles as one home-screen HomeMarker item.
 */
package com.misano.feature.home.core

import kotlinx.collections.immutable.ImmutableList

internal data class Articles(val articles: ImmutableList<Article>) : HomeMarker
