/*
 * Renders the fixed content of the invalid-age bottom sheet: a centred title above a body
 * paragraph, both taken from string resources and styled with the current theme's text styles.
 */
package com.misano.feature.ageverification.ui.who

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.misano.feature.ageverification.R
import theme.LocalTextStyles

@Composable
fun WhoBottomSheetContent() {
    // The 32dp top and bottom padding is twice the 16dp used for the sides and for the gap between
    // the two texts.
    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            top = 32.dp,
            bottom = 32.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The test tag gives UI tests a stable way to find the header, whatever the localised
        // title text is.
        Text(
            text = stringResource(R.string.layout_ageverification_who_modaltitle_invalidage),
            modifier = Modifier.testTag("BOTTOM_SHEET_MODAL_HEADER"),
            style = LocalTextStyles.current.title2,
        )
        Text(
            text = stringResource(R.string.layout_ageverification_who_modalbody_invalidage),
            style = LocalTextStyles.current.subtitle1
        )
    }
}
