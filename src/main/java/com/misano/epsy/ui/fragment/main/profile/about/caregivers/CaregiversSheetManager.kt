/*
 * Builds and shows the bottom sheets of the caregiver flows: one for swapping the active patient,
 * and info sheets for a received, accepted or rejected caregiver invite. Each method creates a new
 * sheet and shows it on the given FragmentManager under its own tag. Texts come from the core
 * strings R imported here, while icons use the app module's R written out in full.
 */
package com.misano.epsy.ui.fragment.main.profile.about.caregivers

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.amplifyframework.datastore.generated.model.User
import com.misano.epsy.core.strings.R
import app.dialog.InfoBottomSheet
import com.misano.feature.caregivers.SwapPatientSheet

import timber.log.Timber

class CaregiversSheetManager(private val context: Context) {

    fun showSwapActiveUserSheet(
        availableUsers: MutableList<User>,
        includeLoggedInUser: Boolean,
        supportFragmentManager: FragmentManager
    ) {
        val swapPatientSheet = SwapPatientSheet()

        // Leave out the first entry, the logged-in user, unless it is to be included
        if (includeLoggedInUser) {
            swapPatientSheet.setAvailableUsers(availableUsers)
        } else {
            // subList returns a view backed by availableUsers, not a copy, and throws
            // IndexOutOfBoundsException on an empty list; with three users, indices 1 and 2 are
            // passed on, two users in all.
            val truncatedUsers = availableUsers.subList(1, availableUsers.size)
            swapPatientSheet.setAvailableUsers(truncatedUsers)
        }

        swapPatientSheet.show(supportFragmentManager, "swap_patient_sheet")
    }

    fun showInviteReceivedSheet(
        supportFragmentManager: FragmentManager,
        primaryCallback: () -> Unit) {
        // The primary callback runs only from the positive button; linkText carries the decline
        // text, and no callback for it is passed here.
        InfoBottomSheet(
            title = context.getString(R.string.accept_caregiver_invite_title),
            message = context.getString(R.string.accept_caregiver_invite_message),
            buttonText = context.getString(R.string.accept_caregiver_invite_positive),
            linkText = context.getString(R.string.accept_caregiver_invite_negative),
            positiveCallback = { primaryCallback() },
            iconResId = com.misano.epsy.R.drawable.ic_caregiver_invite
        ).show(supportFragmentManager, "accept-caregiver-invite")
    }

    fun showInviteAcceptedSheet(
        supportFragmentManager: FragmentManager,
        primaryCallback: () -> Unit) {
        InfoBottomSheet(
            title = context.getString(R.string.caregiver_invite_accepted_title_no_name),
            message = context.getString(R.string.accept_caregiver_invite_accepted_message_restart),
            buttonText = context.getString(R.string.ok),
            positiveCallback = { primaryCallback() },
            iconResId = com.misano.epsy.R.drawable.ic_caregiver_invite
        ).show(supportFragmentManager, "caregiver-invite-accepted")
    }

    /**
     * The error is not logged when the sheet opens, only when the user presses OK, through Timber
     * at error level.
     */
    fun showInviteRejectedSheet(error: Throwable, supportFragmentManager: FragmentManager) {
        InfoBottomSheet(
            title = context.getString(R.string.accept_caregiver_invite_rejected_title),
            message = context.getString(R.string.accept_caregiver_invite_rejected_message),
            buttonText = context.getString(R.string.ok),
            positiveCallback = { Timber.e(error, "Caregiver invite rejected") },
            iconResId = com.misano.epsy.R.drawable.ic_patient_blocked
        ).show(supportFragmentManager, "caregiver-invite-rejected")
    }
}
