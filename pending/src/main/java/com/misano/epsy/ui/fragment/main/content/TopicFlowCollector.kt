/*
 * Reacts to each topic list a LearningFragment receives. An empty list hands the placeholder image
 * to N_2.g. A non-empty list fades the placeholder out, schedules a follow-up runnable and
 * reselects the view model's current topic.
 */
package com.misano.epsy.ui.fragment.main.content

import android.os.Handler
import android.os.Looper
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import com.misano.library.datasource.learning.models.Topic
import com.google.android.gms.internal.mlkit_vision_face.N_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import util.ActionAnimatorListener

class TopicFlowCollector(
	private val fragment: LearningFragment
) : FlowCollector<List<Topic>> {

	override suspend fun emit(value: List<Topic>) {
		// Emissions that arrive while binding is null are dropped.
		fragment.binding?.let { binding ->
			when {
				value.isEmpty() -> {
					N_2.g(binding.placeholderImage as ImageView)
				}
				else -> {
					(binding.placeholderImage as ImageView).animate()
						.alpha(0f)
						.setDuration(150)
						.setInterpolator(AccelerateDecelerateInterpolator())
						.setListener(ActionAnimatorListener(binding.placeholderImage as ImageView, 1))
					// The 150 ms delay matches the fade duration, so LearningRunnable kind 1 runs
					// about when the placeholder reaches zero alpha.
					Handler(Looper.getMainLooper())
						.postDelayed(LearningRunnable(fragment, 1), 150)

					// first() suspends until selectedTopic yields a value.
					val topic = fragment.viewModel.selectedTopic.first()
					fragment.selectTopic(topic, true)
				}
			}
		}
	}
}
