/*
 * Opens the system share chooser with a plain-text message made of share_message_base followed
 * directly by the URL.
 */
package com.misano.epsy.ui.fragment.main.content

import android.content.Intent
import com.misano.epsy.R

class ShareArticleRunnable(
	private val fragment: LearningArticleFragment,
	private val shareUrl: String
) : Runnable {

	/**
	 * Runs after a delay, so the fragment must still be attached, or requireActivity throws.
	 */
	override fun run() {
		val message = fragment.requireActivity().getString(R.string.share_message_base)
		Intent().apply {
			action = Intent.ACTION_SEND
			putExtra(Intent.EXTRA_TEXT, message + shareUrl)
			type = "text/plain"
		}.also { intent ->
			fragment.requireActivity()
				.startActivity(Intent.createChooser(intent, fragment.requireActivity().getString(R.string.choose_share_target)))
		}
	}
}
