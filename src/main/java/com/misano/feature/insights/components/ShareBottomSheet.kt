/*
 * Shows a modal "share" sheet that summarises insights. It has a scrolling header with the
 * last-update text, then one collapsible section per DataSection and a large share button laid
 * over the bottom. Each section header toggles its own saved open flag. A section starts open only
 * when its insight type equals initialOpenSection. An open section lists its entries: a Hero
 * groups several points tightly, a Point stands alone, and every entry is followed by a divider. A
 * point can end with a "view" button, which reports the section's insight type and the point's id
 * through onHeroViewClicked, or with a direction icon. The preview feeds the sheet three sections
 * with the Aura section open.
 */
package com.misano.feature.insights.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.components.BlankSpace
import com.misano.epsy.core.ui.components.DataDirection
import com.misano.epsy.core.ui.components.ReportIcon
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.IconType
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButton
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.buttons.TertiaryButton
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.noIndicationClickable
import com.misano.feature.insights.InsightType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

private val shareBottomSheetDividerLambda: @Composable LazyItemScope.() -> Unit = {
  Divider(color = EpsyTheme.colors.neutralGrey50)
}

private val shareBottomSheetSpacerLambda: @Composable LazyItemScope.() -> Unit = {
  Spacer(Modifier.height(92.dp))
}



/**
 * The caller owns the sheet state and the decision to show the sheet. Closing it only calls
 * onDismissRequest, and sharing only calls onShareClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ShareBottomSheet(
    sheetState: SheetState,
    lastUpdateTime: String,
    data: ImmutableList<DataSection>,
    initialOpenSection: InsightType,
    onDismissRequest: () -> Unit,
    onHeroViewClicked: (InsightType, String) -> Unit,
    onShareClick: () -> Unit,
) {
    BottomSheetModal(
        sheetState = sheetState,
        onDismissRequest = onDismissRequest
    ) {
        // Children of the Box are stacked in order, so the BlankSpace and then the share button
        // are drawn over the bottom of the list.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // BottomSheetModal's column scrolls, so the list is bounded by the screen's height
            // (a list measured with no bound stops the layout).
            LazyColumn(
                modifier = Modifier
                    .heightIn(max = LocalConfiguration.current.screenHeightDp.dp)
                    .fillMaxWidth()
                    .padding(top = 32.dp),

                ) {
                // Unlike the heading in the lines sheet, this header is an ordinary item, so it
                // scrolls away with the sections.
                item {
                    SheetHeader(lastUpdateTime)
                }
                // A section opens at first only when its type matches initialOpenSection. If
                // several sections share that type, all of them start open. If none matches, every
                // section starts closed.
                items(data) { section ->
                    RenderSection(
                        section,
                        section.insightType == initialOpenSection,
                        onHeroViewClicked
                    )
                }
            }

            // Drawn after the list and before the button, and aligned to the bottom, so the button
            // paints over it.
            BlankSpace(Modifier.align(Alignment.BottomCenter))

            PrimaryButtonBig(
                text = stringResource(R.string.insights_share_cta),
                onClick = onShareClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .align(Alignment.BottomCenter),
                iconType = IconType.EndIcon(rememberVectorPainter(Icons.Default.Share))
            )
        }
    }
}

/**
 * The title text is fixed in the code; only the second line comes from the caller. The Surface
 * gives the header the sheet's surface background.
 */
@Composable
internal fun SheetHeader(
    subheading: String
) = Surface (
    modifier = Modifier.fillMaxWidth()
){
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = "All insights over last 30 days",
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.t2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Text(
            text = subheading,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
            color = EpsyTheme.colors.neutralGrey20,
            style = EpsyTheme.typography.c2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }

}

/**
 * Draws one section: a tappable header row, a divider, and the section's entries, which expand and
 * collapse with animation.
 */
@Composable
internal fun RenderSection(
    section: DataSection,
    startOpen: Boolean,
    onHeroViewClicked: (InsightType, String) -> Unit
) = Column {
    // startOpen only seeds this flag the first time the section is composed. After that, taps
    // change it and a later change to startOpen does not. rememberSaveable keeps the flag across
    // configuration changes.
    val showContent = rememberSaveable { mutableStateOf(startOpen) }

    // The whole header row is the tap target, and each tap flips the open flag. The click modifier
    // comes before background and padding, so the padded area responds to taps too.
    Row(
        modifier = Modifier
            .noIndicationClickable(
                role = Role.Button,
                onClick = {
                    showContent.value = !showContent.value
                }
            )
            .background(EpsyTheme.colors.secondaryViolet5)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(section.insightType.displayNamePlural),
            modifier = Modifier.weight(1f),
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.t3,
        )

        // Fades between the up and down arrows when the flag changes. The label includes the
        // insight type so each section's animation can be told apart.
        Crossfade(
            targetState = showContent.value,
            label = "Crossfade ${section.insightType}"
        ) {
            // The up arrow shows while the section is open and the down arrow while it is closed.
            // Each arrow's content description is built from a template filled with the section's
            // plural name.
            if (it) {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowUp,
                    contentDescription = stringResource(
                        R.string.insights_show_section_content_description,
                        stringResource(section.insightType.displayNamePlural)
                    ),
                    tint = EpsyTheme.colors.primaryEpsyPurple
                )
            } else {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = stringResource(
                        R.string.insights_hide_section_content_description,
                        stringResource(section.insightType.displayNamePlural)
                    ),
                    tint = EpsyTheme.colors.primaryEpsyPurple
                )
            }
        }
    }

    // This divider is outside AnimatedVisibility, so it stays under the header row whether the
    // section is open or closed.
    Divider(
        color = EpsyTheme.colors.neutralGrey50
    )

    // While the flag is false the entries are animated out. When it turns true they animate back
    // in.
    AnimatedVisibility(
        visible = showContent.value,
    ) {
        // Binds the section's insight type here, so the point rows only need to pass back the id
        // of the point that was tapped.
        RenderPoints(
            section.points,
            { id -> onHeroViewClicked(section.insightType, id) },
        )
    }
}

/**
 * Every entry is followed by a divider, whatever its type. An entry that is neither a Hero nor a
 * Point draws nothing but still gets its divider.
 */
@Composable
private fun RenderPoints(
    points: ImmutableList<DataType>,
    onViewClicked: (String) -> Unit,
) = Column (
    verticalArrangement = Arrangement.Top
) {
    points.forEach {
        when (it) {
            is DataType.Hero -> {
                // The 8dp spacers above and below the group, plus each point's 8dp vertical
                // padding, give the group 16dp of room at each end. That matches the 16dp padding
                // of a single Point. Between two points of the same Hero, the 8dp below one and
                // the 8dp above the next also add up to 16dp.
                Spacer(Modifier.height(8.dp))

                it.points.forEach { point ->
                    RenderPoint(point, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), onViewClicked)
                }

                Spacer(Modifier.height(8.dp))
            }

            is DataType.Point -> {
                // A standalone point gets 16dp padding on all sides, with no extra spacers.
                RenderPoint(it.dataPoint, modifier = Modifier.padding(16.dp), onViewClicked)
            }

            else -> {}
        }

        Divider(
            color = EpsyTheme.colors.neutralGrey50
        )
    }
}

/**
 * The text column takes the width left after the trailing control, which is a view button, a
 * direction icon, or nothing.
 */
@Composable
private fun RenderPoint(
    point: DataPoint,
    modifier: Modifier = Modifier,
    onViewClicked: (String) -> Unit
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = point.heading,
            overflow = TextOverflow.Ellipsis,
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.s2,
        )
        Text(
            text = point.subheading,
            overflow = TextOverflow.Ellipsis,
            color = EpsyTheme.colors.neutralGrey30,
            style = EpsyTheme.typography.b1,
        )
    }

    // A ViewButton end passes its id to onViewClicked when tapped. Any other kind of end draws
    // nothing at the row's end.
    when (val data = point.data) {
        is DataPointEnd.ViewButton -> {
            TertiaryButton(
                text = stringResource(R.string.insights_view_cta),
                onClick = { onViewClicked(data.id) },
            )
        }
        is DataPointEnd.Icon -> {
            // A None direction draws no icon. Up and Down draw a 24dp report icon.
            if (data.dataDirection != DataDirection.None) {
                ReportIcon(data.dataDirection, Modifier, 24.dp)

            }
        }
        else -> {}
    }
}

/**
 * Preview with three sections: Seizure with a seven-point hero and four points, Aura with a
 * one-point hero and two points, and Medication with two points. Only Aura starts open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun InsightsShareBottomSheetPreview() {
    val showSheet = remember { mutableStateOf(false) }
    // skipPartiallyExpanded opens the sheet straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    EpsyTheme {
        PrimaryButton(
            text = "Show sheet",
            onClick = { showSheet.value = true }
        )

        // The sheet is in composition only while the flag is true. Dismissing it clears the flag,
        // and the view and share callbacks do nothing here.
        if (showSheet.value) {
            ShareBottomSheet(
                sheetState = sheetState,
                lastUpdateTime = "Data last updated 2 hrs ago",
                data = persistentListOf(
                    DataSection(
                        InsightType.Seizure,
                        persistentListOf(
                            DataType.Hero(
                                persistentListOf(
                                    DataPoint("Last Seizure", "Jul 25 2023, 7:02pm", DataPointEnd.ViewButton("1")),
                                    DataPoint(
                                        "Duration",
                                        "2 mins 04 secs (up from 1 min 38 secs)",
                                        DataPointEnd.Icon(DataDirection.Up)
                                    ),
                                    DataPoint("Type", "Generalized Tonic Clonic", DataPointEnd.Icon(DataDirection.None)),
                                    DataPoint("Awareness", "Unsure", DataPointEnd.Icon(DataDirection.None)),
                                    DataPoint("Intensity", "Severe", DataPointEnd.Icon(DataDirection.None)),
                                    DataPoint(
                                        "Triggers",
                                        "Sleep deprivation, stress, alcohol",
                                        DataPointEnd.Icon(DataDirection.None)
                                    ),
                                    DataPoint(
                                        "Notes",
                                        "I wasn\u2019t feeling well so I went to lay down. Just as well as theGeneralized Tonic Clonic arrived quickly and there was nothing I could do. It took me by surprise as I only realised afterwards when my partnertold me that it had happened.",
                                        DataPointEnd.Icon(DataDirection.None)
                                    ),
                                )
                            ),
                            DataType.Point(
                                DataPoint(
                                    "No. of Seizures in the last 30 days",
                                    "12 (up from 9)",
                                    DataPointEnd.Icon(DataDirection.Up)
                                )
                            ),
                            DataType.Point(
                                DataPoint(
                                    "Days since last Seizure",
                                    "6 (down from 12)",
                                    DataPointEnd.Icon(DataDirection.Down)
                                )
                            ),
                            DataType.Point(
                                DataPoint(
                                    "Avg. Seizure duration over last 30 days",
                                    "2 mins 38 secs (down from 4 mins 2 secs)",
                                    DataPointEnd.Icon(DataDirection.Down)
                                )
                            ),
                            DataType.Point(
                                DataPoint(
                                    "Most common Seizure type",
                                    "Generalized Tonic Clonic, Drop attack",
                                    DataPointEnd.Icon(DataDirection.None)
                                )
                            ),
                        )
                    ),
                    DataSection(
                        InsightType.Aura,
                        persistentListOf(
                            DataType.Hero(
                                persistentListOf(
                                    DataPoint("Last Aura", "Jul 25 2023, 7:02pm", DataPointEnd.ViewButton("2")),
                                )
                            ),
                            DataType.Point(
                                DataPoint(
                                    "No. of Auras over last 30 days",
                                    "10 (down from 15)",
                                    DataPointEnd.Icon(DataDirection.Down)
                                )
                            ),
                            DataType.Point(
                                DataPoint(
                                    "Avg. Aura duration over last 30 days",
                                    "1 mins 21 secs (down from 3 mins 55 secs)",
                                    DataPointEnd.Icon(DataDirection.Down)
                                )
                            ),
                        )
                    ),
                    DataSection(
                        InsightType.Medication,
                        persistentListOf(
                            DataType.Point(
                                DataPoint(
                                    "Medication taken over last 30 days",
                                    "90% (up from 78%)",
                                    DataPointEnd.Icon(DataDirection.None)
                                )
                            ),
                            DataType.Point(
                                DataPoint(
                                    "No. of Emergency meds over last 30 days",
                                    "10 (down from 15)",
                                    DataPointEnd.Icon(DataDirection.Down)
                                )
                            ),
                        )
                    ),
                ),
                initialOpenSection = InsightType.Aura,
                onDismissRequest = { showSheet.value = false },
                onHeroViewClicked = { _, _ -> },
                onShareClick = {}
            )
        }
    }
}
