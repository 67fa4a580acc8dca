/*
 * Shows seizure type aliases as RecyclerView rows, each with a title, an awareness subtitle and a
 * click handler. The adapter owns the seizureTypes list but never fills it itself; a caller
 * replaces its contents and then notifies the adapter.
 */
package com.misano.epsy.ui.profile.seizure

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.epsy.core.amplify.ModelMappers
import com.misano.epsy.ui.view.ListDoubleItemView
import com.misano.epsy.databinding.ItemProfileSeizureTypeAliasBinding

internal class SeizureTypeAdapter(
    val listener: SeizureAliasMapper
) : RecyclerView.Adapter<ProfileSeizureViewHolder>() {
    /**
     * Changing this list without a notify call afterwards leaves the RecyclerView showing stale
     * rows.
     */
    val seizureTypes = ArrayList<SeizureTypeAlias>()

    override fun getItemCount(): Int {
        return this.seizureTypes.size
    }

    override fun onBindViewHolder(viewHolder: ProfileSeizureViewHolder, i: Int) {
        val item: SeizureTypeAlias = this.seizureTypes[i]
        // A non-blank name wins; otherwise the label comes from seizureType. Unlike aware below, a
        // value naming no SeizureTypeEnum constant isn't caught, so valueOf throws.
        val textTitle = if (!item.name.isNullOrBlank()) item.name else ModelMappers.seizureTypeLabel(SeizureTypeEnum.valueOf(item.seizureType))
            viewHolder.binding.content.setTitle(textTitle)
            // An unparseable awareness value is shown like the third answer.
            viewHolder.binding.content.setSubtitle(
                when (
                    try {
                        // A null aware skips valueOf and, like an unparseable one, gets the
                        // UNKNOWN subtitle.
                        item.aware?.let { YesNoEnum.valueOf(it) }
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                ) {
                    YesNoEnum.YES -> 2132018938
                    YesNoEnum.NO -> 2132018941
                    YesNoEnum.UNKNOWN, null -> 2132018942
                })
            // Each bind sets a new listener holding the current item, so a recycled view drops its
            // earlier row's item.
            viewHolder.itemView.setOnClickListener(
                SeizureDiagnosisClickListener(2, this, item)
            )
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): ProfileSeizureViewHolder {
        val view = LayoutInflater.from(viewGroup.getContext()).inflate(
            2131559125, viewGroup, false
        ) ?: throw NullPointerException("rootView")
        // The layout's root must be a ListDoubleItemView, or this cast throws ClassCastException.
        val itemView = view as ListDoubleItemView
        return ProfileSeizureViewHolder(
            ItemProfileSeizureTypeAliasBinding.bind(itemView)
        )
    }
}
