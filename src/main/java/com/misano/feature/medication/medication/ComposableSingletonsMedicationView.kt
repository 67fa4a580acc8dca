/*
 * Holds two reusable composable lambdas for the medication view: one shows the empty state and the
 * other draws the current-medication section title in theme grey with b1 type.
 */
package com.misano.feature.medication.medication

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.theme.EpsyTheme

internal object ComposableSingletonsMedicationViewKt {
    /**
     * Draws EmptyView with no arguments, held as one value that every use shares.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        EmptyView()
    }

    // Section title for the current medication list
    internal val `lambda-2`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.medication_current_title),
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.b1
        )
    }
}
