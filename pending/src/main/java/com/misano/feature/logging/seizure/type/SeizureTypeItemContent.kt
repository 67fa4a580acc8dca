/*
 * Defines fixed composable lambdas that a lazy list can use as items: a header in
 * secondary-coloured body text, and two rows with placeholder text that show the unselected and
 * the selected look.
 */
package com.misano.feature.logging.seizure.type

import com.misano.feature.logging.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.symptoms.LocalAppColors
import theme.LocalAppTypography

internal object SeizureTypeItemContent {
    /**
     * Colour and text style come from the current composition locals, so the header follows
     * whatever theme encloses the list.
     */
    val header: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.epsy_seizure_type_that_appears_with_seizures_100),
            modifier = Modifier.padding(16.dp),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.body1,
        )
    }

    /**
     * The click handler does nothing, so this row only shows a visual state.
     */
    val unselectedItem: @Composable LazyItemScope.() -> Unit = {
        TypeRow(
            text = "Some text Not selected",
            selected = false,
            onClick = {},
        )
    }

    val selectedItem: @Composable LazyItemScope.() -> Unit = {
        TypeRow(
            text = "Some text Selected",
            selected = true,
            onClick = {},
        )
    }
}
