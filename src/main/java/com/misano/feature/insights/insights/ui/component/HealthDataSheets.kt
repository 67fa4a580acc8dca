// The health data page's sheets, moved out of the pending InsightsSheetComponents.kt (which waits
// for other sheets' classes): the health data type options that the chart's type label opens, and
// the cycle card's type options, with their option rows.
package com.misano.feature.insights.insights.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.modifiers.ifElse
import app.ui.modifiers.noIndicationClickable
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.core.MenstruationLinesCardType
import com.misano.feature.insights.insights.ui.HealthDataTypeValue
import kotlinx.collections.immutable.ImmutableCollection
import theme.LocalEpsyTypography

/**
 * Lists each entry of options in its order as a row. Tapping an enabled row reports that option,
 * tapping a disabled row calls onDisabledOptionSelected, and dismissing the sheet reports null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HealthDataOptionsBottomSheet(
    sheetState: SheetState,
    options: ImmutableCollection<HealthDataTypeValue>,
    onOptionSelected: (HealthDataTypeValue?) -> Unit,
    onDisabledOptionSelected: () -> Unit
) {
    // options must hold at least one option whose isSelected is true, or first throws
    // NoSuchElementException while the sheet composes. remember keeps this first value across
    // recompositions, so a changed options collection does not reset it.
    var selectedOption by remember { mutableStateOf(options.first { it.isSelected }) }

    BottomSheetModal(
        sheetState,
        onDismissRequest = { onOptionSelected(null) }
    ) {
        // The rows are built from options as the caller passes them, and each checkbox shows that
        // option's own isSelected. After a tap, the ticked box changes only when the caller passes
        // new options.
        options.forEach { option ->
            OptionSection(
                option = option,
                onClick = {
                    selectedOption = option
                    onOptionSelected(option)
                },
                onDisabledClick = onDisabledOptionSelected
            )
        }
    }
}

/**
 * Lists every MenstruationLinesCardType entry in declaration order, with the current type ticked.
 * A tap reports that type at once, with no confirm step, and dismissing reports null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MenstruationLinesCardTypeBottomSheet(
    sheetState: SheetState,
    currentCardType: MenstruationLinesCardType,
    onCardTypeConfirmed: (MenstruationLinesCardType?) -> Unit
) {
    BottomSheetModal(
        sheetState,
        onDismissRequest = { onCardTypeConfirmed(null) }
    ) {
        // InsightType.valueOf needs an InsightType whose name matches each card type's name, or it
        // throws IllegalArgumentException while the sheet composes.
        MenstruationLinesCardType.entries.forEach { cardType ->
            OptionSection(
                label = stringResource(cardType.selectorText),
                // The card types carry no icon: each shows its insight type's (Seizure, Aura).
                icon = painterResource(InsightType.valueOf(cardType.name).navigationIconRes),
                selected = cardType == currentCardType,
                onClick = { onCardTypeConfirmed(cardType) }
            )
        }
    }
}

@Composable
fun OptionSection(
    option: HealthDataTypeValue,
    onClick: () -> Unit,
    onDisabledClick: () -> Unit
) {
    // A disabled row is still tappable, but the tap goes to onDisabledClick and the row is drawn
    // at 0.45 alpha. An enabled row calls onClick and is drawn at full opacity. Every row is at
    // least 64 dp high.
    Row(
        modifier = Modifier
            .ifElse(
                option.isEnabled,
                Modifier.noIndicationClickable(role = null) { onClick() },
                Modifier.noIndicationClickable(role = null) { onDisabledClick() }
            )
            .heightIn(min = 64.dp)
            .padding(horizontal = 16.dp)
            .alpha(if (option.isEnabled) 1f else 0.45f),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val type = option.type
        // The drawable keeps its own size because no size modifier is set, unlike the 24 dp icon
        // of the other overload.
        Image(
            painter = painterResource(type.drawableId),
            contentDescription = null
        )
        Text(
            text = stringResource(type.selectorText),
            style = LocalEpsyTypography.current.body
        )
        // The weighted spacer takes the remaining width, which pushes the checkbox to the end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))
        // With onCheckedChange set to null the checkbox only shows the state, and the row's
        // clickable handles the tap.
        Checkbox(
            checked = option.isSelected,
            onCheckedChange = null
        )
    }
}

/**
 * Uses the same row layout for a plain label and painter. It has no disabled state, so every tap
 * calls onClick.
 */
@Composable
fun OptionSection(
    label: String,
    icon: Painter,
    selected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .noIndicationClickable(role = null) { onClick() }
            .heightIn(min = 64.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = label,
            style = LocalEpsyTypography.current.body
        )
        Spacer(modifier = Modifier.weight(1f))
        Checkbox(
            checked = selected,
            onCheckedChange = null
        )
    }
}
