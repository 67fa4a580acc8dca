/*
 * A bottom sheet opens in a loading state and is later switched by its owner to a success or an
 * error message. The binding exists only between onCreateView and onDestroyView, so showSuccess or
 * showError called outside that span changes nothing. On error, the button only dismisses the
 * sheet.
 */
package com.misano.epsy.ui.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.misano.epsy.core.strings.R
import com.misano.epsy.databinding.DeleteAccountDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The callback defaults to a no-op and, being a var, can be set after construction but before the
 * success button is tapped.
 */
class DeleteAccountDialog(
    var successCallback: () -> Unit = {}
) : BottomSheetDialogFragment() {

    var binding: DeleteAccountDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeleteAccountDialogBinding.inflate(inflater, container, false)

        binding?.apply {
            progress.isVisible = true
            // INVISIBLE rather than GONE keeps each view's space, so the sheet keeps its size when
            // the message replaces the spinner.
            title.isInvisible = true
            body.isInvisible = true
            primaryButton.isInvisible = true
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no views after they are destroyed.
        binding = null
        super.onDestroyView()
    }

    fun showSuccess() {
        binding?.apply {
            progress.isInvisible = true
            title.isVisible = true
            body.isVisible = true
            primaryButton.isVisible = true

            title.setText(R.string.profile_settings_delete_account_success_title)
            body.setText(R.string.profile_settings_delete_account_success_body)
            primaryButton.setOnClickListener {
                // Callback (the relaunch) runs first; then the activity goes, as on log out: the
                // account and its local data are gone, so no screen of it is shown again.
                successCallback()
                requireActivity().finish()
            }
        }
    }

    fun showError() {
        binding?.apply {
            progress.isInvisible = true
            title.isVisible = true
            body.isVisible = true
            primaryButton.isVisible = true

            title.setText(R.string.profile_settings_delete_account_error_title)
            body.setText(R.string.profile_settings_delete_account_error_body)
            primaryButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
