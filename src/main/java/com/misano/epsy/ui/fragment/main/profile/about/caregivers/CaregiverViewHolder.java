/*
 * Caches the name, detail and avatar views of one caregiver list row. They are looked up once when
 * the holder is created, so binding a row does not search the view tree again.
 */
package com.misano.epsy.ui.fragment.main.profile.about.caregivers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.misano.epsy.R;

public final class CaregiverViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView detailView;
    public final ImageView avatarView;

    public CaregiverViewHolder(View view) {
        super(view);
        this.nameView = view.findViewById(R.id.caregiver_name);
        this.detailView = view.findViewById(R.id.caregiver_detail);
        this.avatarView = view.findViewById(R.id.caregiver_avatar);
    }
}
