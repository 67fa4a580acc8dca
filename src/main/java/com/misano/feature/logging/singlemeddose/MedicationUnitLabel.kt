/*
 * Composable lambda that shows one medication unit's name as text in the theme's b2 style.
 */
package com.misano.feature.logging.singlemeddose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.library.datasource.medication.MedicationUnit

class MedicationUnitLabel(
    private val medUnit: MedicationUnit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            stringResource(medUnit.stringResource),
            style = EpsyTheme.typography.b2
        )
    }
}
