/*
 * Shows a share-insights card inside BaseCard and picks one of two layouts from the card type: the
 * unpopulated type gets a prompt that calls onNoDataClick, and every other type gets a title, body
 * and share button that call onShareClick. The card keeps no state of its own. The caller owns
 * isRequestingPdf and passes it back in as the share button's loading indicator, so the spinner
 * shows only while the caller keeps that flag true. Three light/dark previews render the
 * populated, unpopulated and patient variants.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.buttons.IconType
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonType
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButton
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.minWidthForText

import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun ShareInsightsCard(
    cardType: ShareInsightsCardType,
    isRequestingPdf: Boolean,
    onShareClick: () -> Unit,
    onNoDataClick: () -> Unit
) {
    BaseCard {
        // Only UnpopulatedInsights reaches the no-data layout; PopulatedInsights, PatientInsights
        // and any other subtype fall into the else branch and show the share button. In the
        // no-data branch, isRequestingPdf and onShareClick are not used.
        if (cardType is ShareInsightsCardType.UnpopulatedInsights) {
            NoDataShareCard(onNoDataClick = onNoDataClick)
        } else {
            HasDataShareCard(
                isRequestingPdf = isRequestingPdf,
                onShareClick = onShareClick,
                type = cardType
            )
        }
    }
}

/**
 * Has-data layout: a title that may name the patient, a fixed body text, and a right-aligned share
 * button that can show a loading state.
 */
@Composable
private fun HasDataShareCard(
    isRequestingPdf: Boolean,
    type: ShareInsightsCardType,
    onShareClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .sentryTag("HasDataShareCard")
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text =
                if (type is ShareInsightsCardType.PatientInsights) {
                    stringResource(
                        R.string.insights_share_card_caregiver_title,
                        type.patientName,
                    )
                } else {
                    stringResource(R.string.insights_share_card_title)
                },
            style = EpsyTheme.typography.t3,
            color = EpsyTheme.colors.neutralGrey10,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Text(
            text = stringResource(R.string.insights_share_card_body),
            style = EpsyTheme.typography.b1,
            color = EpsyTheme.colors.neutralGrey20,
            modifier = Modifier
                .sentryTag("HasDataShareCard")
                .padding(bottom = 8.dp)
        )
        // The button's minimum width comes from minWidthForText, which is given the CTA label,
        // typography s2 and 64.dp of padding. The label is passed twice, as the text and as the
        // string to measure, so a change to one must be made to the other too.
        PrimaryButton(
            text = stringResource(R.string.insights_share_card_cta),
            onClick = onShareClick,
            modifier = Modifier
                .align(Alignment.End)
                .minWidthForText(
                    textToMeasure = stringResource(R.string.insights_share_card_cta),
                    measuredTextStyle = EpsyTheme.typography.s2,
                    paddingValue = 64.dp,
                ),
            iconType =
                IconType.EndIcon(
                    icon = rememberVectorPainter(Icons.Default.Share)
                ),
            showLoadingIndicator = isRequestingPdf
        )
    }
}

/**
 * No-data layout: its title has no line limit or ellipsis, and its button uses the Logging type
 * with no minimum width, unlike the share button.
 */
@Composable
private fun NoDataShareCard(onNoDataClick: () -> Unit) {
    Column(
        modifier = Modifier
            .sentryTag("NoDataShareCard")
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(R.string.insights_share_no_data_card_title),
            style = EpsyTheme.typography.t3,
            color = EpsyTheme.colors.neutralGrey10
        )
        Text(
            text = stringResource(R.string.insights_share_no_data_card_body),
            style = EpsyTheme.typography.b1,
            color = EpsyTheme.colors.neutralGrey20,
            modifier = Modifier
                .sentryTag("NoDataShareCard")
                .padding(bottom = 8.dp)
        )
        PrimaryButton(
            text = stringResource(R.string.insights_share_no_data_card_cta),
            onClick = onNoDataClick,
            buttonType = PrimaryButtonType.Logging,
            modifier = Modifier.align(Alignment.End),
        )
    }
}

/**
 * Renders the populated layout with loading turned off and empty callbacks, so it shows the
 * generic title.
 */
@PreviewLightDark
@Composable
fun ShareInsightsCardDefaultPreview() {
    EpsyTheme {
        ShareInsightsCard(
            cardType = ShareInsightsCardType.PopulatedInsights,
            isRequestingPdf = false,
            onShareClick = {},
            onNoDataClick = {}
        )
    }
}

@PreviewLightDark
@Composable
fun ShareInsightsCardNoDataPreview() {
    EpsyTheme {
        ShareInsightsCard(
            cardType = ShareInsightsCardType.UnpopulatedInsights,
            isRequestingPdf = false,
            onShareClick = {},
            onNoDataClick = {}
        )
    }
}

@PreviewLightDark
@Composable
fun ShareInsightsCardCaregiverPreview() {
    EpsyTheme {
        ShareInsightsCard(
            cardType = ShareInsightsCardType.PatientInsights("John Doe"),
            isRequestingPdf = false,
            onShareClick = {},
            onNoDataClick = {}
        )
    }
}
