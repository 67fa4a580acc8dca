/*
 * For top-level screens, checks each time the fragment resumes whether a review prompt is due and
 * shows it on the host activity.
 */
package com.misano.epsy.ui.fragment.main

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.misano.core.navigation.LoggingFanArguments
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.feature.appreview.ReviewPromptManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

abstract class TopLevelFragment : BaseFragment(), LoggingFanArguments {

	private val sheetDisplayManager: ReviewPromptManager by inject()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		lifecycleScope.launch {
			// The block restarts on every resume and is cancelled when the fragment leaves
			// RESUMED.
			repeatOnLifecycle(Lifecycle.State.RESUMED) {
				// If the fragment has no activity, the check still runs but nothing is shown.
				if (sheetDisplayManager.shouldShowReviewPrompt()) activity?.let {
					sheetDisplayManager.showReviewPrompt(it)
				}
			}
		}
	}
}
