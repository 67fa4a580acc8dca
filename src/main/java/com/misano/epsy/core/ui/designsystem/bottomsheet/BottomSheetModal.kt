/*
 * Wraps the Material3 ModalBottomSheet in a styled, scrollable container and builds confirmation
 * sheets with a title, a body and one or two buttons on top of it. The content-slot overload is
 * the base, and the two text overloads call it, passing a dismiss callback that runs
 * onDismissRequest and then onDismissed. A button press runs its own callback, then animates the
 * caller's SheetState hidden in a coroutine, and calls onDismissed once that job ends with the
 * sheet no longer visible. The previews stop composing the sheet by clearing a flag inside
 * onDismissed or onDismissRequest.
 */
package com.misano.epsy.core.ui.designsystem.bottomsheet

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonType
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButton
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButtonBig
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.keyboardHeightAsState
import com.misano.epsy.core.ui.utils.pxToDp
import kotlinx.coroutines.launch

/**
 * Base sheet: draws the content in a top-aligned column that scrolls vertically with 40dp of
 * bottom padding, on a grey container with 8dp rounded top corners and no tonal elevation.
 */
@Composable
fun BottomSheetModal(
    sheetState: SheetState,
    onDismissRequest: () -> Unit = {},
    content: @Composable () -> Unit
) {
    val scrollState = rememberScrollState()
    // Read through a delegate, so the spacer below recomposes whenever the keyboard height
    // changes; the value is in pixels and is converted with pxToDp before use.
    val keyboardHeight by keyboardHeightAsState()
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        containerColor = EpsyTheme.colors.neutralGrey70,
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        sheetState = sheetState,
        tonalElevation = 0.dp,
    ) {
        Column(
            modifier = Modifier
                .padding(bottom = 40.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
            // Leave room for the on-screen keyboard below API 30
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // Because the column scrolls, content that this spacer pushes up stays reachable
                // by scrolling rather than being hidden behind the keyboard.
                Spacer(
                    Modifier.height(pxToDp(keyboardHeight).dp)
                )
            }
        }
    }
}

/**
 * Single-button sheet; if no SheetState is passed, one is remembered here, so the caller cannot
 * hide it from outside.
 */
@Composable
fun BottomSheetModal(
    title: String,
    body: String,
    positiveButton: String,
    onDismissed: () -> Unit,
    onPositiveButtonPress: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(),
    positiveButtonType: PrimaryButtonType = PrimaryButtonType.Default,
    onDismissRequest: () -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    // Keyed on both lambdas, so the combined callback is rebuilt only when one of them changes; it
    // runs on a swipe-down or a scrim tap, onDismissRequest first, then onDismissed.
    val onDismiss = remember(onDismissRequest, onDismissed) {{ onDismissRequest(); onDismissed() }}
    BottomSheetModal(
        sheetState = sheetState,
        onDismissRequest = onDismiss
    ) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = EpsyTheme.typography.t2
            )
            Text(
                text = body,
                style = EpsyTheme.typography.s1
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The press path never calls onDismissRequest; only onPositiveButtonPress and,
                // after the hide, onDismissed run.
                PrimaryButtonBig(
                    text = positiveButton,
                    onClick = {
                        onPositiveButtonPress()
                        // Hide the sheet first, then report the dismissal
                        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                            // The completion handler also runs when the hide job is cancelled, so
                            // this check makes onDismissed fire only if the sheet actually ended
                            // up hidden.
                            if (!sheetState.isVisible) {
                                onDismissed()
                            }
                        }
                    },
                    buttonType = positiveButtonType
                )
            }
        }
    }
}

/**
 * Two-button sheet; onDismissRequest defaults to onNegativeButtonPress, so swiping the sheet away
 * or tapping outside counts as the negative choice unless the caller passes something else.
 */
@Composable
fun BottomSheetModal(
    title: String,
    body: String,
    positiveButton: String,
    negativeButton: String,
    onDismissed: () -> Unit,
    onPositiveButtonPress: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(),
    positiveButtonType: PrimaryButtonType = PrimaryButtonType.Default,
    onNegativeButtonPress: () -> Unit = {},
    onDismissRequest: () -> Unit = onNegativeButtonPress
) {
    val coroutineScope = rememberCoroutineScope()
    // Same combined dismiss callback as the single-button sheet: with the defaults, a swipe runs
    // onNegativeButtonPress and then onDismissed.
    val onDismiss = remember(onDismissRequest, onDismissed) {{ onDismissRequest(); onDismissed() }}

    BottomSheetModal(
        sheetState = sheetState,
        onDismissRequest = onDismiss
    ) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = EpsyTheme.typography.t2
            )
            Text(
                text = body,
                style = EpsyTheme.typography.s1
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons take weight 1f, so after the 8dp spacer they split the remaining
                // row width equally.
                SecondaryButtonBig(
                    text = negativeButton,
                    modifier = Modifier.weight(1f),
                    onClick = {
                        onNegativeButtonPress()
                        // Hide the sheet first, then report the dismissal
                        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                            // Same sequence as the positive button: the press callback runs at
                            // once, and onDismissed waits for the hide animation to finish with
                            // the sheet gone.
                            if (!sheetState.isVisible) {
                                onDismissed()
                            }
                        }
                    }
                )
                Spacer(Modifier.width(8.dp))
                PrimaryButtonBig(
                    text = positiveButton,
                    modifier = Modifier.weight(1f),
                    onClick = {
                        onPositiveButtonPress()
                        // Hide the sheet first, then report the dismissal
                        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                            if (!sheetState.isVisible) {
                                onDismissed()
                            }
                        }
                    },
                    buttonType = positiveButtonType
                )
            }
        }
    }
}

/**
 * The button sets showSheet to true, and onDismissed sets it back to false, which removes the
 * sheet from composition after it has hidden.
 */
@Preview
@Composable
fun BottomSheetModalDefaultPreview() {
    // Kept outside EpsyTheme so the flag survives recomposition of the themed content.
    var showSheet by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()

    EpsyTheme {
        PrimaryButton(
            text = "Show sheet",
            onClick = remember { { showSheet = true } }
        )

        if (showSheet) {
            // Only onDismissed clears the flag; the default onDismissRequest is the empty negative
            // callback, so a swipe still reaches onDismissed through the combined callback.
            BottomSheetModal(
                title = "Discard this Aura?",
                body = "Your changes won't be saved",
                positiveButton = "Yes, discard",
                negativeButton = "No, go back",
                onDismissed = remember { { showSheet = false } },
                sheetState = sheetState,
                onPositiveButtonPress = {},
                onNegativeButtonPress = {}
            )
        }
    }
}

/**
 * Custom content has no hide call of its own, so here the sheet only goes away through
 * onDismissRequest on a swipe or a scrim tap; the Save button does nothing.
 */
@Preview
@Composable
fun BottomSheetModalCustomContentPreview() {
    var showSheet by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()

    EpsyTheme {
        PrimaryButton(
            text = "Show sheet",
            onClick = remember { { showSheet = true } }
        )

        // Without braces the if governs just the BottomSheetModal call, which disappears from
        // composition as soon as showSheet turns false.
        if (showSheet)
            BottomSheetModal(
                sheetState = sheetState,
                onDismissRequest = remember { { showSheet = false } }
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Plain text with no style, so it uses the defaults from the surrounding
                    // theme.
                    Text("Your custom corridor name")
                    PrimaryButton(
                        text = "Save",
                        onClick = {},
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
    }
}
