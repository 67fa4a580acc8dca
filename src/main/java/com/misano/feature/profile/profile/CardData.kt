/*
 * Holds the content of one profile card and its type, with an optional flag and image.
 */
package com.misano.feature.profile.profile

import com.misano.epsy.core.ui.components.ComponentMarker

data class CardData(
    val title: String,
    val body: String,
    val cardType: CardType,
    val showFlag: Boolean = false,
    val imageData: ComponentMarker? = null,
)
