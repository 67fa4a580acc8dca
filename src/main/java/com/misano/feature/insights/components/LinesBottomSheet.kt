/*
 * Shows a modal bottom sheet that lists labelled values. Each value has a progress bar coloured
 * with the caller's primary colour, under a heading that stays pinned while the list scrolls. A
 * large share button is laid over the bottom of the sheet. Tapping it calls onShareClick, and
 * dismissing the sheet calls onDismissRequest. The caller owns both the sheet state and whether
 * the sheet is shown. The three preview functions open the sheet from a button with six rows, no
 * rows and twelve rows, and are the same functions the Showkase registrations render.
 */
package com.misano.feature.insights.components

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.components.BlankSpace
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.IconType
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButton
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.cards.LineData
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.insights.InsightType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

private val linesBottomSheetItemLambda: @Composable LazyItemScope.() -> Unit = {
  BlankSpace()
}

/**
 * The foundation opt-in covers stickyHeader and the material one covers SheetState. The composable
 * draws whatever linesData holds. With an empty list only the heading, the bottom spacer and the
 * share button appear.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun LinesBottomSheet(
    sheetState: SheetState,
    heading: String,
    primaryColor: Color,
    linesData: ImmutableList<LineData>,
    onDismissRequest: () -> Unit,
    onShareClick: () -> Unit,
) {
    BottomSheetModal(
        sheetState = sheetState,
        onDismissRequest = onDismissRequest,
    ) {
        // The Box stacks the share button on top of the list; the list is drawn first and the
        // button second, aligned to the bottom.
        Box(contentAlignment = Alignment.TopStart) {
            // BottomSheetModal's column scrolls, so the list is bounded by the screen's height
            // (a list measured with no bound stops the layout).
            LazyColumn(
                modifier = Modifier
                    .heightIn(max = LocalConfiguration.current.screenHeightDp.dp)
                    .fillMaxWidth()
                    .padding(
                        top = 32.dp,
                        bottom = 0.dp
                    ),
            ) {
                // The heading stays pinned to the top of the list while rows scroll under it. Its
                // Surface gives it an opaque background, so rows do not show through the pinned
                // text.
                stickyHeader {
                    Surface(Modifier.fillMaxWidth()) {
                        Text(
                            heading,
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 16.dp,
                                top = 0.dp,
                                bottom = 16.dp
                            ),
                            overflow = TextOverflow.Ellipsis,
                            style = EpsyTheme.typography.t2,
                            maxLines = 2,
                            color = EpsyTheme.colors.neutralGrey10,
                        )
                    }
                }
                // A divider goes above the first row only, and every row is followed by one. For n
                // rows that makes n + 1 dividers, for example 7 for the six-row preview. An empty
                // list draws none.
                itemsIndexed(linesData) { index, data: LineData ->
                    if (index == 0) {
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 16.dp),
                            color = EpsyTheme.colors.neutralGrey60
                        )
                    }

                    RenderLine(primaryColor, data)

                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                        color = EpsyTheme.colors.neutralGrey60
                    )
                }

                // The 96dp tail at the end of the list lets the last row scroll up clear of the
                // share button that is drawn over the list's bottom edge.
                item {
                    Spacer(modifier = Modifier.requiredHeight(96.dp))
                }
            }

            // Aligned to the bottom of the Box and drawn after the list, so it sits above the last
            // visible rows. Its text comes from the shared strings and it shows a share icon at
            // its end.
            PrimaryButtonBig(
                text = stringResource(R.string.insights_share_cta),
                onClick = onShareClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .align(Alignment.BottomCenter),
                iconType = IconType.EndIcon(
                    icon = rememberVectorPainter(image = Icons.Default.Share)
                ),
            )
        }
    }
}

/**
 * Draws one entry: the title on the left and the value on the right, with a full-width progress
 * bar below them.
 */
@Composable
private fun RenderLine(
    primaryColor: Color,
    data: LineData,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The weight lets the title take the width the value leaves free, so the value is
            // never squeezed. A long title wraps to two lines and is then cut off with an
            // ellipsis.
            Text(
                data.title,
                modifier = Modifier.weight(1f),
                style = EpsyTheme.typography.b1,
                overflow = TextOverflow.Ellipsis,
                color = EpsyTheme.colors.neutralGrey30,
                maxLines = 2
            )
            Text(
                data.value,
                style = EpsyTheme.typography.s2,
                color = EpsyTheme.colors.neutralGrey10,
            )
        }

        // data.percent is the filled fraction of the track, so 0.9 fills nine tenths of the bar
        // and 0.5 fills half. The bar is 8dp tall with rounded ends.
        LinearProgressIndicator(
            progress = data.percent,
            color = primaryColor,
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp),
            strokeCap = StrokeCap.Round,
        )
    }
}

/**
 * Six-row preview: the sheet stays closed until the button is pressed. Dismissing it sets
 * showSheet back to false, which removes the sheet from composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("CheckResult")
@Preview()
@Composable
fun InsightsLinesBottomSheetDefaultPreview() {
    var showSheet by remember {
        mutableStateOf(false)
    }
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    EpsyTheme {
        PrimaryButton(text = "Show sheet", onClick = { showSheet = true })
        // The sheet exists only while showSheet is true, so the same flag both opens it and closes
        // it.
        if (showSheet) {
            LinesBottomSheet(
                sheetState = sheetState,
                heading = "Seizure duration over last 30 days",
                primaryColor = EpsyTheme.colors.primaryEpsyPurple,
                onDismissRequest = { showSheet = false },
                linesData = persistentListOf(
                    LineData(
                        "Jul 25 2023, 7:02 pm",
                        "9.4 sec",
                        .9f,
                        InsightType.Seizure.palette
                    ),
                    LineData(
                        "Jul 20 2023, 3:02 pm",
                        "9.4 sec",
                        .9f,
                        InsightType.Seizure.palette
                    ),
                    LineData(
                        "Jul 18 2023, 8:33 am",
                        "8 sec",
                        .8f,
                        InsightType.Seizure.palette
                    ),
                    LineData(
                        "Jul 17 2023, 7:02 pm",
                        "5 sec",
                        .5f,
                        InsightType.Seizure.palette
                    ),
                    LineData(
                        "Jul 15 2023, 9:56 pm",
                        "5 sec",
                        .5f,
                        InsightType.Seizure.palette
                    ),
                    LineData(
                        "Jul 8 2023, 12:12 pm",
                        "6 sec",
                        .6f,
                        InsightType.Seizure.palette
                    ),
                ),
                onShareClick = {},
            )
        }
    }
}

/**
 * Empty-list preview: with no rows, itemsIndexed adds nothing, so the open sheet shows only the
 * heading, the 96dp spacer and the share button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("CheckResult")
@Preview()
@Composable
fun InsightsLinesBottomNoDataSheetPreview() {
    var showSheet by remember {
        mutableStateOf(false)
    }
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    EpsyTheme {
        PrimaryButton(text = "Show sheet", onClick = { showSheet = true })
        if (showSheet) {
            LinesBottomSheet(
                sheetState = sheetState,
                heading = "Seizure duration over last 30 days",
                primaryColor = EpsyTheme.colors.primaryEpsyPurple,
                onDismissRequest = { showSheet = false },
                linesData = persistentListOf(),
                onShareClick = {},
            )
        }
    }
}

/**
 * Twelve-row preview, the six rows of the default preview followed by six more. It gives a longer
 * list, in which the pinned heading and the bottom spacer take effect as the user scrolls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("CheckResult")
@Preview()
@Composable
fun InsightsLinesBottomLotsOfDataSheetPreview() {
    var showSheet by remember {
        mutableStateOf(false)
    }
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    EpsyTheme {
        PrimaryButton(text = "Show sheet", onClick = { showSheet = true })
        if (showSheet) {
            LinesBottomSheet(
                sheetState = sheetState,
                heading = "Seizure duration over last 30 days",
                primaryColor = EpsyTheme.colors.primaryEpsyPurple,
                onDismissRequest = { showSheet = false },
                linesData = persistentListOf(
                    LineData(
                        "Jul 25 2023, 7:02 pm",
                        "9.4 sec",
                        .9f,
                        InsightType.Seizure.palette
                    ),
                    LineData(
                        "Jul 20 2023, 3:02 pm",
                        "9.4 sec",
                        .9f,
                        InsightType.Seizure.palette
                    ),
                    LineData(
                        "Jul 18 2023, 8:33 am",
                        "8 sec",
                        .8f,
                        InsightType.Seizure.palette
                    ),
                    LineData(
                        "Jul 17 2023, 7:02 pm",
                        "5 sec",
                        .5f,
                        InsightType.Seizure.palette
                    ),
                    LineData(
                        "Jul 15 2023, 9:56 pm",
                        "5 sec",
                        .5f,
                        InsightType.Seizure.palette
                    ),
                    LineData(
                        "Jul 8 2023, 12:12 pm",
                        "6 sec",
                        .6f,
                        InsightType.Seizure.palette
                    ),
                    LineData(
                        "Jul 7 2023, 12:12 pm",
                        "2 sec",
                        .2f,
                        InsightType.Seizure.palette
                    ),
                    LineData(
                        "Jul 6 2023, 12:12 pm",
                        "4 sec",
                        .4f,
                        InsightType.Seizure.palette
                    ),
                    LineData(
                        "Jul 5 2023, 12:12 pm",
                        "6 sec",
                        .6f,
                        InsightType.Seizure.palette
                    ),
                    LineData(
                        "Jul 4 2023, 12:12 pm",
                        "8 sec",
                        .8f,
                        InsightType.Seizure.palette
                    ),
                    LineData(
                        "Jul 3 2023, 12:12 pm",
                        "3 sec",
                        .3f,
                        InsightType.Seizure.palette
                    ),
                    LineData(
                        "Jul 2 2023, 12:12 pm",
                        "4 sec",
                        .4f,
                        InsightType.Seizure.palette
                    ),
                ),
                onShareClick = {},
            )
        }
    }
}
