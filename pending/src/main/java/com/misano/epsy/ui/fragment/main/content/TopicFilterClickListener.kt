/*
 * Click handler that resets a LearningFragment's topic selection to the all-topics or the
 * recommended topic, depending on kind, always passing true to selectTopic.
 */
package com.misano.epsy.ui.fragment.main.content

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.misano.library.datasource.learning.models.Topic
import com.google.android.gms.internal.mlkit_vision_face.N_2
import io.sentry.internal.debugmeta.c_2

/**
 * kind 0 and 1 need a LearningFragment host (the article's close branch is in
 * LearningArticleFragment). A mismatched host throws ClassCastException.
 */
class TopicFilterClickListener(
	private val host: Fragment,
	private val kind: Int
) : View.OnClickListener {

	override fun onClick(view: View?) {
		// Kinds other than 0 and 1 do nothing.
		when (kind) {
			0 -> {
				val fragment = host as LearningFragment
				val binding = fragment.binding
				// Kind 0 first passes the topic bar's d view, cast to Button, to N_2.f. This
				// throws if binding is null.
				N_2.f((binding!!.topicBar as c_2).d as Button)
				fragment.selectTopic(Topic.getAllTopic(), true)
			}
			1 -> {
				val fragment = host as LearningFragment
				fragment.selectTopic(Topic.getRecommendedTopic(), true)
			}
			else -> {}
		}
	}
}
