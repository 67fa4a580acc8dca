/*
 * Shows seizure type aliases as RecyclerView rows with a title and an awareness subtitle, and
 * passes a tapped row's alias id to onItemClicked. update replaces the whole list and redraws
 * every row.
 */
package com.misano.epsy.ui.profile.seizure

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.epsy.core.amplify.AmplifyModelsUtils.asYesNoEnum
import com.misano.epsy.core.amplify.AmplifyModelsUtils.getDisplayName
import com.misano.epsy.core.strings.R
import com.misano.epsy.databinding.ItemProfileSeizureTypeAliasBinding

internal class SeizuresAdapter(
    private val onItemClicked: (String) -> Unit
) : RecyclerView.Adapter<SeizuresAdapter.SeizureTypesVh>() {

    /**
     * The binding methods read this list, so changing it without a notify call leaves the shown
     * rows stale.
     */
    val items = mutableListOf<SeizureTypeAlias>()

    class SeizureTypesVh(val binding: ItemProfileSeizureTypeAliasBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeizureTypesVh =
        ItemProfileSeizureTypeAliasBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { SeizureTypesVh(it) }

    override fun onBindViewHolder(holder: SeizureTypesVh, position: Int) {
        val seizureTypeAlias = items[position]
        // Uses the alias name unless it is null or blank, so a name of "  " falls back to the
        // display name of the seizureType enum. valueOf throws if seizureType matches no constant.
        val title = seizureTypeAlias
            .takeIf { it.name.isNullOrBlank().not() }
            ?.name
            ?: SeizureTypeEnum.valueOf(
                    seizureTypeAlias.seizureType
                ).getDisplayName()
        holder.binding.content.setTitle(title)
        // NOT_SURE, UNKNOWN and a null awareness all share the not-sure text.
        holder.binding.content.setSubtitle(when (seizureTypeAlias.aware.asYesNoEnum()) {
            YesNoEnum.YES -> R.string.seizure_type_aware
            YesNoEnum.NO -> R.string.seizure_type_not_aware
            YesNoEnum.NOT_SURE, YesNoEnum.UNKNOWN -> R.string.seizure_type_not_sure
            null -> R.string.seizure_type_not_sure
        })
        // Set on every bind because holders are reused for other positions.
        holder.itemView.setOnClickListener {
            onItemClicked(seizureTypeAlias.id)
        }
    }

    fun update(seizureTypes: List<SeizureTypeAlias>) {
        items.clear()
        items.addAll(seizureTypes)
        notifyDataSetChanged()
    }
}
