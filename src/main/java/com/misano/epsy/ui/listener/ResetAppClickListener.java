/*
 * Counts taps on a view. The fifth tap shows a warning toast, and the sixth and every later tap
 * open a confirmation dialog that cannot be cancelled by tapping outside. Confirming dismisses the
 * dialog and shows a progress toast. Three seconds later it asks the system ActivityManager to
 * clear all of the app's user data.
 */
package com.misano.epsy.ui.listener;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.misano.epsy.core.strings.R;
import com.misano.epsy.ui.components.EpsyAlertDialogBuilder;
import com.misano.epsy.ui.factory.Toaster;
import com.misano.library.toaster.ToasterType;

import timber.log.Timber;

public class ResetAppClickListener implements View.OnClickListener {
    private final Activity parentActivity;
    /**
     * The count is only ever incremented, so once it passes five, each further tap opens the
     * dialog again.
     */
    private int tapCount = 0;

    public ResetAppClickListener(Activity parentActivity) {
        this.parentActivity = parentActivity;
    }

    @Override
    public void onClick(View view) {
        tapCount++;

        // Taps one to four do nothing, tap five warns, and taps six and beyond show the dialog.
        if (tapCount > 5) {
            showResetDialog();
        } else if (tapCount == 5) {
            // Warn the user that one more tap opens the reset dialog.
            Toast.makeText(parentActivity, "Tap once more to access app reset",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void showResetDialog() {
        new EpsyAlertDialogBuilder(parentActivity)
                .setTitle(R.string.view_dialog_reset_app_title)
                .setMessage(R.string.view_dialog_reset_app_message)
                .setCancelable(false)
                .setPositiveButton(parentActivity.getString(R.string.view_dialog_reset_app_positive), (dialog, which) -> {
                    dialog.dismiss();
                    Toaster.getInstance().popToast(parentActivity, ToasterType.PROGRESS_CLEAR_DATA);
                    // The delay lets the progress toast appear before the data is wiped. The
                    // Handler is bound to the looper of the thread running this click callback.
                    new Handler().postDelayed(this::resetApp, 3000L);
                })
                .setNegativeButton(parentActivity.getString(R.string.view_dialog_reset_app_negative), (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    private void resetApp() {
        // Any exception is only logged, and the user gets no further feedback.
        try {
            ((ActivityManager) parentActivity.getSystemService(Context.ACTIVITY_SERVICE))
                    .clearApplicationUserData();
        } catch (Exception e) {
            Timber.e("Error clearing local data: %s", e.getMessage());
        }
    }
}
