/*
 * Draws the profile screen's section titles and the card for one entry. Neither composable holds
 * state: each draws the Section or CardData it is given. A tap on a card becomes a
 * ViewAction.CardPressed passed up through onViewEvent, so what a press leads to is decided by
 * whoever handles that callback.
 */
package com.misano.feature.profile.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.components.ImageText

/** The title above a section's cards. */
@Composable
internal fun ProfileSectionHeader(section: Section) {
    Text(text = section.title, style = MaterialTheme.typography.titleMedium)
}

/**
 * One profile entry: the initials avatar when the card has one, title, body and a dot while the
 * entry still wants the user's attention. A tap sends CardPressed with the card's type.
 */
@Composable
internal fun ProfileCard(card: CardData, onViewEvent: (ViewAction) -> Unit) {
    // Tests find each card by "PROFILE_CARD_" followed by the string form of cardType, so changing
    // how a card type prints also changes its tag.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("PROFILE_CARD_${card.cardType}")
            .clickable { onViewEvent(ViewAction.CardPressed(card.cardType)) },
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The value is read into a local so that the is-check below can smart-cast it;
            // imageData of any other kind draws no avatar.
            val imageData = card.imageData
            if (imageData is ImageText) {
                // The avatar is a 40dp circle in the primary colour, with the initials centred on
                // top in onPrimary.
                Box(
                    modifier = Modifier.size(40.dp).background(MaterialTheme.colorScheme.primary, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = imageData.imageText, color = MaterialTheme.colorScheme.onPrimary)
                }
            }
            // weight(1f) gives the text column all width left over after the avatar and the dot,
            // so the dot stays at the card's end edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = card.title, style = MaterialTheme.typography.titleSmall)
                Text(text = card.body, style = MaterialTheme.typography.bodySmall)
            }
            // The flag is an 8dp circle in the error colour, and it takes no space when showFlag
            // is false.
            if (card.showFlag) {
                Box(modifier = Modifier.size(8.dp).background(MaterialTheme.colorScheme.error, CircleShape))
            }
        }
    }
}
