/*
 * Builds analytics events in which the chosen constructor overload decides the event. The
 * overloads cover an identify event with user properties, three fixed names picked by an integer
 * code, a saved article, an Insights chart-type change and an Insights details view. Each overload
 * writes only the base event's fields during construction and reads nothing afterwards. The
 * no-argument overload leaves every field at the base's defaults.
 */
package app.analytics.events

import app.analytics.BaseAnalyticsEvent
import com.misano.library.analytics.ampli.EventType
import com.misano.library.analytics.ampli.Identify
import com.misano.library.analytics.ampli.InsightsChartTypeChanged
import com.misano.library.analytics.ampli.InsightsDetailsViewed

/**
 * Each constructor sets eventName and, where it has data, properties (the identify event's are user
 * properties); the enum arguments are sent as their value strings.
 */
class AppAnalyticsEvent : BaseAnalyticsEvent {


    /** Identify event; user properties that are null are left out */
    constructor(accessibilityFontBold: Boolean? = null,
                accessibilityFontScaling: Double? = null,
                accessibilityMotionReduced: Boolean? = null,
                altReminderSound: Boolean? = null,
                darkModeActive: Boolean? = null,
                excludeFromAnalytics: Boolean? = null,
                isCaregiver: Boolean? = null,
                isPatient: Boolean? = null,
                numberOfCaregivers: Int? = null,
                numberOfPatients: Int? = null,
                onboardingGoalAppointment: Boolean? = null,
                onboardingGoalLearn: Boolean? = null,
                onboardingGoalMedication: Boolean? = null,
                onboardingGoalSeizures: Boolean? = null,
                researchOptIn: Boolean? = null,
                timezone: String? = null,
                userRole: Identify.UserRole? = null) : super() {
        // Each argument spreads either a one-pair array or an empty one, so only non-null values
        // become entries, in parameter order. For example, isPatient = true and timezone = "UTC"
        // with everything else left at default give {"is_patient" to true, "timezone" to "UTC"},
        // and an all-default call gives an empty map.
        val userProperty = mapOf(
                *(if (accessibilityFontBold != null) arrayOf("accessibility_font_bold" to accessibilityFontBold) else arrayOf()),
                *(if (accessibilityFontScaling != null) arrayOf("accessibility_font_scaling" to accessibilityFontScaling) else arrayOf()),
                *(if (accessibilityMotionReduced != null) arrayOf("accessibility_motion_reduced" to accessibilityMotionReduced) else arrayOf()),
                *(if (altReminderSound != null) arrayOf("alt_reminder_sound" to altReminderSound) else arrayOf()),
                *(if (darkModeActive != null) arrayOf("dark_mode_active" to darkModeActive) else arrayOf()),
                *(if (excludeFromAnalytics != null) arrayOf("exclude_from_analytics" to excludeFromAnalytics) else arrayOf()),
                *(if (isCaregiver != null) arrayOf("is_caregiver" to isCaregiver) else arrayOf()),
                *(if (isPatient != null) arrayOf("is_patient" to isPatient) else arrayOf()),
                *(if (numberOfCaregivers != null) arrayOf("number_of_caregivers" to numberOfCaregivers) else arrayOf()),
                *(if (numberOfPatients != null) arrayOf("number_of_patients" to numberOfPatients) else arrayOf()),
                *(if (onboardingGoalAppointment != null) arrayOf("onboarding_goal_appointment" to onboardingGoalAppointment) else arrayOf()),
                *(if (onboardingGoalLearn != null) arrayOf("onboarding_goal_learn" to onboardingGoalLearn) else arrayOf()),
                *(if (onboardingGoalMedication != null) arrayOf("onboarding_goal_medication" to onboardingGoalMedication) else arrayOf()),
                *(if (onboardingGoalSeizures != null) arrayOf("onboarding_goal_seizures" to onboardingGoalSeizures) else arrayOf()),
                *(if (researchOptIn != null) arrayOf("research-opt-in" to researchOptIn) else arrayOf()),
                *(if (timezone != null) arrayOf("timezone" to timezone) else arrayOf()),
                *(if (userRole != null) arrayOf("user_role" to userRole.value) else arrayOf())
        )

        // The copy widens the value type to Any? and makes the map mutable for the base field.
        userProperties = userProperty.toMutableMap<String, Any?>()
        eventName = EventType.Identify.value
    }

    constructor(
        code:Int
    ) : super() {
        // No properties are set on this path. For example, code 11 gives "contact.clicked", 13
        // gives "device_new.completed", and any other value such as 0 or 12 gives
        // "active_user_changed".
        eventName =when (code) {
            11-> "contact.clicked"
            13-> "device_new.completed"
            else-> "active_user_changed"
        }
    }
    /** Saved article */
    constructor(articleId: String) : super() {
        // A positional String argument resolves here and not to the identify overload, because
        // that overload's first parameter is Boolean?.
        eventName = "article.saved"
        properties = mapOf("article_id" to articleId)
    }

    constructor(
        chartType: InsightsChartTypeChanged.ChartType,
        insightsCard: InsightsChartTypeChanged.InsightsCard
    ) : super() {
        eventName = "insights.chart_type_changed"
        // Both values are sent as the enums' value strings, under fixed keys.
        properties = mapOf(
            "chart_type" to chartType.value,
            "insights_card" to insightsCard.value
        )
    }
    /** Viewed details of an Insights card */
    constructor(insightsCard: InsightsDetailsViewed.InsightsCard) : super() {
        eventName = "insights.details_viewed"
        // This uses the InsightsCard type nested in InsightsDetailsViewed, which is a separate
        // type from the one in the chart-type overload above, so the two overloads do not clash.
        properties = mapOf(
            "insights_card" to insightsCard.value
        )
    }

    /**
     * A call with no arguments resolves here instead of to the all-defaults identify overload,
     * because Kotlin prefers the candidate that uses no default values. The result is an event
     * with no eventName set.
     */
    constructor() : super()
}
