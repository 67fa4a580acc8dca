/*
 * Compose building blocks for logging screens: a scrolling scaffold with a tinted header and a
 * close icon, date, time and duration fields that open pickers, a notes preview with a full-screen
 * notes editor, and a search list fed by SearchPageViewModel. Values come in as parameters and
 * every edit leaves through a callback, so callers own the logged data. Local state here is
 * limited to things like picker visibility and measured text height. In LoggingScaffold one
 * ScrollState drives the column, the collapse flag for the close icon and BottomGradient's
 * scrolling. SearchPageView shares a LazyListState between its list and its gradient in the same
 * way.
 */
package com.misano.feature.logging.components

import android.text.format.DateFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import aws.sdk.kotlin.services.s3.serde.l0_2
import com.misano.core.ext.toEpochMillis
import com.misano.epsy.core.ui.components.BottomGradient
import com.misano.epsy.core.ui.components.DurationPicker
import com.misano.epsy.core.ui.components.LabeledBox
import com.misano.epsy.core.ui.components.TimePickerDialog
import com.misano.feature.logging.R
import com.google.android.gms.internal.mlkit_vision_common.V2_2
import com.google.android.gms.internal.mlkit_vision_common.f2_2
import com.google.android.gms.internal.mlkit_vision_face.u4_2
import com.launchdarkly.sdk.android.L_2
import dialog.DefaultDialogStyle
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.launch
import modifiers.conditional
import modifiers.minWidthForText
import theme.EpsyFontFamily
import com.misano.epsy.core.ui.theme.EpsyTheme
import app.symptoms.TintSource

/**
 * The provider's scope ends with this TextButton, so composables next to ActionCard keep the
 * default minimum touch size.
 */
@Composable
fun ActionCard(text: String, onClick: () -> Unit) {
    // Dropping the minimum interactive size lets the button size to its content instead of being
    // padded out to the default touch target.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        TextButton(onClick = onClick) {
            Text(text = text)
        }
    }
}

/**
 * The BoxScope receiver is needed for align(TopEnd), so this can only be placed inside a Box, as
 * LoggingScaffold does. It is an Icon made clickable, not an IconButton, so its size is exactly
 * the 40dp circle.
 */
@Composable
fun BoxScope.CloseIcon(
    enabled: Boolean,
    activeColor: Color,
    inactiveColor: Color,
    onClick: () -> Unit,
) {
    // With no scroll the circle has no background and the glyph uses inactiveColor. Once enabled,
    // the circle fills with inactiveColor and the glyph switches to activeColor, so it stays
    // visible against content scrolling underneath.
    val bgColor by animateColorAsState(
        targetValue = if (enabled) inactiveColor else Color.Unspecified,
        label = "ColorAnimation",
    )
    // Both colour animations are driven by the same enabled flag, so the fill and the glyph fade
    // together when the scroll crosses the threshold.
    val tintColor by animateColorAsState(
        targetValue = if (enabled) activeColor else inactiveColor,
        label = "tintColorAnimation",
    )

    // Modifier order matters here. The clip comes before background and clickable, so the fill and
    // the ripple stay inside the circle. The clickable comes before the 6dp padding, so the whole
    // 40dp circle takes taps while the glyph is drawn in the inner 28dp.
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = stringResource(R.string.back_button),
        modifier = Modifier
            .statusBarsPadding()
            .align(Alignment.TopEnd)
            .padding(top = 36.dp, end = 16.dp)
            .size(40.dp)
            .clip(CircleShape)
            .background(bgColor, CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = inactiveColor),
                onClick = onClick,
            )
            .padding(6.dp),
        tint = tintColor,
    )
}

/**
 * Shows date and time boxes for loggedAt, and tapping either box opens its picker. Confirming
 * sends hour and minute through updateTime, or the picked day's millis through updateDate. The
 * caller must rebuild loggedAt, because this view only formats what it is given. With enabled
 * false the boxes still render, but taps do nothing.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun DateView(
    loggedAt: ZonedDateTime,
    updateTime: (Int, Int) -> Unit,
    updateDate: (Long) -> Unit,
    enabled: Boolean = true,
) {
    val context = LocalContext.current
    // These two flags live only in this composition, so a picker closes if DateView leaves
    // composition.
    var showTimePicker by remember { mutableStateOf(false) }
    var showDatePicker by remember { mutableStateOf(false) }
    // Only the first composition reads these initial values. Later changes to loggedAt do not move
    // the picker's selection.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = loggedAt.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
        initialDisplayedMonthMillis = loggedAt.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
    )
    // The hour and minute come from loggedAt's own zone, and is24Hour follows the device setting
    // as read on first composition. Since the state is remembered, dial changes survive a dismiss,
    // so reopening shows the last dialled time rather than loggedAt.
    val timePickerState = rememberTimePickerState(
        initialHour = loggedAt.hour,
        initialMinute = loggedAt.minute,
        is24Hour = DateFormat.is24HourFormat(context),
    )

    // Dismissing the dialog sends nothing, so only the confirm button changes the time.
    if (showTimePicker) {
        TimePickerDialog(
            onDismiss = { showTimePicker = false },
            onConfirm = {
                updateTime(timePickerState.hour, timePickerState.minute)
                showTimePicker = false
            },
        ) {
            TimePicker(state = timePickerState)
        }
    }

    // The selection is kept as UTC-midnight millis of a local date, so a loggedAt at 23:30 in a
    // UTC+2 zone still selects its own local day. updateDate gets those raw UTC millis. If nothing
    // is selected, confirm just closes without calling it.
    if (showDatePicker) {
        // Only the date dialog is wrapped in EpsyTheme with false passed in; the time dialog uses
        // the surrounding theme.
        EpsyTheme(false) {
            // No dismissButton is given, so the only ways to close it without changes are back or
            // tapping outside.
            DatePickerDialog(
                onDismissRequest = { showDatePicker = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            datePickerState.selectedDateMillis?.let(updateDate)
                            showDatePicker = false
                        },
                    ) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
            ) {
                DatePicker(state = datePickerState)
            }
        }
    }

    // FlowRow lets the time box wrap below the date box when the width is too small. The 8dp
    // vertical spacing only shows in that wrapped case.
    FlowRow(
        modifier = Modifier.padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The date uses the localized MEDIUM style and the time below uses SHORT, both in
        // loggedAt's zone and the default locale.
        TimeBoxView(
            title = stringResource(R.string.date_label),
            value = loggedAt.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
            onClick = { if (enabled) showDatePicker = true },
        )
        TimeBoxView(
            title = stringResource(R.string.time_label),
            value = loggedAt.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)),
            onClick = { if (enabled) showTimePicker = true },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmDialog(title: String, body: String, onDismissed: () -> Unit, onPositiveButtonPress: () -> Unit) {
    // Creating the sheet state here keeps it stable across recompositions of this dialog.
    val sheetState = rememberModalBottomSheetState()
    // The arguments are positional, so this order must stay as it is: title, body, positive label,
    // negative label, dismiss callback, positive callback, sheet state, style.
    u4_2.c(
        title,
        body,
        stringResource(R.string.confirm_dialog_positive),
        stringResource(R.string.confirm_dialog_negative),
        onDismissed,
        onPositiveButtonPress,
        sheetState,
        DefaultDialogStyle,
    )
}

/**
 * duration is a count of minutes, or null when unset. Tapping the box toggles an inline
 * DurationPicker, and changes go out only through updateDuration. The text shown is rebuilt from
 * the duration parameter, so the caller must pass the new value back in.
 */
@Composable
fun DurationView(duration: Int?, updateDuration: (Int) -> Unit) {
    Column {
        // Although it is declared inside Column, the flag is remembered at this call position, so
        // it survives recomposition like the other state.
        var showPicker by remember { mutableStateOf(false) }

        // Hours and minutes, each padded to two digits
        val durationText = duration?.let {
            val (hours, minutes) = splitMinutesSeconds(it)
            // A null hours part becomes "00" and a single digit is zero-padded, so a duration of
            // 125 shows as "02:05" and 45 shows as "00:45".
            val hoursText = hours?.toIntOrNull()?.toString()?.padStart(2, '0') ?: hours ?: "00"
            val minutesText = minutes?.toIntOrNull()?.toString()?.padStart(2, '0') ?: minutes ?: "00"
            "$hoursText:$minutesText"
        } ?: stringResource(R.string.duration_placeholder)

        // Stays null when no duration is set, and the semantics block then leaves the
        // placeholder's default description in place.
        val durationDescription = duration?.let {
            val (hours, minutes) = splitMinutesSeconds(it)
            // Null parts become "0" here, unpadded, so a duration of 60 is announced with hours
            // "1" and minutes "0".
            stringResource(R.string.duration_content_description, hours ?: "0", minutes ?: "0")
        }

        // The title takes all leftover width through weight(1f), which pushes the labeled box to
        // the end of the row.
        Row(
            modifier = Modifier.padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.duration_title),
                modifier = Modifier.weight(1f),
                color = EpsyTheme.colors.textPrimary,
                style = EpsyTheme.typography.title,
            )
            // The box width is floored by minWidthForText, measured on the placeholder string in
            // the display style.
            LabeledBox(
                label = stringResource(R.string.duration_label),
                value = durationText,
                onClick = { showPicker = !showPicker },
                modifier = Modifier
                    .minWidthForText(stringResource(R.string.duration_placeholder), EpsyTheme.typography.display)
                    .semantics { durationDescription?.let { contentDescription = it } },
            )
        }

        // Toggling showPicker animates the picker in and out instead of swapping it abruptly.
        AnimatedVisibility(
            visible = showPicker,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        ) {
            // The picker gets the same nullable duration as the text above, so both show one
            // value.
            DurationPicker(duration = duration, onDurationChanged = updateDuration)
        }
    }
}

/**
 * The background is placed before statusBarsPadding, so the tint also fills behind the status bar.
 * The 112dp height is then measured below it. Only the bottom-end corner is rounded, with a 60dp
 * radius.
 */
@Composable
fun Header(
    backgroundColor: Color,
    textColor: Color,
    icon: @Composable () -> Unit,
    title: String,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(bottomEnd = 60.dp))
            .statusBarsPadding()
            .height(112.dp),
    ) {
        // No spacing is added between icon and title, so any gap must come from the icon slot
        // itself.
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon()
            Text(
                text = title,
                color = textColor,
                style = EpsyTheme.typography.headline,
            )
        }
    }
}

/**
 * Despite the parameter and local names, this splits a minute count into hours and minutes: 125
 * gives ("2", "5"), 120 gives ("2", null) and 0 gives (null, null). A part that is zero comes back
 * as null rather than "0". Kotlin's % keeps the sign of the dividend, so -5 gives (null, "-5").
 */
fun splitMinutesSeconds(totalMinutes: Int): Pair<String?, String?> {
    // Integer division truncates toward zero, so 125 / 60 gives 2 and 59 / 60 gives 0.
    val mins = totalMinutes / 60
    val minutesString = if (mins == 0) null else mins.toString()

    // The remainder gives the leftover minutes, for example 125 % 60 is 5.
    val secs = totalMinutes % 60
    val secondsString = if (secs == 0) null else secs.toString()

    return Pair(minutesString, secondsString)
}

/**
 * A caller can pass its own scrollState to watch or drive the scroll. That same state feeds the
 * scrolling column, the isScrolled flag and BottomGradient. colors.tintA and colors.tintB are
 * split between the header and the close icon.
 */
@Composable
fun LoggingScaffold(
    title: String,
    colors: LoggingScaffoldColors,
    onCloseClicked: () -> Unit,
    header: @Composable () -> Unit,
    fabContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    bodyContent: @Composable () -> Unit,
) {
    L_2.a(true)
    val scope = rememberCoroutineScope()
    val backgroundColor = EpsyTheme.colors.background
    // The threshold is converted to pixels for the current density, so 48dp is 144px at density 3.
    val collapseThreshold = with(LocalDensity.current) { 48.dp.toPx() }
    // derivedStateOf makes readers recompose only when the scroll position crosses the 48dp
    // threshold, not on every scrolled pixel.
    val isScrolled by remember { derivedStateOf { scrollState.value > collapseThreshold } }

    // Box children draw in order, so the close icon, the gradient and then the FAB content sit
    // above the scrolling column. The header scrolls away, but the close icon stays fixed.
    Surface {
        // The caller's modifier goes on this outer Box, so sizing and padding from outside wrap
        // the whole stack.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(backgroundColor),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
            ) {
                Header(
                    backgroundColor = colors.tintA,
                    textColor = colors.tintB,
                    icon = header,
                    title = title,
                )
                bodyContent()
            }

            // isScrolled drives enabled, so the close icon gains its filled circle once the
            // content scrolls more than 48dp under it.
            CloseIcon(
                enabled = isScrolled,
                activeColor = colors.tintA,
                inactiveColor = colors.tintB,
                onClick = onCloseClicked,
            )

            // Each onScrollBy call launches its own coroutine that animates the shared scrollState
            // by the given pixel amount. rememberCoroutineScope cancels these when the scaffold
            // leaves composition.
            BottomGradient(
                modifier = Modifier.align(Alignment.BottomCenter),
                onScrollBy = { scope.launch { scrollState.animateScrollBy(it) } },
            )

            // Drawn last, so the FAB content sits above both the gradient and the scrolled body.
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                fabContent()
            }
        }
    }
}

/**
 * Full-screen notes editor. Every keystroke goes out through onNotesChanged, and both the close
 * icon and the save button leave through onBack. isEditable only changes the close icon's tint and
 * does not limit typing in the notes field.
 */
@Composable
fun NotesPage(
    isEditable: Boolean,
    title: String,
    subtitle: String?,
    placeHolder: String,
    notes: String,
    onNotesChanged: (String) -> Unit,
    onBackClicked: () -> Unit,
) {
    L_2.a()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The requester is remembered so the same instance is attached to the field and used by the
    // focus effect below.
    val focusRequester = remember { FocusRequester() }

    // Keyed on the remembered requester, so this runs once when the page enters composition. It
    // runs after the focusRequester modifier below is attached, so focus lands in the notes field
    // and the keyboard opens.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
    }

    // The keyboard is hidden and focus cleared before onBackClicked, so the keyboard does not
    // linger over the screen being returned to. The save button reuses this, because edits are
    // already pushed through onNotesChanged on every change.
    val onBack = remember {
        {
            keyboardController?.hide()
            focusManager.clearFocus()
            onBackClicked()
        }
    }

    // imePadding shrinks this Box by the keyboard height, so the bottom-aligned gradient and save
    // button stay above the open keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(EpsyTheme.colors.background)
            .imePadding(),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // This button stays fixed while the title, subtitle and notes scroll in the column
            // below.
            IconButton(
                onClick = onBack,
                modifier = Modifier.padding(top = 16.dp),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.back_button),
                    tint = if (isEditable) EpsyTheme.colors.textPrimary else EpsyTheme.colors.textSecondary,
                )
            }

            // Title, subtitle, notes field and spacer scroll together, with a scroll state that is
            // remembered here and not shared.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp),
                    color = EpsyTheme.colors.textPrimary,
                    style = EpsyTheme.typography.headline,
                )

                // The subtitle is hidden when it is null, empty or whitespace only.
                if (subtitle != null && subtitle.isNotBlank()) {
                    Text(
                        text = subtitle,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 8.dp),
                        color = EpsyTheme.colors.textSecondary,
                        style = EpsyTheme.typography.body,
                    )
                }

                // The arguments are positional: current notes, placeholder, change callback,
                // modifier and keyboard options. The focusRequester modifier has to stay on this
                // field for the focus effect above to land here. The minimum height of 256dp gives
                // a large tap target even when the notes are empty. Sentence capitalization only
                // applies to the soft keyboard.
                f2_2.a(
                    notes,
                    placeHolder,
                    onNotesChanged,
                    Modifier
                        .padding(16.dp)
                        .sizeIn(minHeight = 256.dp)
                        .focusRequester(focusRequester),
                    KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.Sentences),
                )

                // Leaves room so the end of the notes can scroll clear of the gradient and the
                // save button drawn over it.
                Spacer(modifier = Modifier.height(92.dp))
            }
        }

        // No onScrollBy is given here, unlike in LoggingScaffold and SearchPageView.
        BottomGradient(modifier = Modifier.align(Alignment.BottomCenter))

        // Placed after the gradient so it draws on top. Its action is onBack, the same as the
        // close icon.
        l0_2.b(
            stringResource(R.string.save),
            onBack,
            Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp),
        )
    }
}

/**
 * Read-only preview of the notes. Tapping anywhere on the box calls editNotes. The box is capped
 * at 250dp tall and scrolls inside, and a fade is drawn when the laid-out text is taller than that
 * cap.
 */
@Composable
fun NotesView(notes: String, emptyTextResId: Int = R.string.notes_empty, editNotes: () -> Unit) {
    // It starts at 0, so no fade is drawn before the first text layout reports a height.
    var textHeight by remember { mutableFloatStateOf(0f) }

    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(
            text = stringResource(R.string.notes_title),
            color = EpsyTheme.colors.textPrimary,
            style = EpsyTheme.typography.title,
        )

        Box {
            // Blank notes, including whitespace-only ones, show the empty-state string instead.
            val displayNotes = if (notes.isBlank()) stringResource(id = emptyTextResId) else notes

            // verticalScroll is the innermost modifier, so the text is measured with unbounded
            // height and onTextLayout reports its full height, not the clipped one. minLines = 3
            // keeps even a one-line empty message at least three lines tall. The clickable comes
            // before the 16dp padding, so taps on the padding also open the editor.
            Text(
                text = displayNotes,
                modifier = Modifier
                    .sizeIn(maxHeight = 250.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(EpsyTheme.colors.surface)
                    .border(1.dp, EpsyTheme.colors.border, RoundedCornerShape(8.dp))
                    .clickable(onClick = editNotes)
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                color = EpsyTheme.colors.textTertiary,
                minLines = 3,
                onTextLayout = { textHeight = it.size.height.toFloat() },
                style = EpsyTheme.typography.body,
            )

            // Fade out the bottom edge when the notes are taller than the box
            if (textHeight > with(LocalDensity.current) { 250.dp.toPx() }) {
                // The 1dp padding keeps the fade inside the 1dp border. The 64dp gradient runs
                // from transparent surface colour at the top to solid surface colour at the bottom
                // edge.
                Box(
                    modifier = Modifier
                        .padding(1.dp)
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(64.dp)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    EpsyTheme.colors.surface.copy(alpha = 0f),
                                    EpsyTheme.colors.surface,
                                ),
                            ),
                            RoundedCornerShape(8.dp),
                        ),
                )
            }
        }
    }
}

/**
 * The style is set field by field here, with a 16sp size and EpsyFontFamily, instead of coming
 * from EpsyTheme.typography.
 */
@Composable
fun QueryWarning(text: AnnotatedString) {
    Text(
        text = text,
        modifier = Modifier.padding(16.dp),
        color = EpsyTheme.colors.warning,
        fontSize = 16.sp,
        fontFamily = EpsyFontFamily,
        letterSpacing = V2_2.b(),
    )
}

@Composable
fun RowHeader(separator: SearchSeparator, index: Int) {
    Row {
        // index is the position in the whole item list, so only a separator that is the very first
        // row gets the tighter padding and the trailing "selected" label. Later separators get a
        // 40dp gap above.
        val isFirst = index == 0
        Text(
            text = separator.name,
            modifier = Modifier
                .conditional(
                    isFirst,
                    Modifier.padding(16.dp),
                    Modifier.padding(start = 16.dp, top = 40.dp, bottom = 16.dp),
                )
                .weight(1f),
            color = EpsyTheme.colors.textTertiary,
            style = EpsyTheme.typography.label,
        )

        if (isFirst) {
            Text(
                text = stringResource(R.string.row_header_selected),
                modifier = Modifier.padding(16.dp),
                color = EpsyTheme.colors.textTertiary,
                style = EpsyTheme.typography.label,
            )
        }
    }
}

/**
 * Collects uiState from the view model and rebuilds the list on each emission. Query edits go to
 * onQueryChanged, and row taps go to select or remove, so the view model owns the query, the items
 * and the selection. queryWarning turns the current query into the no-results message.
 */
@Composable
fun SearchPageView(
    title: String,
    hintLabel: String,
    selectionWarning: String,
    queryWarning: (String) -> AnnotatedString,
    viewModel: SearchPageViewModel,
) {
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val uiState by viewModel.uiState.collectAsState()
    val backgroundColor = EpsyTheme.colors.background

    Box {
        // The 200dp bottom padding lets the last rows scroll up clear of the gradient.
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(bottom = 200.dp),
        ) {
            // The title and search field are the first lazy item, so they scroll away with the
            // list.
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(backgroundColor)
                        .padding(16.dp),
                ) {
                    Text(
                        text = title,
                        color = EpsyTheme.colors.textPrimary,
                        style = EpsyTheme.typography.headline,
                    )
                    OutlinedTextField(
                        value = uiState.query,
                        onValueChange = viewModel::onQueryChanged,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        placeholder = { Text(text = hintLabel) },
                        singleLine = true,
                    )
                }
            }

            // This warning and the no-results warning below are checked separately, so both can
            // show at once, with the selection warning first.
            if (uiState.showSelectionWarning) {
                item { QueryWarning(AnnotatedString(selectionWarning)) }
            }

            // The no-results warning appears only for a non-blank query with an empty item list. A
            // blank query with no items shows nothing.
            if (uiState.query.isNotBlank() && uiState.items.isEmpty()) {
                item { QueryWarning(queryWarning(uiState.query)) }
            }

            // The index counts only uiState.items, not the title or warning items above them. So a
            // separator at items[0] counts as first even when warnings are shown above it.
            // selected is a membership test on uiState.selectedItems, so it relies on the items'
            // equality.
            itemsIndexed(uiState.items) { index, item ->
                ItemRow(
                    index = index,
                    item = item,
                    selected = item in uiState.selectedItems,
                    onRemove = viewModel::remove,
                    onSelect = viewModel::select,
                )
            }
        }

        // Same pattern as in LoggingScaffold, but this gradient scrolls the lazy list through
        // listState.
        BottomGradient(
            modifier = Modifier.align(Alignment.BottomCenter),
            onScrollBy = { scope.launch { listState.animateScrollBy(it) } },
        )
    }
}

/**
 * The LazyItemScope receiver is required for animateItem, so this row can only be placed inside a
 * lazy list item.
 */
@Composable
fun LazyItemScope.SeizureTriggerRow(text: String, isSelected: Boolean, onSelect: () -> Unit, onRemove: () -> Unit) {
    val backgroundColor = if (isSelected) {
        EpsyTheme.colors.selectedBackground
    } else {
        EpsyTheme.colors.background
    }

    // The row click and the checkbox both toggle from isSelected and ignore the checkbox's new
    // value, so both paths stay in step with the caller's selection.
    Row(
        modifier = Modifier
            .animateItem()
            .background(backgroundColor)
            .clickable { if (isSelected) onRemove() else onSelect() }
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Long names are cut to two lines with an ellipsis. weight(1f) keeps the checkbox pinned
        // at the end of the row.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                .weight(1f),
            color = EpsyTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = EpsyTheme.typography.body,
        )
        Checkbox(
            checked = isSelected,
            onCheckedChange = { if (isSelected) onRemove() else onSelect() },
            colors = CheckboxDefaults.colors(
                checkedColor = EpsyTheme.colors.primary,
                uncheckedColor = EpsyTheme.colors.outline,
            ),
        )
    }
}

/**
 * Passes everything to LabeledBox, with title used as its label.
 */
@Composable
fun TimeBoxView(
    title: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LabeledBox(
        label = title,
        value = value,
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * Dispatches on the item type and binds the item into the callbacks, so the row composables call
 * them with no arguments.
 */
@Composable
fun LazyItemScope.ItemRow(
    index: Int,
    item: LoggingItem,
    selected: Boolean,
    onRemove: (LoggingItem) -> Unit,
    onSelect: (LoggingItem) -> Unit,
) {
    // An item that is neither a SearchSeparator nor a SearchItem renders nothing.
    when (item) {
        is SearchSeparator -> RowHeader(item, index)
        is SearchItem -> SeizureTriggerRow(
            text = item.name,
            isSelected = selected,
            onSelect = { onSelect(item) },
            onRemove = { onRemove(item) },
        )
    }
}

@Composable
fun buildState(item: TintSource): LoggingScaffoldColors {
    // tintA becomes the header background and the close icon's active colour. tintB becomes the
    // header text and the close icon's inactive colour.
    return LoggingScaffoldColors(
        tintA = item.resolveTintA(),
        tintB = item.resolveTintB(),
    )
}
