/*
 * Shows a modal bottom sheet of large logging buttons, one per LoggingFanDestinations value, and
 * reports which one the user picks or asks help for. LoggingFan owns the sheet and, on a pick,
 * hides it before calling onDismissed and then onDestinationSelection. Content stacks the buttons.
 * Each LoggingButton keeps its own showHelp flag and passes it to LoggingIcon, TextContent and
 * HelpButton, which animate padding and crossfade between the title and an AnnotatedString built
 * by buildHelpText. Which buttons appear, and whether help buttons are drawn, come only from the
 * LoggingFanState flags.
 */
package com.misano.feature.home.ui.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.misano.core.navigation.LoggingFanDestinations
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.R as UiR
import com.misano.epsy.core.ui.designsystem.NoRippleInteractionSource
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButton
import com.misano.epsy.core.ui.designsystem.pressAnimation
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.Palette
import com.misano.epsy.core.ui.utils.noIndicationClickable
import com.misano.feature.home.ui.LoggingFanState

import kotlinx.coroutines.launch

/**
 * Modal bottom sheet for the LoggingFan, with options to start logging different items
 * @param uiState [LoggingFanState] describing whether the sheet and the appointment option are visible
 * and whether the help buttons are enabled
 * @param onDestinationSelection Lambda function for responding to when a destination is selected
 * @param onHelpClick Lambda function for responding to when the help of a destination is opened
 * @param onDismissed Lambda function for responding when the bottom sheet is dismissed
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LoggingFan(
    uiState: LoggingFanState,
    onDestinationSelection: (destination: LoggingFanDestinations) -> Unit,
    onHelpClick: (destination: LoggingFanDestinations) -> Unit,
    onDismissed: () -> Unit,
) {

    // The scope is tied to this composition and is needed because sheetState.hide() is a suspend
    // call that cannot run directly inside a click lambda.
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set, the sheet opens straight to full height and has no half-open
    // resting state.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // The sheet stays composed for as long as the caller's isVisible is true, so it disappears
    // only when the caller turns that flag off, usually in response to onDismissed.
    if (uiState.isVisible) {
        // A swipe down or a tap on the scrim goes straight to onDismissed, with no destination
        // reported.
        ModalBottomSheet(
            onDismissRequest = onDismissed,
            sheetState = sheetState,
            tonalElevation = 0.dp,
        ) {
                // Only the selection callback is wrapped; help clicks pass through unchanged
                // because they do not close the sheet.
                Content(
                    uiState = uiState,
                    onHelpClick = onHelpClick,
                    onDestinationSelection = { destination ->
                        // Hide the sheet before handing the selection over
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // invokeOnCompletion runs once the hide job ends, whether the
                            // animation finished or was cancelled, so both callbacks still fire.
                            // Dismissal is reported before the selection, so the caller hears that
                            // the sheet closed before it handles the chosen destination.
                            onDismissed()
                            onDestinationSelection(destination)
                        }
                    }
                )
            }
        }
}

/**
 * Stacks the logging buttons in a fixed order: seven always, plus an appointment button only when
 * showAppointments is true. Each button's two lambdas are bound to one LoggingFanDestinations
 * value; the As Needed button maps to SINGLE_DOSE_MED. Content is internal, so the preview can
 * render it without a sheet.
 */
@Composable
internal fun Content(
    uiState: LoggingFanState,
    onHelpClick: (destination: LoggingFanDestinations) -> Unit,
    onDestinationSelection: (destination: LoggingFanDestinations) -> Unit,
){

    // Scrolling is needed because eight 80dp buttons with 8dp gaps take 8*80 + 7*8 = 696dp before
    // the 32dp bottom padding and the system bar inset. That can be taller than the sheet on small
    // screens.
    val scrollState = rememberScrollState()
    // Padding comes before verticalScroll in the chain, so the 16dp sides and the 32dp bottom sit
    // outside the scrolling area rather than scrolling with the buttons.
    Column (
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 32.dp
            )
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        /*
            Seizure Logging Button
         */
        LoggingButton(
            nameRes = R.string.home_logging_fan_seizure,
            helpText = buildHelpText(
                color = Palette.Seizure.iconColor,
                startRes = R.string.home_logging_fan_seizure_help_start,
                helpRes = R.string.home_logging_fan_seizure_help_color,
                endRes = R.string.home_logging_fan_seizure_help_end
            ),
            iconRes = UiR.drawable.seizure_logging_illustration,
            colors = loggingFanColorsFor(Palette.Seizure),
            helperEnabled = uiState.enableHelpers,
            onHelpClick = { onHelpClick(LoggingFanDestinations.SEIZURE) },
            onClick = { onDestinationSelection(LoggingFanDestinations.SEIZURE) },
        )

        /*
            Video Logging Button
         */
        LoggingButton(
            nameRes = R.string.home_logging_fan_video,
            helpText = buildHelpText(
                color = Palette.Video.iconColor,
                startRes = null,
                helpRes = R.string.home_logging_fan_video_help_color,
                endRes = R.string.home_logging_fan_video_help_end
            ),
            iconRes = UiR.drawable.video_logging_illustration,
            colors = loggingFanColorsFor(Palette.Video),
            helperEnabled = uiState.enableHelpers,
            onHelpClick = { onHelpClick(LoggingFanDestinations.VIDEO) },
            onClick = { onDestinationSelection(LoggingFanDestinations.VIDEO) },
        )

        /*
            Aura Logging Button
         */
        LoggingButton(
            nameRes = R.string.home_logging_fan_aura,
            helpText = buildHelpText(
                color = Palette.Aura.iconColor,
                startRes = null,
                helpRes = R.string.home_logging_fan_aura_help_color,
                endRes = R.string.home_logging_fan_aura_help_end
            ),
            iconRes = UiR.drawable.aura_logging_illustration,
            colors = loggingFanColorsFor(Palette.Aura),
            helperEnabled = uiState.enableHelpers,
            onHelpClick = { onHelpClick(LoggingFanDestinations.AURA) },
            onClick = { onDestinationSelection(LoggingFanDestinations.AURA) },
        )

        /*
            Side Effect Logging Button
         */
        LoggingButton(
            nameRes = R.string.home_logging_fan_side_effect,
            helpText = buildHelpText(
                color = Palette.SideEffect.iconColor,
                startRes = R.string.home_logging_fan_side_effect_help_start,
                helpRes = R.string.home_logging_fan_side_effect_help_color,
                endRes = R.string.home_logging_fan_side_effect_help_end
            ),
            iconRes = UiR.drawable.side_effect_logging_illustration,
            colors = loggingFanColorsFor(Palette.SideEffect),
            helperEnabled = uiState.enableHelpers,
            onHelpClick = { onHelpClick(LoggingFanDestinations.SIDE_EFFECT) },
            onClick = { onDestinationSelection(LoggingFanDestinations.SIDE_EFFECT) },
        )

        /*
            As Needed Logging Button
         */
        LoggingButton(
            nameRes = R.string.home_logging_fan_as_needed,
            helpText = buildHelpText(
                color = Palette.MedDose.iconColor,
                startRes = R.string.home_logging_fan_as_needed_help_start,
                helpRes = R.string.home_logging_fan_as_needed_help_color,
                endRes = R.string.home_logging_fan_as_needed_help_end
            ),
            iconRes = UiR.drawable.medication_logging_illustration,
            colors = loggingFanColorsFor(Palette.MedDose),
            helperEnabled = uiState.enableHelpers,
            onHelpClick = { onHelpClick(LoggingFanDestinations.SINGLE_DOSE_MED) },
            onClick = { onDestinationSelection(LoggingFanDestinations.SINGLE_DOSE_MED) },
        )

        /*
            Device Dose Logging Button
         */
        LoggingButton(
            nameRes = R.string.home_logging_fan_device_dose,
            helpText = buildHelpText(
                color = Palette.DeviceDose.iconColor,
                startRes = R.string.home_logging_fan_device_dose_help_start,
                helpRes = R.string.home_logging_fan_device_dose_help_color,
                endRes = R.string.home_logging_fan_device_dose_help_end
            ),
            iconRes = UiR.drawable.device_dose_logging_illustration,
            colors = loggingFanColorsFor(Palette.DeviceDose),
            helperEnabled = uiState.enableHelpers,
            onHelpClick = { onHelpClick(LoggingFanDestinations.SINGLE_DOSE_DEVICE) },
            onClick = { onDestinationSelection(LoggingFanDestinations.SINGLE_DOSE_DEVICE) },
        )

        /*
            Journal Logging Button
         */
        LoggingButton(
            nameRes = R.string.home_logging_fan_journal,
            helpText = buildHelpText(
                color = Palette.Journal.iconColor,
                startRes = null,
                helpRes = R.string.home_logging_fan_journal_help_color,
                endRes = R.string.home_logging_fan_journal_help_end
            ),
            iconRes = UiR.drawable.journal_logging_illustration,
            colors = loggingFanColorsFor(Palette.Journal),
            helperEnabled = uiState.enableHelpers,
            onHelpClick = { onHelpClick(LoggingFanDestinations.JOURNAL) },
            onClick = { onDestinationSelection(LoggingFanDestinations.JOURNAL) },
        )

        /*
            Appointment Logging Button
         */
        if (uiState.showAppointments) {
            // This button is built with the same pattern as the others and is added only when the
            // state asks for it, so the column holds either seven or eight buttons.
            LoggingButton(
                nameRes = R.string.home_logging_fan_appointment,
                helpText = buildHelpText(
                    color = Palette.Appointment.iconColor,
                    startRes = R.string.home_logging_fan_appointment_help_start,
                    helpRes = R.string.home_logging_fan_appointment_help_color,
                    endRes = R.string.home_logging_fan_appointment_help_end
                ),
                iconRes = UiR.drawable.appointment_logging_illustration,
                colors = loggingFanColorsFor(Palette.Appointment),
                helperEnabled = uiState.enableHelpers,
                onHelpClick = { onHelpClick(LoggingFanDestinations.APPOINTMENT) },
                onClick = { onDestinationSelection(LoggingFanDestinations.APPOINTMENT) },
            )
        }

        /*
           Spacer for gesture nav bar
        */
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }
}

/**
 * Helper function that declares how the help text is generated from string resources
 */
@Composable
private fun buildHelpText(
    color: Color,
    @StringRes startRes: Int?,
    @StringRes helpRes: Int,
    @StringRes endRes: Int?
): AnnotatedString = buildAnnotatedString {
    // The start text and its joining space are added only when a start resource is given. The
    // Video, Aura and Journal callers pass null, so their help text begins with the coloured
    // phrase.
    if (startRes != null) {
        append(stringResource(id = startRes))
        append(" ")
    }
    // The middle phrase is always present and is drawn bold in the palette's icon colour, matching
    // the button's illustration tint. For example, start "A" + help "B" + end "C" yields "A B C"
    // with only "B" styled.
    withStyle(SpanStyle(color = color, fontWeight = FontWeight.Bold)) {
        append(stringResource(id = helpRes))
    }
    // endRes is nullable, but every caller in this file passes one; when it is null, the text ends
    // right after the bold phrase with no trailing space.
    if (endRes != null)  {
        append(" ")
        append(stringResource(id = endRes))
    }
}

/**
 * Draws one 80dp rounded row for a single destination. Tapping anywhere on the row calls onClick.
 * The optional help button toggles this row's showHelp, which switches the icon padding, the text
 * and the help icon together.
 */
@Composable
private fun LoggingButton(
    @StringRes
    nameRes: Int,
    helpText: AnnotatedString,
    @DrawableRes
    iconRes: Int,
    colors: LoggingFanColors,
    helperEnabled: Boolean,
    onHelpClick: () -> Unit,
    onClick: () -> Unit,
) {

    // The flag is plain remember, not saveable, so each button starts with its title showing and
    // forgets an open help text when the sheet leaves composition. Because each call site
    // remembers its own flag, opening help on one button leaves the others unchanged.
    var showHelp by remember {
        mutableStateOf(false)
    }

    // Modifier order matters here: the background is painted first, the click covers the whole
    // row, and the 2dp border is drawn last so it sits on top of the background with the same 8dp
    // corners.
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(color = colors.backgroundColor, RoundedCornerShape(8.dp))
            .noIndicationClickable(onClick = onClick)
            .pressAnimation(true)
            .border(
                width = 2.dp,
                color = colors.borderColor,
                shape = RoundedCornerShape(8.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){

        // The icon receives the same showHelp flag as the text, so its padding shrinks at the same
        // moment the help text fades in.
        LoggingIcon(
            iconRes = iconRes,
            isHelpShowing = showHelp,
            tintColor = colors.iconColor
        )

        // TextContent is a RowScope extension so it can take weight(1f) and fill whatever width
        // the icon and the help button leave.
        TextContent(
            title = stringResource(nameRes),
            helpText = helpText,
            isHelpShowing = showHelp,
            textColor = colors.textColor
        )

        // When helpers are disabled, nothing can set showHelp to true, so the row always shows its
        // title.
        if (helperEnabled) {
            // onHelpClick is read before the toggle and fires only when help is being opened,
            // never when it is closed with the same button.
            HelpButton(
                showHelp = showHelp,
                onHelpButtonClick = {
                    if (showHelp == false) {
                        // Report that the help is being opened
                        onHelpClick()
                    }
                    showHelp = !showHelp
                }
            )
        }

    }
}

/**
 * The total horizontal padding around the illustration goes from 24 + 8 = 32dp with the title
 * showing to 8 + 0 = 8dp with help showing, which shifts the text 24dp to the left.
 */
@Composable
private fun LoggingIcon(
    @DrawableRes
    iconRes: Int,
    tintColor: Color,
    isHelpShowing: Boolean,
){
    // The start and end paddings are animated separately but share the same trigger, so they move
    // together.
    val imagePaddingStart by animateDpAsState(
        targetValue = if (isHelpShowing) 8.dp else 24.dp,
        label = "Logging Fan imagePaddingStart animateDpAsState",
    )
    val imagePaddingEnd by animateDpAsState(
        targetValue = if (isHelpShowing) 0.dp else 8.dp,
        label = "Logging Fan imagePaddingEnd animateDpAsState",
    )
    // The illustration has no content description, so accessibility services rely on the row's
    // text alone.
    Icon(
        painter = painterResource(
            id = iconRes,
        ),
        contentDescription = null,
        modifier = Modifier.padding(
            start = imagePaddingStart,
            end = imagePaddingEnd
        ),
        tint = tintColor
    )
}

/**
 * Crossfades between the one-line title and the help text in the space between the icon and the
 * help button. weight(1f) takes the remaining width, and animateContentSize smooths any size
 * change between the two states.
 */
@Composable
private fun RowScope.TextContent(
    title: String,
    isHelpShowing: Boolean,
    helpText: AnnotatedString,
    textColor: Color,
){
    // The content lambda branches on its own showHelp parameter, not on isHelpShowing, so the
    // outgoing text keeps its old state while it fades out.
    Crossfade(
        targetState = isHelpShowing,
        modifier = Modifier
            .weight(1f)
            .animateContentSize()
            .fillMaxHeight()
            .padding(vertical = 8.dp),
        label = "Logging Fan text crossfade"
    ) { showHelp ->
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .fillMaxHeight(),
            contentAlignment = Alignment.TopStart
        ){

            if (showHelp) {
                // help text uses a neutral grey that depends on the theme brightness
                val helpColor = if (EpsyTheme.useBrightColors) {
                    EpsyTheme.colors.neutralGrey70
                } else {
                    EpsyTheme.colors.neutralGrey10
                }
                // The help text is limited to three footnote-style lines and ellipsized beyond
                // that, because the row is only 80dp tall with 8dp of vertical padding on the
                // text.
                Text(
                    text = helpText,
                    modifier = Modifier
                        .align(Alignment.CenterStart),
                    color = helpColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = EpsyTheme.typography.footnote,
                )
            } else {
                // otherwise, the title uses the button's text color
                Text(
                    text = title,
                    modifier = Modifier
                        .align(Alignment.CenterStart),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = EpsyTheme.typography.t2,
                )
            }
        }
    }
}

/**
 * The help button's start padding grows from 0 to 24dp when help opens, just as the icon's padding
 * shrinks by 24dp. Total padding stays at 40dp in both states, so the text keeps the same width
 * and only slides left.
 */
@Composable
private fun HelpButton(
    showHelp: Boolean,
    onHelpButtonClick: () -> Unit,
){
    // This animation runs alongside the two in LoggingIcon because all three read the same
    // showHelp value.
    val imagePaddingStart by animateDpAsState(
        targetValue = if (showHelp) 24.dp else 0.dp,
        label = "Logging Fan imagePaddingStart animateDpAsState",
    )
    // The button only reports the tap; the state change and the help callback are handled by the
    // lambda passed from LoggingButton.
    IconButton(
        onClick = onHelpButtonClick,
        modifier = Modifier.padding(
            start = imagePaddingStart,
            end = 8.dp,
        ),
        interactionSource = NoRippleInteractionSource()
    ) {
        // The icon crossfades between an info symbol while help is closed and a close symbol while
        // it is open, showing what the next tap will do.
        Crossfade(
            targetState = showHelp,
            label = "Logging Fan help crossfade",
            content = { isShowing ->
                Icon(
                    imageVector = if (isShowing) Icons.Filled.Close else Icons.Outlined.Info,
                    contentDescription = null,
                )
            }
        )
    }
}

/**
 * The height of 850dp leaves room for all eight buttons (696dp plus padding), so the preview shows
 * the full column without a sheet.
 */
@Preview(showBackground = true, heightDp = 850)
@Composable
private fun LoggingFanPreview(){
    // Both flags are set so the preview includes the appointment button and every help button.
    val uiState = LoggingFanState(
        showAppointments = true,
        enableHelpers = true
    )
    // The theme wrapper is required because TextContent reads EpsyTheme colours and typography.
    EpsyTheme {
        Surface {
            Content(
                uiState = uiState,
                onHelpClick = {},
                onDestinationSelection = {},
            )
        }
    }
}

/**
 * Interactive preview of the full sheet: the button composes LoggingFan, and onDismissed removes
 * it again.
 */
@Preview(showBackground = true)
@Composable
fun BottomSheetModalDefaultPreview() {
    // Both flags are set so the sheet in this preview shows the appointment button and the help
    // buttons.
    val uiState = LoggingFanState(
        showAppointments = true,
        enableHelpers = true
    )
    // This local flag stands in for the caller state that would normally control whether
    // LoggingFan is shown.
    var showSheet by remember { mutableStateOf(false) }

    EpsyTheme {
        PrimaryButton(
            text = "Show logging fan",
            onClick = { showSheet = true },
        )
        // Show the logging fan while showSheet is true
        if (showSheet) {
            // Picking a destination hides the sheet and then calls onDismissed, which clears
            // showSheet, so a selection also removes the fan in this preview.
            LoggingFan(
                uiState = uiState,
                onDestinationSelection = {},
                onHelpClick = {},
                onDismissed = { showSheet = false },
            )
        }
    }
}
