package com.misano.epsy.ui.fragment.main.insights

import android.view.View

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar
import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar

// Custom listener for the ProgressBar
//
// Once the animated progress reaches the final value, places the progress text
// inside or outside the bar depending on the fill level and sets the text.
class OnBarAnimationListener(
    private val finalValue: Float,
    private val text: String,
    private val progressBar: TextRoundCornerProgressBar
) : BaseRoundCornerProgressBar.OnProgressChangedListener {

    override fun onProgressChanged(
        view: View?,
        progress: Float,
        isPrimaryProgress: Boolean,
        isSecondaryProgress: Boolean
    ) {
        // Compares whole-number parts, e.g. a final value of 4.6 matches any progress from 4.0 up
        // to 4.99, so this can fire on more than one update.
        if (progress.toInt() == finalValue.toInt()) {
            // Uses position priority 1 when the bar is under half of its max, otherwise 0.
            if ((progress / progressBar.max) * 100 < 50) {
                progressBar.setTextPositionPriority(1)
            } else {
                progressBar.setTextPositionPriority(0)
            }
            progressBar.setProgressText(text)
        }
    }
}
