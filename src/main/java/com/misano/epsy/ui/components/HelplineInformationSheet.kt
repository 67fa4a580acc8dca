/*
 * Builds the helpline sheet from fixed string resources and wires its close button to dismiss it;
 * it takes no constructor values, so a recreated sheet shows the same texts.
 */
package com.misano.epsy.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.misano.epsy.R
import com.misano.epsy.databinding.DialogHelplineInformationBinding

/**
 * Bottom sheet telling the user where to find epilepsy helplines.
 */
class HelplineInformationSheet : BottomSheetDialogFragment() {
    /**
     * Inflated with attachToParent false, since the dialog fragment adds the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogHelplineInformationBinding.inflate(inflater, container, false).apply {
        title.setText(R.string.helpline_information_title)
        body.setText(R.string.helpline_information_body)
        cancelButton.setOnClickListener { dismiss() }
    }.root
}
