package com.misano.epsy.ui.widget.medication

import androidx.compose.runtime.Composable
import androidx.glance.LocalContext
import com.misano.epsy.core.strings.R as StringsR
import com.misano.epsy.ui.widget.composable.LaunchAddMedButton
import com.misano.epsy.ui.widget.composable.NextDoseTextView

/**
 * The completed state's line: every dose of today is taken (the row the widget's
 * ComposableSingletons hold as lambda1).
 */
@Composable
fun DosesCompletedTextView() {
    NextDoseTextView(LocalContext.current.getString(StringsR.string.widget_label_all_meds_taken), false)
}

/**
 * The empty state's button, which opens the app to add a medication (the row held as lambda3);
 * the counts it is given are not drawn.
 */
@Composable
fun AddDoseButton(totalDoses: Int, totalTaken: Int) {
    LaunchAddMedButton(LocalContext.current.getString(StringsR.string.widget_button_add_medication))
}
