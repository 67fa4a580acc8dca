/*
 * Builds a scrollable test screen with one button for each Android haptic feedback constant, so
 * each effect can be triggered by hand and felt on a device. HapticButtonNone lays out the buttons
 * inside EpsyTheme. HapticTest connects each button's click to ViewCompat.performHapticFeedback on
 * the hosting view.
 */
package com.misano.epsy.core.ui.designsystem

import android.view.HapticFeedbackConstants

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat

import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * Each press plays the given HapticFeedbackConstants value through the current Compose host view.
 * The title is used only as the button label.
 */
@Composable
fun HapticTest(title: String, haptic: Int) {
    // The view is read during composition, because LocalView can only be read there, and the click
    // lambda captures it.
    var view = LocalView.current

    PrimaryButtonBig(text = title, onClick = {
        ViewCompat.performHapticFeedback(view, haptic)
    })
}

/**
 * EpsyTheme gives the buttons the app styling, and the column scrolls because it holds twenty-one
 * buttons.
 */
@Composable
fun HapticButtonNone() {

    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()

    EpsyTheme {

        Column(
            Modifier
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            // NO_HAPTICS requests no feedback, so this button gives a silent baseline to compare
            // the other effects against.
            HapticTest("NO_HAPTICS",HapticFeedbackConstants.NO_HAPTICS)

            HapticTest("LONG_PRESS",HapticFeedbackConstants.LONG_PRESS)
            HapticTest("VIRTUAL_KEY",HapticFeedbackConstants.VIRTUAL_KEY)
            HapticTest("KEYBOARD_TAP",HapticFeedbackConstants.KEYBOARD_TAP)
            HapticTest("CLOCK_TICK",HapticFeedbackConstants.CLOCK_TICK)
            HapticTest("CONTEXT_CLICK",HapticFeedbackConstants.CONTEXT_CLICK)
            HapticTest("KEYBOARD_PRESS",HapticFeedbackConstants.KEYBOARD_PRESS)
            HapticTest("KEYBOARD_RELEASE",HapticFeedbackConstants.KEYBOARD_RELEASE)
            HapticTest("VIRTUAL_KEY_RELEASE",HapticFeedbackConstants.VIRTUAL_KEY_RELEASE)
            HapticTest("TEXT_HANDLE_MOVE",HapticFeedbackConstants.TEXT_HANDLE_MOVE)

            HapticTest("GESTURE_START",HapticFeedbackConstants.GESTURE_START)
            HapticTest("GESTURE_END",HapticFeedbackConstants.GESTURE_END)

            HapticTest("CONFIRM",HapticFeedbackConstants.CONFIRM)
            HapticTest("REJECT",HapticFeedbackConstants.REJECT)

            HapticTest("TOGGLE_ON",HapticFeedbackConstants.TOGGLE_ON)
            HapticTest("TOGGLE_OFF",HapticFeedbackConstants.TOGGLE_OFF)

            HapticTest("GESTURE_THRESHOLD_ACTIVATE",HapticFeedbackConstants.GESTURE_THRESHOLD_ACTIVATE)
            HapticTest("GESTURE_THRESHOLD_DEACTIVATE",HapticFeedbackConstants.GESTURE_THRESHOLD_DEACTIVATE)

            HapticTest("DRAG_START",HapticFeedbackConstants.DRAG_START)
            HapticTest("SEGMENT_TICK",HapticFeedbackConstants.SEGMENT_TICK)
            HapticTest("SEGMENT_FREQUENT_TICK",HapticFeedbackConstants.SEGMENT_FREQUENT_TICK)
        }
    }
}
