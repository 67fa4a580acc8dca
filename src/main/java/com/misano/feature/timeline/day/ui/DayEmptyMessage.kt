/*
 * Shows the timeline_day_empty_message string inside a padded Column, as a singleton composable
 * object that takes no arguments. Its color and text style come from the current theme composition
 * locals.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.symptoms.LocalAppColors
import com.misano.epsy.R
import theme.LocalTextStyles

object DayEmptyMessage : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val padding = Modifier.padding(16.dp)
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = padding,
        ) {
            // The color is built from the raw textColor() value, converted to ULong for the Color
            // constructor that takes packed bits.
            Text(
                text = stringResource(R.string.timeline_day_empty_message),
                color = Color(LocalAppColors.LocalAppColorsState.current.textColor().toULong()),
                style = LocalTextStyles.current.body1,
            )
        }
    }
}
