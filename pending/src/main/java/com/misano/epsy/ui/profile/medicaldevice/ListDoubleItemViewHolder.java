package com.misano.epsy.ui.profile.medicaldevice;

import androidx.recyclerview.widget.w0_2;

import com.misano.epsy.ui.view.ListDoubleItemView;

public final class ListDoubleItemViewHolder extends w0_2 {

    public final androidx.work.impl.model.l_2 binding;

    /**
     * binding.d is cast to ListDoubleItemView before it goes to the superclass, and the cast
     * throws for any other type.
     */
    public ListDoubleItemViewHolder(androidx.work.impl.model.l_2 binding) {
        super((ListDoubleItemView) binding.d);
        this.binding = binding;
    }
}
