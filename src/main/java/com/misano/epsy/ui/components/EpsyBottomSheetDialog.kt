package com.misano.epsy.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.misano.epsy.databinding.DialogEpsyBottomsheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet with a title, a message and up to two actions. Each action runs its callback
 * and then closes the sheet; the close icon only closes it.
 */
class EpsyBottomSheetDialog(
    val title: String = "",
    val message: String? = null,
    val primaryActionTitle: String = "",
    val secondaryActionTitle: String? = null,
    val onPrimaryActionClick: () -> Unit = { },
    val onSecondaryActionClick: () -> Unit = { },
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogEpsyBottomsheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet brought back after a turn has lost its texts and callbacks, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogEpsyBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = title
        if (message == null) {
            binding.body.visibility = View.GONE
        } else {
            binding.body.text = message
        }
        binding.primaryButton.text = primaryActionTitle
        binding.primaryButton.setOnClickListener {
            onPrimaryActionClick()
            dismiss()
        }
        if (secondaryActionTitle.isNullOrEmpty()) {
            binding.secondaryButton.visibility = View.GONE
        } else {
            binding.secondaryButton.text = secondaryActionTitle
            binding.secondaryButton.setOnClickListener {
                onSecondaryActionClick()
                dismiss()
            }
        }
        binding.cancelButton.setOnClickListener { dismiss() }
    }
}
