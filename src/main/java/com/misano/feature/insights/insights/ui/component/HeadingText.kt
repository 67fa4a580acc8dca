/*
 * Draws the insights title as a no-argument composable object, called like a function. The text
 * comes from string resources, while color and style come from the theme's composition locals.
 */
package com.misano.feature.insights.insights.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.misano.feature.insights.R

object HeadingText {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Padding is 16 dp on the sides and bottom but zero on top, so the title sits flush
            // with the top of the Column. Text longer than two lines is cut off with an ellipsis.
            Text(
                text = stringResource(R.string.insights_heading_title),
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
                color = theme.ThemeLocals.LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = theme.LocalTextStyles.current.title2
            )
         }
    }

}
