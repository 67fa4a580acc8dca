/*
 * Binds a list of MedicationItem objects to rows inflated from view_medication_item, showing each
 * item's name and dose. The adapter keeps the list it was given by reference and reads its size
 * and elements at each call, so it has no list of its own to update.
 */
package com.misano.epsy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misano.epsy.R;
import com.misano.epsy.ui.activity.restricted.logging.MedicationItem;

import java.util.List;

/**
 * Recycler view adapter to provide views for medication items.
 */
public class MedicationAdapter extends RecyclerView.Adapter<MedicationAdapter.MedicationListItemHolder> {

    private final List<MedicationItem> medicationItems;

    public MedicationAdapter(List<MedicationItem> medicationItems) {
        this.medicationItems = medicationItems;
    }

    @NonNull
    @Override
    public MedicationListItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView attaches the row itself.
        return new MedicationListItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_medication_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MedicationListItemHolder holder, int position) {
        // The position comes from RecyclerView and must be within the list's current size.
        MedicationItem medicationItem = medicationItems.get(position);
        holder.name.setText(medicationItem.getName());
        holder.dose.setText(medicationItem.getDose());
    }

    @Override
    public int getItemCount() {
        return medicationItems.size();
    }

    /**
     * View Holder that holds the views for a medication item from the list.
     */
    static class MedicationListItemHolder extends RecyclerView.ViewHolder {

        private final TextView name;
        private final TextView dose;

        MedicationListItemHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.medication_item_name);
            dose = itemView.findViewById(R.id.medication_item_dose);
        }
    }
}
