/*
 * Shared Compose building blocks: a gradient tap area, a circular expand icon, a row that splits
 * its width among its children, a family of settings rows, and a dialog shell with Cancel and OK
 * buttons. RowWithWeightWraps and the private placeWeightedChildren work together. The layout
 * collects each child's max intrinsic width. The helper then recursively fixes the widest child at
 * its own width while it exceeds the current equal share, and gives every child still left that
 * share. Width bookkeeping travels in Ref.IntRef boxes so each recursive call updates the same
 * totals. The SettingsBar variants all delegate to SettingsBar and differ only in which slots hold
 * an icon.
 */
@file:JvmName("SharedComponentsKt")
@file:JvmMultifileClass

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
    // 92.dp is converted to pixels once per composition. At a density of 2.0 this is 184f, so
    // onClick later receives 184, whatever width the box actually takes.
    val widthPx = with(density) { 92.dp.toPx() }
    val colors = LocalAppColors.current

    // The fixed 92dp height matches the value handed to onClick. The gradient runs top to bottom
    // from fully transparent accent to solid accent. indication = null with a remembered
    // interaction source removes the press feedback but keeps the tap.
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

/** Expand Icon
 *
 * @param duration Background color of the circle behind the icon
 */
@Composable
fun ExpandIcon(
    duration: Color,
    modifier: Modifier = Modifier,
) {
    // The 32dp circle is filled with the duration color, and the 16dp icon centered inside it
    // leaves an 8dp colored ring on each side.
    Box(
        modifier = modifier
            .sentryTag("ExpandIcon")
            .size(32.dp)
            .background(color = duration, shape = CircleShape),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_expand_more),
            contentDescription = stringResource(R.string.expand_icon_description),
            modifier = Modifier
                .align(Alignment.Center)
                .size(16.dp),
            tint = LocalAppColors.current.textPrimary,
        )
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
    // Spacing is rounded to whole pixels so the width arithmetic in the measure block stays in
    // Int.
    val spacingPx = with(LocalDensity.current) { spacing.roundToPx() }
    Layout(
        content = content,
        modifier = modifier,
    ) { measurables, constraints ->
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        // Each entry pairs a child's position with its max intrinsic width at the available
        // height. The index lets measured placeables land in the original child order, even though
        // the helper measures the widest children first.
        val remaining: MutableList<IndexedValue<Int>> = measurables
            .mapIndexed { index, measurable -> IndexedValue(index, measurable.maxIntrinsicWidth(constraints.maxHeight)) }
            .toMutableList()
        // The IntRef boxes let placeWeightedChildren subtract fixed widths and update the share
        // across its recursive calls. Example with maxWidth 300, spacing 10 and intrinsic widths
        // 50, 200, 20: the share starts at (300 - 20) / 3 = 93.
        val totalWidth = Ref.IntRef().apply { element = constraints.maxWidth }
        val remainingWidth = Ref.IntRef()
        // With no children nothing is measured, the placeables array stays empty, the height falls
        // back to 0 and the row still reports maxWidth.
        if (remaining.isNotEmpty()) {
            val sumWeight = remaining.size
            // Integer division floors the share, so up to sumWeight - 1 pixels can stay unused at
            // the end of the row.
            remainingWidth.element = (totalWidth.element - spacingPx * (sumWeight - 1)) / sumWeight
            // Continuing the example: 200 exceeds 93 and is fixed at 200, leaving 90 and a share
            // of (90 - 10) / 2 = 40. Then 50 exceeds 40 and is fixed, leaving 30. Finally 20 fits
            // within 30, so the last child is stretched to 30, and 200 + 50 + 30 + 20 of spacing
            // makes 300.
            placeWeightedChildren(
                remaining, remainingWidth, measurables, constraints, placeables, totalWidth, spacingPx
            )
        }
        // The row always reports the full maxWidth, whatever its measured children add up to.
        val width = constraints.maxWidth
        val height = placeables.maxOfOrNull { it?.height ?: 0 } ?: 0
        layout(width, height) {
            var x = 0
            // Children are placed left to right in their original order, each centered vertically
            // against the tallest child.
            placeables.filterNotNull().forEach { placeable ->
                placeable.place(x = x, y = (height - placeable.height) / 2)
                x += placeable.width + spacingPx
            }
        }
    }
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
    // Background comes before the padding, so it also covers the 16dp side margins. Clickable
    // comes after padding, so it gets only the inner bounds. It is attached through ifTrue under
    // the onClick != null condition, so a read-only bar gets no click handling.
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
    // Only this wrapper defaults onClick to null. The icon has no content description, so the
    // title is the only text describing the row.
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
    // No leading slot is composed, so the title starts right after the horizontal padding and the
    // weighted title pushes the icon to the end.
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
    // Both icons are decorative, and the weighted title between them takes whatever width they
    // leave.
    SettingsBar(
        title = title,
        startContent = { Icon(painter = startIcon, contentDescription = null) },
        endContent = { Icon(painter = endIcon, contentDescription = null) },
        modifier = modifier,
        onClick = onClick,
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
    // usePlatformDefaultWidth = false lets the content and modifier decide the dialog width
    // instead of the platform default. The border follows whatever height the content wraps to.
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
                // Cancel reuses onDismissRequest, so it behaves the same as dismissing from
                // outside the dialog.
                TextButton(onClick = onDismissRequest) {
                    Text(text = stringResource(android.R.string.cancel))
                }
                // OK only calls onConfirm. The dialog stays on screen as long as the caller keeps
                // composing it, so closing it after confirming is the caller's job.
                TextButton(onClick = onConfirm) {
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        }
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
    // Precondition: remaining is not empty, which the caller and the isEmpty check below
    // guarantee. When widths are equal, maxBy returns the first one, so ties go to the earlier
    // child.
    val highest = remaining.maxBy { it.value }
    // A child wider than the current share is measured at exactly its intrinsic width. Otherwise
    // every remaining child fits and they all share equally.
    if (remainingWidth.element < highest.value) {
        val spaceToUse = highest.value
        // Removal matches both index and width, and indices are unique, so exactly this entry
        // goes. Each recursive call removes one entry, so the depth is bounded by the child count.
        remaining.remove(highest)
        val placeable = measurables[highest.index].measure(
            constraints.copy(
                minWidth = spaceToUse,
                maxWidth = spaceToUse,
            )
        )
        placeables[highest.index] = placeable

        // The fixed child's width and one spacing gap leave the pool before the share is
        // recomputed for the rest.
        totalWidth.element -= placeable.width + spacingPx
        if (remaining.isEmpty()) return
        remainingWidth.element = (totalWidth.element - (spacingPx * (remaining.size - 1))) / remaining.size

        placeWeightedChildren(remaining, remainingWidth, measurables, constraints, placeables, totalWidth, spacingPx)
    } else {
        // Every remaining child is measured at exactly the share, so a child narrower than the
        // share is stretched to fill it.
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
