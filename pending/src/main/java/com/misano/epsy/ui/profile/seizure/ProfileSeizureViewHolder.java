package com.misano.epsy.ui.profile.seizure;

import androidx.recyclerview.widget.RecyclerView;

import com.misano.epsy.ui.view.ListDoubleItemView;

import io.sentry.d1_2;

/**
 * The item view must be a ListDoubleItemView. Any other type fails the cast with
 * ClassCastException.
 */
public final class ProfileSeizureViewHolder extends RecyclerView.ViewHolder {
    public final d1_2 binding;

    public ProfileSeizureViewHolder(d1_2 binding) {
        super((ListDoubleItemView) binding.d);
        this.binding = binding;
    }
}
