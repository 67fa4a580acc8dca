package com.misano.epsy.core.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.misano.epsy.core.ui.designsystem.NoRippleInteractionSource
import com.misano.epsy.core.ui.designsystem.buttonEffect
import com.misano.epsy.core.ui.designsystem.cards.ClickableCard
import com.sd.lib.compose.wheel_picker.FVerticalWheelPicker
import com.sd.lib.compose.wheel_picker.FWheelPickerFocusVertical
import com.sd.lib.compose.wheel_picker.FWheelPickerState
import com.sd.lib.compose.wheel_picker.rememberFWheelPickerState
import io.sentry.compose.SentryModifier.sentryTag
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import com.misano.epsy.core.ui.utils.ifTrue
import com.misano.epsy.core.ui.utils.minWidthForText
import com.misano.epsy.core.ui.theme.gilroyFontFamily
import app.symptoms.LocalAppColors
import theme.LocalSurfaceColors
import theme.LocalTextStyles

/** Clickable blank space filled with a vertical gradient, without a click indication. */
@Composable
fun SelectableBlankSpace(
    modifier: Modifier = Modifier,
    onClick: (Int) -> Unit = {},
) {

    val density = LocalDensity.current
    // The click reports the 92 dp height converted to pixels and truncated. For example, at
    // density 2.0 the callback receives 184.
    val widthPx = with(density) { 92.dp.toPx() }
    val colors = LocalAppColors.current

    Box(
        modifier = modifier
            .sentryTag("BlankSpace")
            .height(92.dp)
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    listOf(colors.accent.copy(alpha = 0f), colors.accent),
                ),
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onClick.invoke(widthPx.toInt()) }
    )
}

/** Date Range selector
 *
 * @param enabled Whether the next range can be selected
 */
@Composable
fun DateRangeSelector(
    currentDateRange: String,
    enabled: Boolean,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .sentryTag("DateRangeSelector")
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Moving to the previous range is always allowed; only the next button follows enabled.
        RangeChangeButton(
            enabled = true,
            icon = Icons.Filled.ChevronLeft,
            text = stringResource(2132018015),
            onClick = onPreviousClick,
        )
        // With fill set to false the label takes only the width it needs. It can still shrink and
        // wrap, so both buttons keep their size and their place at the edges.
        Text(
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(horizontal = 8.dp),
            text = currentDateRange,
            color = LocalAppColors.current.textPrimary,
            style = LocalTextStyles.current.body1,
        )
        RangeChangeButton(
            enabled = enabled,
            icon = Icons.Filled.ChevronRight,
            text = stringResource(2132017997),
            onClick = onNextClick,
        )
    }
}

/** Duration picker with a minutes wheel and a seconds wheel
 *
 * @param initialSeconds The duration to show first, in seconds
 * @param onUpdateDuration Receives the picked duration in seconds, or null when nothing is picked
 */
@Composable
fun DurationPicker(
    initialSeconds: Int?,
    onUpdateDuration: (Int?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    // Splits the total into whole minutes and leftover seconds, and the local below shadows the
    // parameter. Entry n stands for n, so these values are also the starting wheel indexes. For
    // example, 125 seconds starts the wheels on indexes 2 and 5. Null starts both wheels on "-".
    val initialMinutes = initialSeconds?.div(60) ?: 0
    val initialSeconds = initialSeconds?.rem(60) ?: 0
    val minutesState = rememberFWheelPickerState(initialMinutes)
    val secondsState = rememberFWheelPickerState(initialSeconds)
    // Index 0 of each wheel is the unset entry "-", index n stands for the value n.
    val minutesLines = remember {
        (1..99).map { it.toString() }.toMutableList().apply { add(0, "-") }.toPersistentList()
    }
    val secondsLines = remember {
        (1..59).map { it.toString() }.toMutableList().apply { add(0, "-") }.toPersistentList()
    }
    // snapshotFlow emits the current index as soon as it is collected, so each effect reports once
    // at start and again on every scroll. Both wheels go through the same function, so the
    // callback always gets the combined value of both.
    LaunchedEffect(minutesState) {
        snapshotFlow { minutesState.currentIndex }.collect {
            emitDurationSeconds(minutesLines, secondsLines, minutesState, secondsState, onUpdateDuration)
        }
    }
    LaunchedEffect(secondsState) {
        snapshotFlow { secondsState.currentIndex }.collect {
            emitDurationSeconds(minutesLines, secondsLines, minutesState, secondsState, onUpdateDuration)
        }
    }
    Row(
        modifier = modifier
            .sentryTag("DurationPicker"),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(modifier = Modifier.wrapContentWidth()) {
            Text(
                text = stringResource(2132017397),
                color = LocalAppColors.current.textTertiary,
                style = LocalTextStyles.current.caption2,
            )
            FVerticalWheelPicker(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .minWidthForText("00", LocalTextStyles.current.footnote, 0.dp),
                count = minutesLines.size,
                state = minutesState,
                itemHeight = 60.dp,
                focus = { FWheelPickerFocusVertical() },
            ) { index ->
                Text(
                    text = minutesLines[index],
                    modifier = Modifier.clickable { scope.launch { minutesState.animateScrollToIndex(index) } },
                )
            }
        }
        TextLabel(
            text = ":",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(8.dp)
                .padding(start = 2.dp, top = 18.dp),
        )
        Column(modifier = Modifier.wrapContentWidth()) {
            Text(
                text = stringResource(2132017399),
                color = LocalAppColors.current.textTertiary,
                style = LocalTextStyles.current.caption2,
            )
            FVerticalWheelPicker(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .minWidthForText("00", LocalTextStyles.current.footnote, 0.dp),
                count = secondsLines.size,
                state = secondsState,
                itemHeight = 60.dp,
                focus = { FWheelPickerFocusVertical() },
            ) { index ->
                Text(
                    text = secondsLines[index],
                    modifier = Modifier.clickable { scope.launch { secondsState.animateScrollToIndex(index) } },
                )
            }
        }
    }
}

/** Error Message */
@Composable
fun ErrorMessage(
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .sentryTag("ErrorMessage"),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(2131231191),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = LocalAppColors.current.error,
        )
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = LocalAppColors.current.error,
            style = LocalTextStyles.current.body2,
        )
    }
}

/** Expand Icon
 *
 * @param duration Background color of the circle behind the icon
 */
@Composable
fun ExpandIcon(
    duration: Color,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .sentryTag("ExpandIcon")
            .size(32.dp)
            .background(color = duration, shape = CircleShape),
    ) {
        Icon(
            painter = painterResource(2131231492),
            contentDescription = stringResource(2132017283),
            modifier = Modifier
                .align(Alignment.Center)
                .size(16.dp),
            tint = LocalAppColors.current.textPrimary,
        )
    }
}

/** Group Button */
@Composable
fun GroupButton(
    title: String,
    body: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .buttonEffect()
            .sentryTag("GroupButton"),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = LocalAppColors.current.buttonBackground),
        border = BorderStroke(1.dp, LocalAppColors.current.buttonBorder),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        interactionSource = NoRippleInteractionSource(),
    ) {
        Column {
            Text(text = title, style = LocalTextStyles.current.title3)
            Text(text = body, style = LocalTextStyles.current.caption1)
        }
    }
}

/** Medication Image */
@Composable
fun MedicationImage(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .sentryTag("MedicationImage")
            .background(LocalAppColors.current.imageBackground),
    ) {
        Image(
            painter = painterResource(2131231284),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(width = 32.dp, height = 32.dp),
        )
    }
}

/**
 * Medication List Item
 *
 * @param title The name of the medication.
 * @param body The additional description (read: dosage) of the medication and the annotation label.
 */
@Composable
fun MedicationListItem(
    title: String,
    body: String,
    onClick: () -> Unit,
) {
    ClickableCard(onClick = onClick) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = title, style = LocalTextStyles.current.body1)
            Text(text = body, style = LocalTextStyles.current.body2)
        }
    }
}

/** Profile Image: the initials on a circle, or a placeholder image */
@Composable
fun ProfileImage(
    imageText: ImageText,
) {
    Box(
        modifier = Modifier
            .sentryTag("ProfileImage")
            .padding(top = 0.dp, end = 8.dp)
            .size(36.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Only Initials draws the circle with text; every other kind of ImageText shows the
        // placeholder image.
        if (imageText is ImageText.Initials) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(LocalAppColors.current.accent)
                    .border(2.dp, LocalAppColors.current.border, CircleShape),
            )
            // Box stacks later children on top, so the initials are drawn over the circle.
            Text(
                text = imageText.text,
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalTextStyles.current.caption1,
            )
        } else {
            Image(
                painter = painterResource(2131231204),
                contentDescription = null,
            )
        }
    }
}

/** Profile List Item
 *
 * @param title The name of the person
 * @param body The email or phone of the person
 */
@Composable
fun ProfileListItem(
    title: String,
    body: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    imageText: ImageText,
    enabled: Boolean = false,
) {
    ClickableCard(
        onClick = onClick,
        modifier = modifier
            .sentryTag("ProfileListItem"),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ProfileImage(
                imageText = imageText
            )
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(text = title, style = LocalTextStyles.current.body1)
                Text(text = body, style = LocalTextStyles.current.body2)
            }
            // The check mark appears only when enabled is true, which is false by default.
            if (enabled) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                )
            }
        }
    }
}

/** Range Change Button
 *
 * @param text Content description of the icon
 */
@Composable
fun RangeChangeButton(
    enabled: Boolean,
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
) {
    // The hand hover pointer is set only while the button is enabled.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .sentryTag("RangeChangeButton")
            .ifTrue(enabled) { pointerHoverIcon(PointerIcon.Hand) },
        enabled = enabled,
        interactionSource = NoRippleInteractionSource(),
    ) {
        Icon(
            imageVector = icon,
            contentDescription = text,
            tint = if (enabled) LocalAppColors.current.textPrimary else LocalAppColors.current.textSecondary,
        )
    }
}

/** Report Icon */
@Composable
fun ReportIcon(
    data: InsightTextHolder,
    modifier: Modifier = Modifier,
    size: Dp = 16.dp,
) {
    when (data) {
        InsightTextHolder.Up -> {
            // Up and Down use the same arrow, turned by opposite quarter turns.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                modifier = modifier
                    .sentryTag("ReportIcon")
                    .padding(horizontal = 8.dp)
                    .size(size)
                    .rotate(90f)
                    .background(LocalAppColors.current.error, CircleShape)
                    .padding(1.dp),
                tint = LocalSurfaceColors.current.surface,
            )
        }

        InsightTextHolder.Down -> {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                modifier = modifier
                    .sentryTag("ReportIcon")
                    .padding(horizontal = 8.dp)
                    .size(size)
                    .rotate(-90f)
                    .background(LocalAppColors.current.trendDown, CircleShape),
                tint = LocalSurfaceColors.current.surface,
            )
        }

        InsightTextHolder.Equal -> {
            Icon(
                painter = painterResource(2131231050),
                contentDescription = null,
                modifier = modifier
                    .sentryTag("ReportIcon")
                    .padding(horizontal = 8.dp)
                    .size(size)
                    .background(LocalAppColors.current.trendEqual, CircleShape),
                tint = LocalSurfaceColors.current.surface,
            )
        }

        // None draws nothing and takes no space in the layout.
        InsightTextHolder.None -> Unit

        is InsightTextHolder.Custom -> {
            // Custom draws its drawable untinted, unlike the other cases, which tint with the
            // surface color.
            Image(
                painter = painterResource(data.drawableRes),
                contentDescription = null,
                modifier = modifier
                    .sentryTag("ReportIcon")
                    .padding(horizontal = 8.dp)
                    .size(size),
            )
        }
    }
}

/**
 * Row whose children share its width; a child wider than its share keeps its own width
 * and the others share what is left. Children are centered vertically.
 */
@Composable
fun RowWithWeightWraps(
    spacing: Dp,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val spacingPx = with(LocalDensity.current) { spacing.roundToPx() }
    Layout(
        content = content,
        modifier = modifier,
    ) { measurables, constraints ->
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        val remaining: MutableList<IndexedValue<Int>> = measurables
            .mapIndexed { index, measurable -> IndexedValue(index, measurable.maxIntrinsicWidth(constraints.maxHeight)) }
            .toMutableList()
        val totalWidth = Ref.IntRef().apply { element = constraints.maxWidth }
        val remainingWidth = Ref.IntRef()
        // With no children nothing is measured, and the row takes the full max width with height
        // 0.
        if (remaining.isNotEmpty()) {
            val sumWeight = remaining.size
            // The equal share subtracts the gaps between n children, which number n - 1. For
            // example, with 300 px, spacing 10 and intrinsic widths 40, 150 and 50, the share is
            // (300 - 20) / 3 = 93. The 150 child keeps 150, and the other two get (140 - 10) / 2 =
            // 65 each.
            remainingWidth.element = (totalWidth.element - spacingPx * (sumWeight - 1)) / sumWeight
            placeWeightedChildren(
                remaining, remainingWidth, measurables, constraints, placeables, totalWidth, spacingPx
            )
        }
        val width = constraints.maxWidth
        // The row is as tall as its tallest child, and shorter children are centered vertically
        // within it.
        val height = placeables.maxOfOrNull { it?.height ?: 0 } ?: 0
        layout(width, height) {
            var x = 0
            placeables.filterNotNull().forEach { placeable ->
                placeable.place(x = x, y = (height - placeable.height) / 2)
                // Each child is followed by one spacing gap, which matches the gaps subtracted
                // when computing the shares.
                x += placeable.width + spacingPx
            }
        }
    }
}

/**
 * Search text field
 *
 * @param value The text shown first
 */
@Composable
fun SearchTextField(
    label: String,
    value: String?,
    onValueChange: (String) -> Unit,
) {
    // The initial value is read only on the first composition. Later changes to value do not reset
    // what the field shows.
    var textFieldValue by remember { mutableStateOf(value ?: "") }
    OutlinedTextField(
        modifier = Modifier
            .sentryTag("SearchTextField")
            .padding(16.dp)
            .fillMaxWidth(),
        value = textFieldValue,
        onValueChange = {
            textFieldValue = it
            onValueChange(it)
        },
        textStyle = TextStyle(fontFamily = gilroyFontFamily),
        label = {
            Text(text = label)
        },
        trailingIcon = {
            if (textFieldValue.isNotEmpty()) {
                IconButton(
                    onClick = {
                        textFieldValue = ""
                        onValueChange("")
                    },
                ) {
                    Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                }
            }
        },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        singleLine = true,
    )
}

/**
 * A settings row with a title between optional leading and trailing content.
 * By default, it behaves as a read-only display. If an [onClick] callback is provided,
 * it becomes a clickable action row.
 *
 * @param title The primary text shown in the row.
 * @param startContent A slot for a leading icon, image, or input (e.g., RadioButton).
 * @param endContent A slot for trailing content, such as a value string or Switch.
 * @param modifier Modifier for the row layout.
 * @param onClick The action triggered when the row is tapped. If null, the row is read-only.
 */
@Composable
fun SettingsBar(
    title: String,
    startContent: (@Composable () -> Unit)?,
    endContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
) {
    Row(
        modifier = modifier
            .background(LocalSurfaceColors.current.surface)
            .heightIn(min = 56.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .sentryTag("SettingsBar")
            .ifTrue(onClick != null) { clickable { onClick?.invoke() } },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 1. Leading Slot
        startContent?.invoke()

        // 2. Title
        Text(
            text = title,
            color = LocalAppColors.current.textPrimary,
            style = LocalTextStyles.current.caption1,
            modifier = Modifier
                .weight(1f)
        )

        // 3. Trailing Slot
        endContent()
    }
}

/**
 * Convenience wrapper for SettingsBar with a lead-aligned icon.
 *
 * @param startIcon The painter for the lead-aligned Icon
 */
@Composable
fun SettingsBarWithStartIcon(
    title: String,
    startIcon: Painter,
    endContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    SettingsBar(
        title = title,
        startContent = { Icon(painter = startIcon, contentDescription = null) },
        endContent = endContent,
        modifier = modifier,
        onClick = onClick,
    )
}

/**
 * Convenience wrapper for SettingsBar with a end-aligned icon.
 *
 * @param endIcon The painter for the end-aligned Icon
 */
@Composable
fun SettingsBarWithEndIcon(
    title: String,
    endIcon: Painter,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
) {
    SettingsBar(
        title = title,
        startContent = null,
        endContent = { Icon(painter = endIcon, contentDescription = null) },
        modifier = modifier,
        onClick = onClick,
    )
}

/**
 * A settings row with both a leading and trailing icon.
 */
@Composable
fun SettingsBarWithIcons(
    title: String,
    startIcon: Painter,
    endIcon: Painter,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
) {
    SettingsBar(
        title = title,
        startContent = { Icon(painter = startIcon, contentDescription = null) },
        endContent = { Icon(painter = endIcon, contentDescription = null) },
        modifier = modifier,
        onClick = onClick,
    )
}

/**
 * Text label
 */
@Composable
fun TextLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier
            .sentryTag("TextLabel"),
        text = text,
        color = LocalAppColors.current.textSecondary,
        textAlign = TextAlign.Center,
        style = LocalTextStyles.current.footnote,
    )
}

/**
 * Time Picker Dialog
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialog(
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier
            .sentryTag("TimePickerDialogCompose")
            .wrapContentHeight()
            .border(2.dp, LocalAppColors.current.border, RoundedCornerShape(8.dp)),
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Column {
            content()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // Cancel calls onDismissRequest, the same callback used when the dialog is
                // dismissed from outside.
                TextButton(onClick = onDismissRequest) {
                    Text(text = stringResource(android.R.string.cancel))
                }
                // Confirm only calls onConfirm. The dialog stays shown until the caller stops
                // composing it.
                TextButton(onClick = onConfirm) {
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        }
    }
}

/**
 * Emits the picked duration in seconds, or null when neither picker has a value selected.
 *
 * @param hoursLines Entries of the minutes picker
 * @param minutesLines Entries of the seconds picker
 * @param hoursState State of the minutes picker
 * @param minutesState State of the seconds picker
 * @param onUpdateDurationSeconds Receives the new duration
 */
private fun emitDurationSeconds(
    hoursLines: ImmutableList<String>,
    minutesLines: ImmutableList<String>,
    hoursState: FWheelPickerState,
    minutesState: FWheelPickerState,
    onUpdateDurationSeconds: (Int?) -> Unit,
) {
    // Null is reported only when both wheels sit on the "-" entry at index 0. Otherwise a wheel
    // left on "-" counts as 0, because "-" does not parse as a number. For example, hoursState on
    // index 2 and minutesState on index 5 give 2 * 60 + 5 = 125; "-" with index 30 gives 30.
    if (minutesState.currentIndex <= 0 && hoursState.currentIndex <= 0) {
        onUpdateDurationSeconds(null)
    } else {
        // The entry text is parsed rather than the index used, so "-" turns into 0 through the
        // null fallback.
        val hours = hoursLines[hoursState.currentIndex].toLongOrNull() ?: 0
        val minutes = minutesLines[minutesState.currentIndex].toIntOrNull() ?: 0
        // hoursState holds minutes here, so converting MINUTES to seconds gives the minute part of
        // the total.
        val seconds = TimeUnit.MINUTES.toSeconds(hours).toInt() + minutes
        onUpdateDurationSeconds(seconds)
    }
}

/**
 * Measures the widest remaining child at its own width while it does not fit its share,
 * then measures the other remaining children at an equal share of the width left.
 */
private fun placeWeightedChildren(
    remaining: MutableList<IndexedValue<Int>>,
    remainingWidth: Ref.IntRef,
    measurables: List<Measurable>,
    constraints: Constraints,
    placeables: Array<Placeable?>,
    totalWidth: Ref.IntRef,
    spacingPx: Int,
) {
    // The widest remaining child is tested first. If it fits the current share, every other
    // remaining child fits too, so all of them can take the share in one pass.
    val highest = remaining.maxBy { it.value }
    // A child wider than the share is measured at exactly its intrinsic width. Its width plus one
    // spacing is then taken off the width still free, and the share is recomputed for the rest.
    if (remainingWidth.element < highest.value) {
        val spaceToUse = highest.value
        remaining.remove(highest)
        val placeable = measurables[highest.index].measure(
            constraints.copy(
                minWidth = spaceToUse,
                maxWidth = spaceToUse,
            )
        )
        placeables[highest.index] = placeable

        totalWidth.element -= placeable.width + spacingPx
        if (remaining.isEmpty()) return
        // The recursion ends either when every child has been pulled out at its own width or when
        // the rest fit. Each child is measured exactly once, which Compose requires of a
        // measurable.
        remainingWidth.element = (totalWidth.element - (spacingPx * (remaining.size - 1))) / remaining.size

        placeWeightedChildren(remaining, remainingWidth, measurables, constraints, placeables, totalWidth, spacingPx)
    } else {
        // Every child left here gets the same width. Integer division can leave a few pixels
        // unused at the end of the row.
        remaining
            .map { it.index }
            .forEach { index ->
                val childWidth = remainingWidth.element
                placeables[index] = measurables[index].measure(
                    constraints.copy(
                        minWidth = childWidth,
                        maxWidth = childWidth,
                    )
                )
            }
    }
}
