package app.analytics.events

import app.analytics.BaseAnalyticsEvent
import com.misano.library.analytics.ampli.LoggingFanEventClicked
import com.misano.library.analytics.ampli.NotificationActionClicked
import com.misano.library.analytics.ampli.NotificationClicked
import com.misano.library.analytics.ampli.NotificationViewed
import com.misano.library.analytics.ampli.RegistrationViewed

/**
 * Used to log flows e.g. registration, notifications or medication logging.
 */
class FlowAnalyticsEvent : BaseAnalyticsEvent {
    /** Viewed one of the registration steps */
    constructor(registrationStep: RegistrationViewed.RegistrationStep) : super() {
        eventName = "registration.viewed"
        properties = mapOf("registration_step" to registrationStep.value)
    }
    /** Viewed a notification */
    constructor(notificationType: NotificationViewed.NotificationType) : super() {
        eventName = "notification.viewed"
        properties = mapOf("notification_type" to notificationType.value)
    }

    /** Clicked a notification */
    constructor(notificationType: NotificationClicked.NotificationType) : super() {
        eventName = "notification.clicked"
        properties = mapOf("notification_type" to notificationType.value)
    }

    /** Clicked an action of a notification */
    constructor(notificationAction: NotificationActionClicked.NotificationAction, notificationType: NotificationActionClicked.NotificationType) : super() {
        eventName = "notification.action_clicked"
        properties = mapOf(
            "notification_action" to notificationAction.value,
            "notification_type" to notificationType.value
        )
    }


    /**
     * Submitted a medication log event with its taken and time changed flags
     */
    constructor(taken:Boolean,timeChanged:Boolean) : super() {
        eventName =  "log_medication_event.submitted"
        // Both flags are always sent, false included.
        properties= mapOf("taken" to taken, "time_changed" to timeChanged)
    }
    constructor(code: Int) : super() {
        // Only 25 maps to "registration.complete". Every other int gives "medication.completed",
        // with no properties.
        eventName =when (code) {
            25-> "registration.complete"
            else->"medication.completed"
        }
    }
    /** Clicked an event in the logging fan */
    constructor(eventType: LoggingFanEventClicked.EventType) : super() {
        eventName = "logging_fan.event_clicked"
        properties = mapOf("event_type" to eventType.value)
    }

    constructor() : super()
}
