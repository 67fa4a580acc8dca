/*
 * Composables for the insights screen: a scrollable row of filter chips with a shimmer
 * placeholder, expandable sections of data points, and modal bottom sheets that list key data
 * lines with progress bars or sections to share. Data comes in as immutable collections, and
 * choices go back out only through callbacks. The only local state is the chip row's scroll
 * position and each section's saved expanded flag. RenderSheet wraps a heading and share button
 * around lazy content, which KeyDataBottomSheet and GroupedKeyDataBottomSheet fill with RenderLine
 * rows. ShareBottomSheet stacks RenderSection entries that open into RenderPoints, and ChipIcon
 * marks selection in both the chip row and the section headers.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.misano.feature.insights.insights.ui.component

import android.text.format.DateFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.m0_2
import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.ui.components.EmptyStatusIcon
import com.misano.epsy.core.ui.components.StatusIcon
import com.misano.epsy.core.ui.components.TimePickerDialog
import com.misano.epsy.core.ui.designsystem.cards.LineData
import com.misano.epsy.core.ui.designsystem.charts.DateRange
import com.misano.epsy.core.ui.designsystem.sectionEnterTransition
import com.misano.epsy.core.ui.designsystem.sectionExitTransition
import com.misano.epsy.core.ui.designsystem.shimmer
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.MenstruationLinesCardType
import com.misano.feature.insights.insights.core.SeizureDetailCardType
import com.misano.feature.insights.insights.ui.DayNightValues
import com.misano.feature.insights.insights.ui.HealthDataTypeValue
import com.google.android.gms.internal.mlkit_vision_common.j3_2
import com.google.android.gms.internal.mlkit_vision_face.c4_2
import com.google.android.gms.internal.mlkit_vision_face.u4_2
import com.google.android.gms.internal.mlkit_vision_face.w4_2
import kotlinx.collections.immutable.ImmutableCollection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableMap
import modifiers.noRippleClickable
import modifiers.thenIf
import modifiers.thenIfElse
import org.koin.compose.koinInject
import theme.LocalEpsyColors
import theme.LocalEpsyTypography

/**
 * Builds a label for every DateRange and passes the labels, the sheet state, the title and the
 * current range to the call below. The caller learns of a new range only through
 * onDateRangeChangeConfirmed, and the lambda forwards the range it receives without changing it.
 */
@Composable
fun DateRangeBottomSheet(
    sheetState: SheetState,
    currentDateRange: DateRange,
    onDateRangeChangeConfirmed: (DateRange) -> Unit
) {
    val title = stringResource(R.string.insights_stats_and_graphs)
    // associateWith keeps the declaration order of the entries, so options appear in enum order.
    val options = DateRange.entries
        .associateWith { stringResource(it.selectorText) }
        .toImmutableMap()

    w4_2.b(sheetState, title, options, currentDateRange, null) { onDateRangeChangeConfirmed(it) }
}

/**
 * Draws a 24dp circle holding the type's navigation icon. Only selected decides the fill, the
 * border and the tint. For example, an unselected chip gets a transparent fill, a 1dp border and a
 * tinted icon, all drawn in the same textSecondary colour.
 */
@Composable
fun ChipIcon(type: InsightType, selected: Boolean) {
    val borderColor = j3_2.b().textSecondary
    // An unselected chip has a transparent fill and a border. When selected, the two branches swap
    // which colour fills the circle and which tints the icon, so the icon always contrasts with
    // its background.
    val backgroundColor = if (!selected) {
        Color.Transparent
    } else if (j3_2.e()) {
        j3_2.b().background
    } else {
        type.palette.color()
    }

    // The icon is sized at the same 24dp as the box, so it fills the whole circle. The clip comes
    // before the background, so the fill keeps to the circle, and the border is only requested for
    // an unselected chip.
    Box(
        modifier = Modifier
            .size(24.dp)
            .clip(CircleShape)
            .background(backgroundColor, CircleShape)
            .thenIf(!selected) { border(1.dp, borderColor, CircleShape) }
    ) {
        val painter = painterResource(type.navigationIconRes)
        val iconTint = if (!selected) {
            j3_2.b().textSecondary
        } else if (j3_2.e()) {
            type.palette.color()
        } else {
            j3_2.b().background
        }
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(24.dp),
            tint = iconTint
        )
    }
}

/**
 * Builds the same sheet as KeyDataBottomSheet, except that the lines are grouped under full-width
 * headings. A group with an empty list still shows its heading, and an empty map leaves only the
 * sheet's header row.
 */
@Composable
fun GroupedKeyDataBottomSheet(
    sheetState: SheetState,
    heading: String,
    linesData: ImmutableMap<String, ImmutableList<LineData>>,
    keyDataSide: KeyDataSide,
    onDismissRequest: () -> Unit,
    onShareClick: () -> Unit
) {
    RenderSheet(sheetState, heading, onDismissRequest, onShareClick) {
        // Each group emits a heading item followed by its lines. Groups appear in the map's
        // iteration order.
        linesData.forEach { (groupHeading, lines) ->
            item { RenderHeading(groupHeading) }
            // No keys are given, so each line is identified only by its position inside the lazy
            // list.
            items(lines) { line -> RenderLine(line, keyDataSide) }
        }
    }
}

/**
 * Shows one FilterChip per type and marks the one equal to selectedChip as selected. A click only
 * reports the chip, so the selection changes only when the caller passes a new selectedChip.
 */
@Composable
fun InsightsSubHeader(
    chips: ImmutableSet<InsightType>,
    selectedChip: InsightType,
    onClick: (InsightType) -> Unit
) {
    // This state is shared by the LazyRow and the effect below, and it is what lets the effect
    // scroll the row from outside.
    val listState = rememberLazyListState()

    // Keep the selected chip in view
    LaunchedEffect(selectedChip) {
        // indexOf follows the set's iteration order, which is the same order the LazyRow items are
        // emitted in below. When the selected chip is missing from the set it returns -1, and no
        // scroll happens.
        val index = chips.indexOf(selectedChip)
        // For example, with chips [A, B, C] and C selected, the index is 2, and the row scrolls
        // until C is the first visible item. Because the effect restarts on each new selection, it
        // cancels a scroll that has not finished yet.
        if (index >= 0) {
            listState.animateScrollToItem(index)
        }
    }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalEpsyColors.current.background)
            .padding(vertical = 8.dp),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each chip is added with its own item call, in set order, which matches the index used by
        // the scroll effect above.
        chips.forEach { chip ->
            item {
                FilterChip(
                    selected = chip == selectedChip,
                    onClick = { onClick(chip) },
                    label = { Text(text = stringResource(chip.displayNamePlural)) },
                    leadingIcon = { ChipIcon(type = chip, selected = chip == selectedChip) }
                )
            }
        }
    }
}

/**
 * Placeholder for InsightsSubHeader while its chips are not yet available. Its height matches that
 * row, so the layout does not jump when the real chips replace it.
 */
@Composable
fun InsightsSubHeaderSkeleton() {
    // The placeholders need 113 + 91 + 138 + 130 = 472dp, plus 3 × 8dp gaps and 16dp start
    // padding, which makes 512dp. This can be wider than the screen, so the row scrolls rather
    // than squeezing them.
    val scrollState = rememberScrollState()

    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalEpsyColors.current.background)
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                .horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // These are fixed placeholder widths. sizeIn only sets minimums.
            // RoundedCornerShape(100) gives fully rounded pill ends.
            persistentListOf(113.dp, 91.dp, 138.dp, 130.dp).forEach { width ->
                Box(
                    modifier = Modifier
                        .sizeIn(minWidth = width, minHeight = 40.dp)
                        .clip(RoundedCornerShape(100))
                        .background(LocalEpsyColors.current.surfaceVariant)
                )
            }
        }
        // This is drawn after the row, so the shimmer sits on top of it. Its 56dp height equals
        // the row's 40dp placeholders plus 8dp top and bottom padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .shimmer(LocalEpsyColors.current.background)
        )
    }
}

/**
 * Lists the lines in one flat list with no group headings. With an empty list, only the header row
 * with the heading and the share button appears.
 */
@Composable
fun KeyDataBottomSheet(
    sheetState: SheetState,
    heading: String,
    linesData: ImmutableList<LineData>,
    keyDataSide: KeyDataSide,
    onDismissRequest: () -> Unit,
    onShareClick: () -> Unit
) {
    RenderSheet(sheetState, heading, onDismissRequest, onShareClick) {
        items(linesData) { line -> RenderLine(line, keyDataSide) }
    }
}

/**
 * Draws a group heading as a full-width band in surfaceVariant. The text is padded by 16dp and cut
 * with an ellipsis after two lines.
 */
@Composable
fun RenderHeading(heading: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalEpsyColors.current.surfaceVariant)
    ) {
        Text(
            text = heading,
            modifier = Modifier.padding(16.dp),
            color = LocalEpsyColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalEpsyTypography.current.heading
        )
    }
}

/**
 * Draws a title and a value side by side, with an 8dp progress bar below them in the line's own
 * palette colour. keyDataSide decides only which of the two texts is emphasised.
 */
@Composable
fun RenderLine(line: LineData, keyDataSide: KeyDataSide) {
    val primaryColor = j3_2.b().textPrimary
    val primaryStyle = j3_2.d().label
    val secondaryColor = j3_2.b().textSecondary
    val secondaryStyle = j3_2.d().caption

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Left highlights the title, Right highlights the value, and Both highlights each. The
            // side that is not highlighted uses the secondary colour.
            val titleHighlighted = keyDataSide == KeyDataSide.Left || keyDataSide == KeyDataSide.Both
            // With weight 1f the title takes the width the value leaves over, so the value is
            // never squeezed. For example, with Right the title falls back to secondaryColor and
            // secondaryStyle but still fills that remaining width.
            Text(
                text = line.title,
                modifier = Modifier.weight(1f),
                color = if (titleHighlighted) primaryColor else secondaryColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = if (titleHighlighted) primaryStyle else secondaryStyle
            )
            val valueHighlighted = keyDataSide == KeyDataSide.Right || keyDataSide == KeyDataSide.Both
            // Only the colour of the value changes with the highlight. Its text style is always
            // label.
            Text(
                text = line.value,
                color = if (valueHighlighted) primaryColor else secondaryColor,
                style = j3_2.d().label
            )
        }
        // Progress is expected as a fraction between 0 and 1. A zero gap and an empty stop
        // indicator draw the track as one plain rounded bar.
        LinearProgressIndicator(
            progress = { line.progress },
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp),
            color = line.palette.color(),
            strokeCap = StrokeCap.Round,
            gapSize = 0.dp,
            drawStopIndicator = {}
        )
    }
}

/**
 * Draws a title and value column with an optional status icon. The whole row reports the same
 * point when clicked, with no ripple.
 */
@Composable
fun RenderPoint(
    point: DataPoint,
    modifier: Modifier,
    onClick: (DataPoint) -> Unit
) {
    // The click modifier is placed before the caller's modifier. Padding passed in, as
    // RenderPoints does with 16dp, therefore lies inside the clickable area.
    Row(
        modifier = Modifier
            .noRippleClickable(role = Role.Button) { onClick(point) }
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text column takes the remaining width, so a status icon keeps its full 24dp.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = point.title,
                color = j3_2.b().textPrimary,
                overflow = TextOverflow.Ellipsis,
                style = j3_2.d().label
            )
            Text(
                text = point.value,
                color = j3_2.b().textSecondary,
                overflow = TextOverflow.Ellipsis,
                style = j3_2.d().caption
            )
        }
        // A trailing value that is not a StatusTrailing matches no branch and draws nothing.
        when (val trailing = point.trailing) {
            is StatusTrailing -> {
                // When the icon is EmptyStatusIcon nothing is drawn, and no space is reserved for
                // it.
                if (trailing.icon != EmptyStatusIcon) {
                    StatusIcon(trailing.icon, size = 24.dp)
                }
            }
        }
    }
}

/**
 * Turns each DataPointItem into a padded RenderPoint. An entry of any other type adds only its
 * divider, and an empty collection draws nothing at all.
 */
@Composable
fun RenderPoints(
    points: ImmutableCollection<PointEntry>,
    onClick: (DataPoint) -> Unit
) {
    Column {
        points.forEach { entry ->
            when (entry) {
                is DataPointItem -> {
                    RenderPoint(entry.point, Modifier.padding(16.dp), onClick)
                }
            }
            // A divider follows every entry, including the last one.
            HorizontalDivider(color = LocalEpsyColors.current.surfaceVariant)
        }
    }
}

/**
 * A header row toggles this section open and closed. The open state changes the header background,
 * switches the title from body to heading style, and crossfades the ChipIcon into its selected
 * look. The section's points show only while it is open.
 */
@Composable
fun RenderSection(
    section: DataSection,
    initiallyExpanded: Boolean,
    onHeroViewClicked: (InsightType, DataPoint) -> Unit
) {
    // rememberSaveable keeps the expanded state across configuration changes. initiallyExpanded is
    // read only on first composition.
    var expanded by rememberSaveable { mutableStateOf(initiallyExpanded) }

    Column {
        Row(
            modifier = Modifier
                .noRippleClickable(role = Role.Button) { expanded = !expanded }
                .background(
                    if (expanded) {
                        LocalEpsyColors.current.surface
                    } else {
                        LocalEpsyColors.current.background
                    }
                )
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val type = section.type
            Text(
                text = stringResource(type.displayNamePlural),
                modifier = Modifier.weight(1f),
                color = LocalEpsyColors.current.textPrimary,
                style = if (expanded) {
                    LocalEpsyTypography.current.heading
                } else {
                    LocalEpsyTypography.current.body
                }
            )
            // The label includes the type so that each section's crossfade can be told apart in
            // tooling.
            Crossfade(targetState = expanded, label = "Crossfade $type") { isExpanded ->
                ChipIcon(type = section.type, selected = isExpanded)
            }
        }
        // This divider stays in place when the section is closed, so closed sections still appear
        // separated from each other.
        HorizontalDivider(color = LocalEpsyColors.current.surfaceVariant)
        AnimatedVisibility(
            visible = expanded,
            enter = sectionEnterTransition,
            exit = sectionExitTransition
        ) {
            // The section's type is added to the clicked point, so the caller can tell which
            // section the point came from.
            RenderPoints(section.points) { point -> onHeroViewClicked(section.type, point) }
        }
    }
}

/**
 * Shared shell for the key-data sheets: a heading with a share button, above a lazy list built by
 * the caller. The sheet does not remove itself. It reports a swipe or a tap outside through
 * onDismissRequest, and the caller must then stop showing it.
 */
@Composable
fun RenderSheet(
    sheetState: SheetState,
    heading: String,
    onDismissRequest: () -> Unit,
    onShareClick: () -> Unit,
    content: LazyListScope.() -> Unit
) {
    // Only the top corners are rounded. A tonal elevation of 0 keeps the container exactly in the
    // background colour.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        containerColor = LocalEpsyColors.current.background,
        tonalElevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight 1f the heading takes all the width the share button does not need, which
            // pushes the button to the end of the row.
            Text(
                text = heading,
                modifier = Modifier.weight(1f),
                style = LocalEpsyTypography.current.heading
            )
            IconButton(onClick = onShareClick) {
                Icon(imageVector = Icons.Default.Share, contentDescription = null)
            }
        }
        // content runs in LazyListScope, so callers add rows through item and items.
        LazyColumn(content = content)
    }
}

/**
 * Lists one expandable RenderSection per DataSection and puts a share button at the bottom. A
 * section starts open only when its type equals initialOpenSection. If no section has that type,
 * they all start closed, and if several share it, they all start open.
 */
@Composable
fun ShareBottomSheet(
    sheetState: SheetState,
    data: ImmutableList<DataSection>,
    initialOpenSection: InsightType,
    isShareEnabled: Boolean,
    onDismissRequest: () -> Unit,
    onHeroViewClicked: (InsightType, DataPoint) -> Unit,
    onShareClick: () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        containerColor = LocalEpsyColors.current.background,
        tonalElevation = 0.dp
    ) {
        SheetHeader()
        // With weight(1f, fill = false) the list takes only the height of its content, but it
        // gives way when space runs short. This keeps the share button below it on screen however
        // many sections there are.
        LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
            // Clicks on points inside a section reach onHeroViewClicked together with that
            // section's type. The sheet itself does nothing with them.
            items(data) { section ->
                RenderSection(
                    section = section,
                    initiallyExpanded = section.type == initialOpenSection,
                    onHeroViewClicked = onHeroViewClicked
                )
            }
        }
        // The button stays visible while sharing is disabled, but it ignores taps.
        IconButton(onClick = onShareClick, enabled = isShareEnabled) {
            Icon(imageVector = Icons.Default.Share, contentDescription = null)
        }
    }
}
