/*
 * Shows a full-height screen for writing free-text notes under a title and an optional subtitle,
 * with the text field focused as soon as it appears. The caller owns the notes text: it passes the
 * current value in and receives every edit through a callback. The top icon button and the bottom
 * save button run one shared close action, which dismisses the keyboard and focus before handing
 * control back to the caller. A preview shows the page with local state standing in for the
 * caller.
 */
package com.misano.feature.logging.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R as StringsR
import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.components.BlankSpace
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.input.FreeTextField
import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * The back/close icon and the save button both end in onBackClicked, so saving and leaving are the
 * same action and the notes are not passed back at that point.
 */
@Composable
fun NotesPage(
    showCross: Boolean,
    title: String,
    subtitle: String?,
    placeHolder: String,
    notes: String,
    onNotesChanged: (String) -> Unit,
    onBackClicked: () -> Unit,
) {
    // The platform-provided keyboard controller, null where no keyboard is available
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester stays attached to the text field across recompositions and
    // can be targeted by the launch effect.
    val focusRequester = remember { FocusRequester() }

    // Keyed on the remembered requester, which never changes, so focus is requested once when the
    // page enters composition rather than on every recomposition.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
    }

    // The keyboard is hidden and focus force-cleared before onBackClicked runs, so the input state
    // is already torn down when the caller navigates away.
    val closeScreen: () -> Unit = remember {
        {
            keyboardController?.hide()
            focusManager.clearFocus(force = true)
            onBackClicked()
        }
    }

    Box(
        modifier = Modifier.fillMaxHeight().background(EpsyTheme.colors.neutralGrey70),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // showCross only picks the icon (true gives the close cross, false the back arrow);
            // the click action is the same either way.
            IconButton(onClick = closeScreen, modifier = Modifier.padding(top = 16.dp)) {
                Icon(
                    painter =
                        painterResource(id = if (showCross) R.drawable.ic_close else R.drawable.ic_back_arrow),
                    contentDescription = stringResource(id = StringsR.string.action_back),
                    tint = EpsyTheme.colors.primaryEpsyPurple,
                )
            }
            // Only the title, subtitle and field scroll; the icon button above stays fixed while
            // the text grows.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
                    color = EpsyTheme.colors.neutralGrey10,
                    style = EpsyTheme.typography.t2,
                )
                // Null, empty and whitespace-only subtitles are all skipped, so no blank gap
                // appears under the title.
                if (!subtitle.isNullOrBlank()) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp),
                        color = EpsyTheme.colors.neutralGrey20,
                        style = EpsyTheme.typography.s1,
                    )
                }
                // The field is kept at least 256dp tall and carries the same focus requester used
                // by the launch effect, which is how it receives initial focus.
                FreeTextField(
                    notes,
                    placeHolder,
                    onNotesChanged,
                    Modifier.padding(16.dp).sizeIn(minHeight = 256.dp).focusRequester(focusRequester = focusRequester),
                    KeyboardOptions.Default.copy(
                        capitalization = KeyboardCapitalization.Sentences
                    ),
                )
                // Leaves room at the end of the scrolled content so the field can scroll clear of
                // the save button overlaid at the bottom of the Box.
                Spacer(modifier = Modifier.height(92.dp))
            }
        }
        // Placed before the button in the Box, so it is drawn beneath it at the same bottom-centre
        // position.
        BlankSpace(Modifier.align(Alignment.BottomCenter))
        PrimaryButtonBig(
            text = stringResource(id = StringsR.string.save_btn),
            onClick = closeScreen,
            modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp)
        )
    }
}

@Preview
@Composable
fun NotesPagePreview() {
    // Local state lets an interactive preview echo typed text back into the field, since NotesPage
    // itself keeps no copy of the notes.
    var notesText by remember { mutableStateOf("") }
    EpsyTheme {
        NotesPage(
            showCross = false,
            title = "Example Title",
            subtitle = "Example subtitle",
            placeHolder = "Notes placeholder",
            notes = notesText,
            onNotesChanged = { notesText = it },
            onBackClicked = {},
        )
    }
}
