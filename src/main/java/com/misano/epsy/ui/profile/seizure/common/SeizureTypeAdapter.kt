/*
 * Shows seizure types under headers in a RecyclerView and tracks at most one selected type. A tap
 * on a type row calls selectType, which stores the choice, resubmits the list with new selected
 * and selectionEnabled flags, and then reports the choice to the caller. submitItems applies the
 * stored choice to a freshly supplied list. Each row kind gets its own view holder.
 */
package com.misano.epsy.ui.profile.seizure.common

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.misano.epsy.R

class SeizureTypeAdapter(
    private val onTypeSelected: (SeizureTypeEnum?) -> Unit
) : ListAdapter<SeizureUiState, SeizureViewHolder>(SeizureListDiffCallback()) {

    /**
     * Null means nothing is chosen yet; in that case submitItems marks every type as unselected
     * with selection disabled.
     */
    private var selectedType: SeizureTypeEnum? = null

    fun submitItems(items: List<SeizureUiState>) = submitList(items.map<SeizureUiState, SeizureUiState> { uiState ->
        when(uiState) {
            is TypeItem -> uiState.copy(
                selected = uiState.seizureTypeEnum == selectedType,
                selectionEnabled = selectedType != null)
            else -> uiState
        }
    })

    fun selectType(seizureType: SeizureTypeEnum?) {
        selectedType = seizureType
        // After this call selectionEnabled is true for every type row, even when seizureType is
        // null.
        submitList(currentList.map<SeizureUiState, SeizureUiState> { uiState ->
            when(uiState) {
                is TypeItem -> uiState.copy(
                    selected = uiState.seizureTypeEnum == seizureType,
                    selectionEnabled = true
                )
                else -> uiState
            }
        })
        // The callback runs once submitList has been called, but the list diff may still be
        // applied afterwards.
        onTypeSelected(seizureType)
    }

    /**
     * Any other SeizureUiState subclass is shown as an empty row.
     */
    override fun getItemViewType(position: Int) =
        when(currentList[position]) {
            is HeaderItem -> HEADER_TYPE
            is TypeItem -> TYPE_ITEM_TYPE
            else -> NOP_STATE_TYPE
        }

    /**
     * Type rows receive selectType as their click handler, so each tap comes back through this
     * adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        HEADER_TYPE -> HeaderViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.seizure_tracker_header_item, parent, false) as TextView)
        TYPE_ITEM_TYPE -> SeizureTypeViewHolder(
            LayoutInflater.from(parent.context)
            .inflate(R.layout.seizure_tracker_type_item, parent, false) as TextView,
            ::selectType)
        NOP_STATE_TYPE -> NoOpSeizureViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.nop_seizure_tracker_item, parent, false))
        else -> throw IllegalArgumentException("Invalid view type: $viewType")
    }
    override fun onBindViewHolder(holder: SeizureViewHolder, position: Int) =
        holder.bind(currentList[position])

    private companion object {
        const val HEADER_TYPE = 1
        const val TYPE_ITEM_TYPE = 2
        const val NOP_STATE_TYPE = 3
    }
}
