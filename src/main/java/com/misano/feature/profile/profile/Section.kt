/*
 * Pairs a title with a set of cards, in which equal cards are kept only once.
 */
package com.misano.feature.profile.profile

import kotlinx.collections.immutable.ImmutableSet

data class Section(
    val title: String,
    val cards: ImmutableSet<CardData>,
)
