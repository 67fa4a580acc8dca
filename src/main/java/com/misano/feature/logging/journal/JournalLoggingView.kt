/*
 * Renders the screen for logging a journal entry: a date and time row, a five-option mood picker,
 * reason chips, notes, and an optional delete button. JournalLoggingView collects the view model's
 * state and passes plain values to Render. Render turns each edit into a JournalUpdate sent
 * through viewModel::dispatch, and sends adding a reason, editing notes, saving, deleting and
 * closing to JournalLoggingCallback. Render keeps only two local flags, one for the delete sheet
 * and one for the close sheet. The back press and the close button share one close path, which
 * either closes at once or asks for confirmation, depending on shouldConfirmClose.
 */
package com.misano.feature.logging.journal

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum
import com.amplifyframework.datastore.generated.model.JournalMoodEnum
import com.misano.epsy.core.amplify.AmplifyModelsUtils
import com.misano.epsy.core.amplify.utils.getDisplayName
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.R as ComponentsR
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.IconType
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButtonType
import com.misano.epsy.core.ui.designsystem.chips.MultiSelectChip
import com.misano.epsy.core.ui.designsystem.chips.multiSelectChipColorsFor
import com.misano.epsy.core.ui.designsystem.pressAnimation
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.Palette
import com.misano.epsy.core.ui.utils.ifTrueOr
import com.misano.epsy.core.ui.utils.noIndicationClickable
import com.misano.feature.logging.components.DateView
import com.misano.feature.logging.components.DeleteEventSheet
import com.misano.feature.logging.components.LoggingScaffold
import com.misano.feature.logging.components.loggingScaffoldColorsFor
import com.misano.feature.logging.components.NotesView
import com.misano.feature.logging.seizure.AddButton
import java.util.Calendar
import java.util.GregorianCalendar
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Recomposes on every state emission. GregorianCalendar.from takes a ZonedDateTime, so eventAt is
 * turned into a Calendar for DateView on each pass.
 */
@Composable
fun JournalLoggingView(viewModel: JournalLoggingViewModel, callback: JournalLoggingCallback) {
  val state by viewModel.state.collectAsState()

  // The lists are wrapped as ImmutableList so Compose can treat the parameters as stable.
  // shouldConfirmClose is passed as a method reference, so isDirty is read each time the close
  // path runs rather than once at composition.
  Render(
    showDelete = state.showDelete,
    loggedAt = GregorianCalendar.from(state.eventAt),
    notes = state.notes,
    selectedMood = state.selectedMoodEnum,
    displayReasons = state.displayReasons.toImmutableList(),
    selectedReasons = state.selectedReasons.toImmutableList(),
    callback = callback,
    shouldConfirmClose = viewModel::isDirty,
    execute = viewModel::dispatch,
  )
}

/**
 * Holds no view model, so the previews can drive it with fixed values and no-op lambdas.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Render(
  showDelete: Boolean,
  loggedAt: Calendar,
  notes: String,
  selectedMood: JournalMoodEnum?,
  displayReasons: ImmutableList<JournalEventReasonEnum>,
  selectedReasons: ImmutableList<JournalEventReasonEnum>,
  callback: JournalLoggingCallback,
  shouldConfirmClose: () -> Boolean,
  execute: (JournalUpdate) -> Unit,
) {
  // Both flags use remember rather than rememberSaveable, so an open sheet is not restored after
  // the activity is recreated.
  var showDeleteSheet by remember { mutableStateOf(false) }
  var showCloseSheet by remember { mutableStateOf(false) }
  // Used only by the close confirmation sheet.
  val sheetState = rememberModalBottomSheetState()
  val colors = loggingScaffoldColorsFor(Palette.Journal)

  // Intercepts every system back press while this screen is composed and routes it into the same
  // close path as the close button.
  BackHandler { showCloseSheet = true }
  // On save, JournalMarker.second is dispatched before callback.onEventSaved() runs, so the view
  // model receives it before the callback reacts.
  LoggingScaffold(
    title = stringResource(R.string.logging_journal_title),
    colors = colors,
    onCloseClicked = { showCloseSheet = true },
    icon = {
      Icon(
        painter = painterResource(ComponentsR.drawable.journal_logging_illustration),
        contentDescription = null,
        modifier = Modifier.padding(start = 16.dp),
        tint = Palette.Journal.iconColor,
      )
    },
    ctas = {
      PrimaryButtonBig(
        stringResource(R.string.logging_journal_save),
        onClick = {
          execute(JournalMarker.second)
          callback.onEventSaved()
        },
        modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
      )
    },
    content = {
      Spacer(Modifier.height(16.dp))
      Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start,
      ) {
        // The date picker and its divider sit in their own Column so the outer 32dp spacing does
        // not separate them.
        Column {
          // Time and date edits are dispatched as separate updates. The new value reaches the
          // screen only when state re-emits and loggedAt is rebuilt.
          DateView(
            loggedAt = loggedAt,
            updateTime = { hour, minute -> execute(UpdateTime(hour, minute)) },
            updateDate = { epochMillis -> execute(JournalUpdateDate(epochMillis)) },
          )
          HorizontalDivider(color = EpsyTheme.colors.neutralGrey50)
        }
        // The highlighted mood comes only from selectedMood. A tap shows as selected once the
        // state reflects the MoodClicked update.
        FeelView(
          selected = selectedMood,
          onMoodClicked = { mood -> execute(MoodClicked(mood)) },
        )
        // The visible reasons and the selected reasons are separate lists. Tapping a chip
        // dispatches an update, while the add button goes to the callback instead.
        ReasonView(
          display = displayReasons,
          selected = selectedReasons,
          onItemClicked = { reason -> execute(ReasonClicked(reason)) },
          onAddClicked = { callback.addReason() },
        )
        // Notes are read-only here; editing is handed to callback.editNotes().
        NotesView(notes = notes, editNotes = { callback.editNotes() })
        // Shown only when showDelete is true. The button opens a confirmation sheet rather than
        // deleting at once.
        if (showDelete) {
          SecondaryButton(
            text = stringResource(R.string.logging_journal_delete_button),
            onClick = { showDeleteSheet = true },
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 40.dp),
            secondaryButtonType = SecondaryButtonType.Alert,
            iconType = IconType.EndIcon(painterResource(ComponentsR.drawable.ic_trash)),
          )
        }
      }
    },
  )
  // A positive press dispatches JournalMarker.first first, then calls callback.deleteEvent().
  if (showDeleteSheet) {
    DeleteEventSheet(
      title = stringResource(R.string.logging_journal_delete_title),
      body = stringResource(R.string.logging_journal_delete_message),
      onDismissed = { showDeleteSheet = false },
      onPositiveButtonPress = {
        execute(JournalMarker.first)
        callback.deleteEvent()
      },
    )
  }
  // Both the back press and the close button land here.
  if (showCloseSheet) {
    // Without unsaved changes there is nothing to confirm.
    if (!shouldConfirmClose()) {
      // The flag reset and callback.close() run in an effect because neither may run during
      // composition. Clearing showCloseSheet removes this branch, so a later close request starts
      // a fresh effect.
      LaunchedEffect(Unit) {
        showCloseSheet = false
        callback.close()
      }
    } else {
      // Dismissing or choosing the negative button clears the flag. The positive button calls
      // callback.close() directly.
      BottomSheetModal(
        title = stringResource(R.string.logging_journal_close_title),
        body = stringResource(R.string.logging_journal_close_body),
        positiveButton = stringResource(R.string.splf_bottom_sheet_discard_yes),
        negativeButton = stringResource(R.string.splf_bottom_sheet_discard_no),
        onDismissed = { showCloseSheet = false },
        onPositiveButtonPress = { callback.close() },
        sheetState = sheetState,
      )
    }
  }
}

/**
 * Shows a fixed set of five moods, ordered TERRIBLE, BAD, OK, GOOD, GREAT. Each tile is selected
 * by equality with selected, so a null value highlights none of them.
 */
@Composable
fun FeelView(selected: JournalMoodEnum?, onMoodClicked: (JournalMoodEnum) -> Unit) {
  Column(
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = stringResource(R.string.logging_journal_how_do_you_feel),
      color = EpsyTheme.colors.neutralGrey10,
      style = EpsyTheme.typography.t3,
    )
    Row(
      horizontalArrangement = Arrangement.spacedBy(4.dp),
      verticalAlignment = Alignment.Top,
    ) {
      // run makes AmplifyModelsUtils the receiver so its getDisplayName applies to the mood enum,
      // using the current Context for the label.
      EmojiView(
        text = AmplifyModelsUtils.run { JournalMoodEnum.TERRIBLE.getDisplayName(LocalContext.current) },
        emoji = ComponentsR.drawable.mood_awful_size_32_mode,
        selected = selected == JournalMoodEnum.TERRIBLE,
        onClick = { onMoodClicked(JournalMoodEnum.TERRIBLE) },
      )
      EmojiView(
        text = AmplifyModelsUtils.run { JournalMoodEnum.BAD.getDisplayName(LocalContext.current) },
        emoji = ComponentsR.drawable.mood_bad_size_32_mode,
        selected = selected == JournalMoodEnum.BAD,
        onClick = { onMoodClicked(JournalMoodEnum.BAD) },
      )
      EmojiView(
        text = AmplifyModelsUtils.run { JournalMoodEnum.OK.getDisplayName(LocalContext.current) },
        emoji = ComponentsR.drawable.mood_ok_size_32_mode,
        selected = selected == JournalMoodEnum.OK,
        onClick = { onMoodClicked(JournalMoodEnum.OK) },
      )
      EmojiView(
        text = AmplifyModelsUtils.run { JournalMoodEnum.GOOD.getDisplayName(LocalContext.current) },
        emoji = ComponentsR.drawable.mood_good_size_32_mode,
        selected = selected == JournalMoodEnum.GOOD,
        onClick = { onMoodClicked(JournalMoodEnum.GOOD) },
      )
      EmojiView(
        text = AmplifyModelsUtils.run { JournalMoodEnum.GREAT.getDisplayName(LocalContext.current) },
        emoji = ComponentsR.drawable.mood_great_size_32_mode,
        selected = selected == JournalMoodEnum.GREAT,
        onClick = { onMoodClicked(JournalMoodEnum.GREAT) },
      )
    }
    HorizontalDivider(color = EpsyTheme.colors.neutralGrey50)
  }
}

/**
 * The RowScope receiver makes weight(1f) available, so the five tiles split the row width equally.
 * Modifier order matters here. clip comes before the background, so the selected fill is rounded.
 * The 16dp vertical padding comes after the background and the clickable, so the padded area is
 * both coloured and tappable.
 */
@Composable
fun RowScope.EmojiView(text: String, @DrawableRes emoji: Int, selected: Boolean, onClick: () -> Unit) {
  Column(
    modifier =
      Modifier.pressAnimation()
        .clip(RoundedCornerShape(8.dp))
        .ifTrueOr(
          condition = selected,
          trueModifier =
            Modifier.background(Palette.Journal.mainColor)
              .border(1.dp, Palette.Journal.borderColor, RoundedCornerShape(8.dp)),
          falseModifier = Modifier.border(1.dp, EpsyTheme.colors.neutralGrey45, RoundedCornerShape(8.dp)),
        )
        .noIndicationClickable(onClick = onClick)
        .weight(1f)
        .padding(vertical = 16.dp),
    verticalArrangement = Arrangement.spacedBy(4.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Image(painterResource(emoji), "")
    // The label colour follows the same selected flag as the tile background.
    Text(
      text = text,
      color =
        if (selected) {
          Palette.Journal.textColor
        } else {
          EpsyTheme.colors.neutralGrey20
        },
      style = EpsyTheme.typography.s2,
    )
  }
}

/**
 * Only reasons in display get a chip, in list order. A selected reason that is missing from
 * display is not shown. FlowRow wraps the chips onto new lines with 8dp horizontal and 16dp
 * vertical gaps.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReasonView(
  display: Collection<JournalEventReasonEnum>,
  selected: Collection<JournalEventReasonEnum>,
  onItemClicked: (JournalEventReasonEnum) -> Unit,
  onAddClicked: () -> Unit,
) {
  Column(
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = stringResource(R.string.logging_journal_what_made_you_feel),
      color = EpsyTheme.colors.neutralGrey10,
      style = EpsyTheme.typography.t3,
    )
    FlowRow(
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
      // Each chip checks membership with selected.contains. Role.Checkbox lets accessibility
      // services announce the chips as independent toggles.
      display.forEach { reason ->
        MultiSelectChip(
          displayName = reason.getDisplayName(LocalContext.current),
          isSelected = selected.contains(reason),
          selectedColors = multiSelectChipColorsFor(Palette.Journal),
          role = Role.Checkbox,
          onClick = { onItemClicked(reason) },
        )
      }
      // Always placed after every reason chip, so it is the last item in the wrapped flow.
      AddButton(
        text = stringResource(R.string.logging_journal_add_reason),
        onClick = onAddClicked,
      )
    }
    HorizontalDivider(color = EpsyTheme.colors.neutralGrey50)
  }
}

/**
 * Preview of a new entry: the delete button is hidden, no mood is chosen, and one of three reasons
 * is selected. object : JournalLoggingCallback {} compiles only because every member of the
 * callback interface has a default body.
 */
@Preview
@Composable
fun JournalLoggingViewDefaultPreview() {
  EpsyTheme {
    Render(
      showDelete = false,
      loggedAt = Calendar.getInstance(),
      notes = "",
      selectedMood = null,
      displayReasons = listOf(JournalEventReasonEnum.BACK_PAIN, JournalEventReasonEnum.COFFEE, JournalEventReasonEnum.EATING).toImmutableList(),
      selectedReasons = listOf(JournalEventReasonEnum.EATING).toImmutableList(),
      callback = object : JournalLoggingCallback {},
      shouldConfirmClose = { true },
      execute = {},
    )
  }
}

/**
 * Same reasons as the default preview, but with the delete button visible, GREAT selected, and a
 * long multi-sentence note passed to NotesView.
 */
@Preview
@Composable
fun JournalLoggingViewEditPreview() {
  EpsyTheme {
    Render(
      showDelete = true,
      loggedAt = Calendar.getInstance(),
      notes = """Colossal software furry nor amuse choose cripple set. Colossal software opportune curiosity moderate mr. Owner man merits not mirror. Girl boy dull are nor held dear until. Smile food man son are. Unfeeling did few favourable unaffected frequently yet. Have sons want kept of oh took meet in. At needed itself to county in twenty so am. No my entire called played it.""",
      selectedMood = JournalMoodEnum.GREAT,
      displayReasons = listOf(JournalEventReasonEnum.BACK_PAIN, JournalEventReasonEnum.COFFEE, JournalEventReasonEnum.EATING).toImmutableList(),
      selectedReasons = listOf(JournalEventReasonEnum.EATING).toImmutableList(),
      callback = object : JournalLoggingCallback {},
      shouldConfirmClose = { true },
      execute = {},
    )
  }
}
