package com.misano.epsy.ui.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import com.misano.epsy.core.strings.R
import com.misano.epsy.databinding.DeleteAccountDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DeleteAccountDialog(
    val successCallback: () -> Unit
) : BottomSheetDialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView; while null, showSuccess and showError do
     * nothing.
     */
    var binding: DeleteAccountDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeleteAccountDialogBinding.inflate(inflater, container, false)

        // Opens in a loading state: only the spinner shows until showSuccess or showError is
        // called.
        binding?.apply {
            progress.isVisible = true
            // Invisible rather than gone, so the hidden views still take up layout space.
            title.isInvisible = true
            body.isInvisible = true
            primaryButton.isInvisible = true
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropped so the dialog holds no views after they are destroyed.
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
                // Callback runs before leaving the dialog.
                successCallback()
                findNavController().navigateUp()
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
