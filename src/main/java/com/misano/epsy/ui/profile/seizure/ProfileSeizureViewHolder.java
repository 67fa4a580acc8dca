/*
 * Holds the binding for one seizure type alias row so the list can reach that row's views. The
 * root is cast to ListDoubleItemView, so the item layout's root must be that view.
 */
package com.misano.epsy.ui.profile.seizure;

import androidx.recyclerview.widget.RecyclerView;

import com.misano.epsy.databinding.ItemProfileSeizureTypeAliasBinding;
import com.misano.epsy.ui.view.ListDoubleItemView;

public final class ProfileSeizureViewHolder extends RecyclerView.ViewHolder {
    public final ItemProfileSeizureTypeAliasBinding binding;

    public ProfileSeizureViewHolder(ItemProfileSeizureTypeAliasBinding binding) {
        super((ListDoubleItemView) binding.getRoot());
        this.binding = binding;
    }
}
