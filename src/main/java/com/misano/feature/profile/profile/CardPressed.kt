/*
 * Event carrying which card was pressed, usable as a section item.
 */
package com.misano.feature.profile.profile

data class CardPressed(val card: CardType) : SectionItem
