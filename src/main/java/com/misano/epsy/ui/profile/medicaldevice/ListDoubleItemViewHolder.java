package com.misano.epsy.ui.profile.medicaldevice;

import androidx.recyclerview.widget.RecyclerView;

import com.misano.epsy.databinding.ItemProfileDeviceInfoBinding;
import com.misano.epsy.ui.view.ListDoubleItemView;

public final class ListDoubleItemViewHolder extends RecyclerView.ViewHolder {

    public final ItemProfileDeviceInfoBinding binding;

    /**
     * binding's root is cast to ListDoubleItemView before it goes to the superclass, and the cast
     * throws for any other type.
     */
    public ListDoubleItemViewHolder(ItemProfileDeviceInfoBinding binding) {
        super((ListDoubleItemView) binding.getRoot());
        this.binding = binding;
    }
}
