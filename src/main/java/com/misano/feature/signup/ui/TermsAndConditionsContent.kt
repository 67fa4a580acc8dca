/*
 * Builds the two variants of the sign-up terms sheet. Neither holds state. The date-of-birth sheet
 * draws the ticks from the map it receives and reports each tap as onCheck(option), so the caller
 * must flip the value and recompute enableConfirm. The older sheet has no ticks and reports which
 * of its two buttons was chosen. Both sheets use the same TERMS_SHEET test tag, so a test cannot
 * tell them apart by tag alone.
 */
package com.misano.feature.signup.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.misano.epsy.R
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButtonBig
import com.misano.epsy.core.ui.theme.EpsyTheme
import kotlinx.collections.immutable.ImmutableMap

/**
 * Terms sheet of the date-of-birth sign-up: one checkbox per option; confirm is only enabled once
 * the options that must be accepted are ticked.
 */
@Composable
fun DobTermsAndConditionsContent(
    terms: ImmutableMap<DobTermsAndConditionsOptions, Boolean>,
    enableConfirm: Boolean,
    onCheck: (DobTermsAndConditionsOptions) -> Unit,
    onConfirm: () -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp).testTag("TERMS_SHEET")) {
        Text(
            text = stringResource(R.string.signup_terms_title),
            style = EpsyTheme.typography.t2,
            color = EpsyTheme.colors.neutralGrey10,
        )
        // Rows come from the enum entries in declaration order, not from the map, so every option
        // gets a row even when the map lacks its key.
        DobTermsAndConditionsOptions.entries.forEach { option ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Both a missing key and false show as unticked. The new checked value is ignored
                // and only the option is passed up, so the caller decides the toggle.
                Checkbox(checked = terms[option] == true, onCheckedChange = { onCheck(option) })
                Text(
                    text = stringResource(
                        when (option) {
                            // Because this when is used as an expression over the enum, adding an
                            // option will not compile until it is given a label string here.
                            DobTermsAndConditionsOptions.TERMS -> R.string.signup_terms_terms
                            DobTermsAndConditionsOptions.PRIVACY_POLICY -> R.string.signup_terms_privacy_policy
                            DobTermsAndConditionsOptions.MARKETING -> R.string.signup_terms_marketing
                        }
                    ),
                    style = EpsyTheme.typography.b1,
                    color = EpsyTheme.colors.neutralGrey10,
                )
            }
        }
        // Whether confirm is enabled comes entirely from enableConfirm; this sheet never computes
        // it from the ticks.
        PrimaryButtonBig(
            stringResource(R.string.signup_terms_confirm),
            onConfirm,
            Modifier.fillMaxWidth().padding(top = 24.dp),
            enabled = enableConfirm,
        )
    }
}

/**
 * Terms sheet of the older sign-up: the user confirms as an adult or as a minor.
 */
@Composable
fun LegacyTermsAndConditionsContent(
    enableConfirm: Boolean,
    onConfirm: (LegacyTermsAndConditionsOptions) -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp).testTag("TERMS_SHEET")) {
        Text(
            text = stringResource(R.string.signup_terms_title),
            style = EpsyTheme.typography.t2,
            color = EpsyTheme.colors.neutralGrey10,
        )
        // ADULT goes on the primary button and MINOR on the secondary one below it, and both use
        // the same enableConfirm flag.
        PrimaryButtonBig(
            stringResource(R.string.signup_terms_accept_adult),
            { onConfirm(LegacyTermsAndConditionsOptions.ADULT) },
            Modifier.fillMaxWidth().padding(top = 24.dp),
            enabled = enableConfirm,
        )
        SecondaryButtonBig(
            stringResource(R.string.signup_terms_accept_minor),
            { onConfirm(LegacyTermsAndConditionsOptions.MINOR) },
            Modifier.fillMaxWidth().padding(top = 8.dp),
            enabled = enableConfirm,
        )
    }
}
