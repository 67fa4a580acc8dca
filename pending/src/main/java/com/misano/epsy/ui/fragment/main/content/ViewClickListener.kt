package com.misano.epsy.ui.fragment.main.content

import android.view.View
import com.misano.library.datasource.learning.models.Topic
import connectivity.ConnectionHandler
import connectivity.EventSink
import connectivity.ReconnectEvent
import java.util.Date

/**
 * The constructor used fixes kind: 0 for a topic tap, 2 for reconnecting (picking a medication
 * name, kind 1, stands as a click lambda in AddMedicationFragment). The reconnect constructor
 * takes the payload first.
 */
class ViewClickListener : View.OnClickListener {

	private val kind: Int
	private val payload: Any
	private val target: Any

	constructor(payload: EventSink, target: ConnectionHandler) {
		this.kind = 2
		this.payload = payload
		this.target = target
	}

	constructor(target: LearningFragment, payload: Topic) {
		this.kind = 0
		this.payload = payload
		this.target = target
	}

	override fun onClick(view: View?) {
		when (kind) {
			0 -> {
				val topic = payload as Topic
				target as LearningFragment
				target.selectTopic(topic, true)
			}
			else -> {
				// Each click sends a new event stamped with the click time. target is not used in
				// this branch.
				val reconnectEvent = ReconnectEvent("reconnect_button_clicked", Date())
				(payload as EventSink).send(reconnectEvent)
			}
		}
	}
}
