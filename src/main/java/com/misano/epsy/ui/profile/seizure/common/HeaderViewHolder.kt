/*
 * Binds a HeaderItem to a TextView row, setting its text and a top margin that is either the
 * header spacing dimension or zero.
 */
package com.misano.epsy.ui.profile.seizure.common

import android.view.ViewGroup
import android.widget.TextView
import com.misano.epsy.R

class HeaderViewHolder(val textView: TextView) : SeizureViewHolder(textView) {
    override fun bind(uiState: SeizureUiState) {
        uiState as HeaderItem
        textView.text = uiState.text
        (textView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            if (uiState.extraTopPadding) textView.resources.getDimensionPixelSize(R.dimen.seizure_tracker_header_top_spacing)
            else 0
    }
}
