/*
 * Shows a bottom sheet where the user declares whether they are an adult or a minor, then hands
 * that choice to the caller as a fragment result. The result is stored under RESULT_KEY, with a
 * boolean under IS_MINOR_KEY. Confirming sets creationInProgress before dismissing, so onDismiss
 * can tell a confirmation from a cancel. onDismissCallback runs only for a cancel.
 */
package com.misano.epsy.ui.fragment.launch

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.misano.epsy.R
import com.misano.epsy.databinding.DialogCreateAccountTermsBinding
import com.misano.library.analytics.AnalyticsController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CreateAccountTermsDialog(
	private val onDismissCallback: () -> Unit = {}
) : BottomSheetDialogFragment() {

	lateinit var binding: DialogCreateAccountTermsBinding
	// Only the confirm click sets this to true, and nothing resets it.
	var creationInProgress = false

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DialogCreateAccountTermsBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		AnalyticsController.instance.logEvent("terms.viewed")
		binding.apply {
			// LinkMovementMethod makes link spans in the radio labels respond to taps.
			radioAdult.movementMethod = LinkMovementMethod.getInstance()
			radioMinor.movementMethod = LinkMovementMethod.getInstance()
			// Any checked change enables the button, and this listener never disables it again.
			termsRadios.setOnCheckedChangeListener { _, _ ->
				AnalyticsController.instance.logEvent("terms_radio.selected")
				primaryButton.isEnabled = true
			}
			primaryButton.setOnClickListener {
				AnalyticsController.instance.logEvent("terms_confirm.clicked")
				// Any checked id other than radio_minor, including no selection, gives false.
				val isMinor = termsRadios.checkedRadioButtonId == R.id.radio_minor
				val result = bundleOf(IS_MINOR_KEY to isMinor)
				setFragmentResult(RESULT_KEY, result)
				// This must come before dismiss(), because onDismiss reads it to decide whether to
				// run the callback.
				creationInProgress = true
				dismiss()
			}
		}
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		if (!creationInProgress) onDismissCallback()
	}

	companion object {
		const val TAG = "CreateAccountTermsDialog"
		const val RESULT_KEY = "Terms"
		const val IS_MINOR_KEY = "isMinor"
	}
}
