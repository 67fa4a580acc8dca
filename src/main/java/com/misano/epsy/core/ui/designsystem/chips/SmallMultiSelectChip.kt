/*
 * Draws a pink pill-shaped chip with one line of text and a close icon, and the whole chip is
 * clickable. The preview below shows it inside the app theme.
 */
package com.misano.epsy.core.ui.designsystem.chips

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.s2
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun SmallMultiSelectChip(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.sentryTag("SmallMultiSelectChip"),
) {
    Row(
        modifier = modifier
            .padding(end = 8.dp, bottom = 8.dp)
            .clip(RoundedCornerShape(100.dp))
            .background(color = EpsyTheme.colors.primaryEpsyPink)
            .clickable {
                onClick()
            }
            .padding(horizontal = 16.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(end = 8.dp)
                .weight(1f, fill = false),
            style = s2,
            color = EpsyTheme.colors.neutralWhite,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The icon has no click handler of its own, so tapping it runs the row's onClick.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_white),
            contentDescription = "Remove",
        )
    }
}

@Preview
@Composable
fun SmallMultiSelectChipPreview() {
    EpsyTheme {
        SmallMultiSelectChip(
            text = "Foo",
            onClick = {},
        )
    }
}
