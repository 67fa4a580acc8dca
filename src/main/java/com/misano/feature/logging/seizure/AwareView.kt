/*
 * Shows a heading, a row of three equal-width single-select chips for aware, unaware and not sure,
 * then a divider. The caller owns the choice: it passes the current value in as selected, and each
 * chip reports its own YesNoEnum value through onSelected. A chip shows as selected only once the
 * caller recomposes with that value. When selected is null, all three chips render unselected.
 */
package com.misano.feature.logging.seizure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.chips.SingleSelectChip
import com.misano.epsy.core.ui.designsystem.chips.singleSelectChipColorsFor
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.Palette
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Section where the user picks whether they were aware during the seizure: aware, unaware or
 * not sure.
 */
@Composable
fun AwareView(selected: YesNoEnum?, onSelected: (YesNoEnum) -> Unit) {
  // The 16.dp spacing separates the heading, the chip row and the divider.
  Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
    Text(
      text = stringResource(R.string.logging_seizure_aware_section),
      style = EpsyTheme.typography.t3,
      color = EpsyTheme.colors.neutralGrey10,
      modifier = Modifier.sentryTag("AwareView"),
    )
    // Top alignment keeps the chips lined up at the top if their labels need different heights.
    Row(
      horizontalArrangement = Arrangement.spacedBy(16.dp),
      verticalAlignment = Alignment.Top,
    ) {
      // All three chips share this tagged modifier, so they carry the same Sentry tag as the
      // heading. Each chip adds weight(1f), so the three split the row's width equally after the
      // two 16.dp gaps.
      val modifier = Modifier.sentryTag("AwareView")
      // The aware chip maps to YES and is selected only when selected equals YES.
      SingleSelectChip(
        name = stringResource(R.string.logging_seizure_aware),
        selected = selected == YesNoEnum.YES,
        onClick = { onSelected(YesNoEnum.YES) },
        modifier = modifier.then(Modifier.weight(1f)),
        selectedColors = singleSelectChipColorsFor(Palette.Seizure),
      )
      // The unaware chip maps to NO.
      SingleSelectChip(
        name = stringResource(R.string.logging_seizure_unaware),
        selected = selected == YesNoEnum.NO,
        onClick = { onSelected(YesNoEnum.NO) },
        modifier = modifier.then(Modifier.weight(1f)),
        selectedColors = singleSelectChipColorsFor(Palette.Seizure),
      )
      // The not sure chip maps to NOT_SURE, the third possible answer.
      SingleSelectChip(
        name = stringResource(R.string.logging_seizure_not_sure),
        selected = selected == YesNoEnum.NOT_SURE,
        onClick = { onSelected(YesNoEnum.NOT_SURE) },
        modifier = modifier.then(Modifier.weight(1f)),
        selectedColors = singleSelectChipColorsFor(Palette.Seizure),
      )
    }
    // The divider closes the section below the chip row.
    HorizontalDivider(color = EpsyTheme.colors.neutralGrey50)
  }
}
