/*
 * Draws a tappable medication row inside a ListItemCard that passes clicks to the caller. The row
 * holds a teal tile with a pill image, a one-line title and body, and a trailing arrow.
 * MedicationListItem arranges the row and uses the private MedicationImage for the tile.
 * MedicationListItemPreview shows one sample row inside EpsyTheme for preview tooling and the
 * component browser. Through JvmName and JvmMultifileClass, these top-level functions join the
 * SharedComponentsKt facade class on the JVM.
 */
@file:JvmName("SharedComponentsKt")
@file:JvmMultifileClass

package com.misano.epsy.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.android.showkase.annotation.ShowkaseComposable
import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.designsystem.cards.ListItemCard
import com.misano.epsy.core.ui.theme.EpsyTheme

@Composable
fun MedicationListItem(
    title: String,
    body: String,
    onClick: () -> Unit
) {
    ListItemCard(
        onClick = onClick
    ) {
        // IntrinsicSize.Min gives the row a fixed measured height, so the tile's fillMaxHeight
        // matches the text column instead of being unbounded.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
            modifier = Modifier.height(IntrinsicSize.Min)
        ) {
            // sizeIn sets a 64dp minimum on both sides, so the tile is at least 64 by 64dp even
            // when the text column is shorter, and it grows taller with the row.
            MedicationImage(
                modifier = Modifier
                    .fillMaxHeight()
                    .sizeIn(minWidth = 64.dp, minHeight = 64.dp)
            )
            // weight(1f) gives the column the width left after the tile, the two 16dp gaps and the
            // arrow, so long text is cut short while the arrow stays in view.
            Column(
                modifier = Modifier.weight(1f).padding(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // maxLines 1 with Ellipsis keeps each text on a single line whatever its length.
                Text(
                    text = title,
                    style = EpsyTheme.typography.t3,
                    color = EpsyTheme.colors.neutralGrey10,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = body,
                    style = EpsyTheme.typography.b1,
                    color = EpsyTheme.colors.neutralGrey30,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // The icon has no start padding because the row's 16dp spacing already separates it
            // from the text; the null contentDescription keeps it out of accessibility output.
            Icon(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = null,
                tint = EpsyTheme.colors.neutralGrey30,
                modifier = Modifier.padding(
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                )
            )
        }
    }
}
@Composable
private fun MedicationImage(modifier: Modifier = Modifier) {
    // The background is applied after the caller's modifier, so it fills the whole stretched tile,
    // and the image centers itself with its own align.
    Box(
        modifier = modifier.background(color = EpsyTheme.colors.secondaryTeal5),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_med_pill),
            contentDescription = null,
            modifier = Modifier
                .align(alignment = Alignment.Center)
                .size(32.dp, 32.dp)
        )
    }
}

@ShowkaseComposable(name = "MedicationListItem", group = "Other", defaultStyle = true)
@Preview
@Composable
fun MedicationListItemPreview() {
    // The item reads colors and typography from EpsyTheme, so the preview must wrap it in the
    // theme.
    EpsyTheme {
        MedicationListItem(
            title = "Medication Name",
            body = "Medication instructions",
            onClick = {}
        )
    }
}
