/*
 * Tells DiffUtil how seizure list rows relate. A row keeps its identity by its seizure type or
 * header text, while its contents are compared with equals, so a change in selection flags rebinds
 * the existing row instead of replacing it.
 */
package com.misano.epsy.ui.profile.seizure.common

import androidx.recyclerview.widget.DiffUtil

class SeizureListDiffCallback : DiffUtil.ItemCallback<SeizureUiState>() {
    override fun areContentsTheSame(oldItem: SeizureUiState, newItem: SeizureUiState) = oldItem == newItem

    override fun areItemsTheSame(oldItem: SeizureUiState, newItem: SeizureUiState) = when {
        oldItem is TypeItem && newItem is TypeItem ->
            oldItem.seizureTypeEnum == newItem.seizureTypeEnum
        oldItem is HeaderItem && newItem is HeaderItem ->
            oldItem.text == newItem.text
        oldItem is IdleSeizureState && newItem is IdleSeizureState -> true // No internal state
        else -> false
    }
}
