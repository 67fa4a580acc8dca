/*
 * Draws pill-shaped tags in Compose: TagView puts an icon before a label on a caller-coloured
 * rounded background, and TagCounter shows a "+count" badge in the same pill style. Text colour
 * and typography come from EpsyTheme, so both must be called inside that theme.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * The 100.dp corner radius is larger than half the row height, so the corners round fully into a
 * capsule.
 */
@Composable
fun TagView(text: String, color: Color, iconId: Int) {
    Row(
        modifier =
            Modifier
                .background(color = color, shape = RoundedCornerShape(100.dp))
                .padding(start = 8.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description makes accessibility services skip the icon, leaving the label
        // to carry the meaning.
        Image(
            painter = painterResource(iconId),
            contentDescription = null
        )
        // The 8.dp start padding spaces the label away from the icon.
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.s2
        )
    }
}

@Composable
fun TagCounter(count: Int, color: Color) {
    // The count gets a leading plus, so 3 shows as "+3" and 0 as "+0".
    Text(
        text = "+$count",
        modifier = Modifier
            .background(
                color = color,
                shape = RoundedCornerShape(100.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = EpsyTheme.colors.neutralGrey10,
        style = EpsyTheme.typography.s2
    )
}

@ListPreview
@Composable
private fun TagViewPreview() {
    // The preview needs the theme wrapper so the EpsyTheme colours and typography resolve.
    EpsyTheme {
        TagView(
            text = "Breakfast " + "✍️",
            iconId = R.drawable.ic_add_mood,
            color = EpsyTheme.colors.primaryEpsyPurple,
        )
    }


}
