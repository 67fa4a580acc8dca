/*
 * Shows a card holding a message and an action button. The two sit side by side in a Row until the
 * message wraps past three lines, and then they are stacked in a centred Column. The Row's text
 * layout callback writes the measured line count into state remembered per text, and that state
 * picks the branch on the next composition. Two previews show a short message and a long one.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButton
import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * The message may use up to this many lines in the side-by-side layout; a count above it, for
 * example 4, switches the card to the stacked layout.
 */
private const val MAX_LINES_BEFORE_VERTICAL = 3

@Composable
fun FeedbackCard(
    text: String,
    buttonText: String,
    onClick: () -> Unit,
) {
    // Starting at the limit makes the first pass always use the Row, and keying on text resets the
    // count so each new message is measured again in the Row.
    var lineCount by remember(text) { mutableIntStateOf(MAX_LINES_BEFORE_VERTICAL) }

    BaseCard {
        // Stack text and button vertically once the text wraps past the line limit
        if (lineCount > MAX_LINES_BEFORE_VERTICAL) {
            // The Column's Text reports no line count, so once stacked the card stays stacked
            // until text changes and the remembered count resets.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = text,
                    style = EpsyTheme.typography.b1,
                )
                PrimaryButton(
                    text = buttonText,
                    onClick = onClick,
                )
            }
        } else {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text only the width left beside the button, so the reported
                // line count reflects that narrower width.
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    style = EpsyTheme.typography.b1,
                    onTextLayout = { textLayoutResult: TextLayoutResult ->
                        lineCount = textLayoutResult.lineCount
                    },
                )
                PrimaryButton(
                    text = buttonText,
                    onClick = onClick,
                )
            }
        }
    }
}

@Preview
@Composable
fun FeedbackCardDefaultPreview() {
    EpsyTheme {
        FeedbackCard(
            text = "Compléter le profil",
            buttonText = "Compléter",
            onClick = {},
        )
    }
}

/**
 * A longer message for checking the stacked layout when it wraps past the line limit.
 */
@Preview
@Composable
fun FeedbackCardThreeLinesPreview() {
    EpsyTheme {
        FeedbackCard(
            text = "Félicitations, vous avez réussi à accomplir votre objectif !",
            buttonText = "Quitter",
            onClick = {},
        )
    }
}
