/*
 * Fragment-result callback that selects the Topic serialized in the result Bundle and ignores a
 * missing or non-Topic value.
 */
package com.misano.epsy.ui.fragment.main.content

import android.os.Bundle
import com.misano.library.datasource.learning.models.Topic

class TopicResultListener(
	private val fragment: LearningFragment
) : (Any?, Any?) -> Any? {

	override fun invoke(requestKey: Any?, result: Any?): Any? {
		requestKey as String
		result as Bundle
		val key = result.getSerializable("learning_search_fragment_topic_key")
		if (key != null && key is Topic) {
			val topic = key as Topic
			// Passes false, whereas the click handlers pass true.
			fragment.selectTopic(topic, false)
		}
		return Unit
	}
}
