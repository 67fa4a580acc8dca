/*
 * Lists care plan medication entries with a title and subtitle, and opens the edit medication
 * screen when a row is tapped. The tap builds a bundle keyed by whether the entry is a single
 * dose, then navigates through NavigationAssistant using the activity's nav host. Each bind also
 * passes the row and its position to AnimationFactory.animateInItem.
 */
package com.misano.epsy.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.misano.core.navigation.NavigationAssistant;
import com.misano.epsy.R;
import com.misano.epsy.ui.factory.AnimationFactory;
import com.misano.epsy.ui.view.ProfileCareplanItem;

import java.util.List;

/**
 * Recycler view adapter to provide views for the settings medication items.
 */
public class SettingsMedicationAdapter extends RecyclerView.Adapter<SettingsMedicationAdapter.MedicationListItemHolder> {

    private final List<ProfileCareplanItem> settingsMedicationItems;
    /**
     * Used only inside the click listener to find the nav controller at tap time, not when the
     * adapter is built.
     */
    private final FragmentActivity activity;

    public SettingsMedicationAdapter(List<ProfileCareplanItem> settingsMedicationItems, FragmentActivity activity) {
        this.settingsMedicationItems = settingsMedicationItems;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MedicationListItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MedicationListItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_settings_medication_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MedicationListItemHolder holder, int position) {
        ProfileCareplanItem settingsMedicationItem = settingsMedicationItems.get(position);
        holder.title.setText(settingsMedicationItem.getTitle());
        holder.subtitle.setText(settingsMedicationItem.getSubtitle());
        // The listener captures this bind's item and is replaced on every bind. A recycled holder
        // therefore always opens the entry it currently shows, not an earlier one.
        holder.container.setOnClickListener(v -> {
            // Single-dose and planned medications are edited via different argument keys
            Bundle bundle = new Bundle();
            if (settingsMedicationItem.isSingleDose()) {
                bundle.putString("single_dose_medication_id", settingsMedicationItem.getId());
            } else {
                bundle.putString("plannedMedicationId", settingsMedicationItem.getId());
            }
            // The controller is looked up through nav_host_fragment in the activity when the tap
            // happens, so that host must be present in the activity's layout by then.
            NavigationAssistant.navigate(Navigation.findNavController(activity, R.id.nav_host_fragment),
                    R.id.action_show_edit_medication, bundle);
        });
        // This runs on every bind, including rebinds of recycled holders as they scroll back into
        // view, with the current adapter position.
        AnimationFactory.animateInItem(holder.itemView, position, false);
    }

    @Override
    public int getItemCount() {
        return settingsMedicationItems.size();
    }

    /**
     * View Holder that holds the views for a medication item from the list.
     */
    static class MedicationListItemHolder extends RecyclerView.ViewHolder {

        private final View container;
        private final TextView title;
        private final TextView subtitle;

        MedicationListItemHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.settings_medication_item_container);
            title = itemView.findViewById(R.id.settings_medication_item_title);
            subtitle = itemView.findViewById(R.id.settings_medication_item_subtitle);
        }
    }
}
