package com.misano.feature.medication

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.headers.TextTitle

/**
 * Each lambda lives in an object val, so it is built once and the same instance is reused on every
 * call.
 */
internal object `ComposableSingletons$MedicationDetailHostFragmentKt` {
    // Title shown in the header of the medication details setup screen
    internal val `lambda-1`: @Composable () -> Unit = {
        TextTitle(stringResource(R.string.medication_details_setup_screen_title))
    }
}
