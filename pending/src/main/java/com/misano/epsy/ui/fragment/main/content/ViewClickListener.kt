package com.misano.epsy.ui.fragment.main.content

import android.view.View
import com.misano.epsy.ui.fragment.main.profile.about.careplan.AddMedicationFragment
import com.misano.library.datasource.learning.models.Topic
import com.google.android.gms.internal.mlkit_vision_face.N_2
import com.google.android.material.textfield.TextInputEditText
import connectivity.ConnectionHandler
import connectivity.EventSink
import connectivity.ReconnectEvent
import java.util.Date

/**
 * The constructor used fixes kind: 0 for a topic tap, 1 for picking a medication name, 2 for
 * reconnecting. The reconnect constructor takes the payload first.
 */
class ViewClickListener : View.OnClickListener {

	private val kind: Int
	private val payload: Any
	private val target: Any

	constructor(target: AddMedicationFragment, payload: String) {
		this.kind = 1
		this.payload = payload
		this.target = target
	}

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
			1 -> {
				val toSelect = payload as String
				target as AddMedicationFragment
				(target.binding.d as TextInputEditText).setText(toSelect)
				target.viewModel.events
					.setValue(view!!.id)
				N_2.f(view)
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
