/*
 * Handles clicks for a ProfileDeviceCardFragment by variant: one pops its navigation back stack,
 * and the rest open a StyledAlertDialog with two choices read from string resources. Clicks on the
 * dialog's items go to a PhotoOrDeleteDialogListener built with variant 2 on the same fragment.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import android.view.View;


import androidx.navigation.fragment.NavHostFragment;
import app.dialog.StyledAlertDialog;
import com.misano.epsy.R;





/**
 * Variant 1 goes back. Any other value shows a dialog with two items (variant 0, the save, stands
 * in the fragment).
 */
public final class ProfileDeviceCardClickListener implements View.OnClickListener {
    public final int variant;
    public final ProfileDeviceCardFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            // Variant 0 (saving the device) stands in ProfileDeviceCardFragment's finish button.
            case 1:
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return;
            default:
                ProfileDeviceCardFragment fragment = this.fragment;
                // Both labels are read through the fragment, so it must be attached when clicked;
                // getString and requireContext below throw IllegalStateException otherwise.
                String takePhoto = fragment.getString(R.string.take_photo);
                String chooseFromPhotos = fragment.getString(R.string.choose_from_photos);
                // The array order sets the item indexes the dialog listener receives: take photo
                // is 0 and choose from photos is 1.
                String[] items = kotlin.collections.CollectionsKt.listOf(new String[]{takePhoto, chooseFromPhotos}).toArray(new String[0]);
                StyledAlertDialog dialogBuilder = new StyledAlertDialog(fragment.requireContext());
                dialogBuilder.setItems(items, new PhotoOrDeleteDialogListener(fragment, 2));
                dialogBuilder.show();
                return;
        }
    }

    public ProfileDeviceCardClickListener(ProfileDeviceCardFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }
}
