/*
 * Wraps a ConstraintRowBinding and keeps it for later access to its views. Its root goes to the
 * w0_2 superclass after a cast to ConstraintLayout, and that cast throws for any other type.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.w0_2;

import bindings.ConstraintRowBinding;

public final class ConstraintViewHolder extends w0_2 {

    public final ConstraintRowBinding binding;

    public ConstraintViewHolder(ConstraintRowBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
