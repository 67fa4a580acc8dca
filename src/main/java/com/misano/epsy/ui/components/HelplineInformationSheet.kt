package com.misano.epsy.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.misano.epsy.R

/**
 * Bottom sheet telling the user where to find epilepsy helplines.
 */
class HelplineInformationSheet : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.helpline_information_sheet, container, false).apply {
        findViewById<TextView>(R.id.helpline_information_title)!!.setText(R.string.helpline_information_title)
        findViewById<TextView>(R.id.helpline_information_body)!!.setText(R.string.helpline_information_body)
    }
}
