package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.clickableWithPressAnim

/**
 * Card with a title and a body, plus an image in the upper right corner.
 *
 * @param title title of the nudge card
 * @param body body of the nudge card
 * @param onClick action to perform when the card is clicked
 * @param modifier modifier to be applied to the layout
 * @param cornerImage composable to display in the corner of the card
 */
@Composable
fun NudgeCard(
    title: String,
    body: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    cornerImage: @Composable () -> Unit
) {
    // The click and press animation go on the caller's modifier before BaseCard, so the whole card
    // surface responds to taps, including the corner image.
    BaseCard(modifier = modifier.clickableWithPressAnim(onClick = onClick)) {
        // The 8dp here adds to the Column's own 8dp, so text sits 16dp from the card edge while
        // the corner image sits only 8dp in.
        Box(modifier = Modifier.padding(8.dp)) {
            Column(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = title, color = EpsyTheme.colors.neutralGrey10, style = EpsyTheme.typography.t3)
                Text(text = body, color = EpsyTheme.colors.neutralGrey10, style = EpsyTheme.typography.b1)
            }
            // Declared after the Column, so it draws on top of it in the Box.
            Box(modifier = Modifier
                .size(32.dp)
                .align(Alignment.TopEnd)) {
                cornerImage()
            }
        }
    }
}

@Composable
fun NudgeCardDefaultPreview() {
    EpsyTheme {
        // Color.Unspecified on the preview icon keeps the drawable's own colors instead of tinting
        // it.
        NudgeCard(
            title = "Daily quest limit reached",
            body = "You have already completed 3 quests today. You can continue later!",
            onClick = { },
            cornerImage = {
                Icon(
                    painter = painterResource(id = R.drawable.magic_wand_wizards_hat_badge),
                    contentDescription = "Daily quest limit reached",
                    tint = Color.Unspecified
                )
            })
    }
}
