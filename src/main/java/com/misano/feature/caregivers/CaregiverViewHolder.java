/*
 * Holds the marker view and label of one caregiver row. Both are looked up once in the
 * constructor, so later uses need no further findViewById calls.
 */
package com.misano.feature.caregivers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CaregiverViewHolder extends RecyclerView.ViewHolder {

    public final View markerView;

    public final TextView labelView;

    public CaregiverViewHolder(View itemView) {
        super(itemView);
        this.markerView = itemView.findViewById(R.id.caregiver_marker);
        // Throws ClassCastException if the view with this id is not a TextView.
        this.labelView = (TextView) itemView.findViewById(R.id.caregiver_label);
    }
}
