/*
 * Enumerates four onboarding goals, each holding a fixed snake_case string in backendName.
 */
package com.misano.epsy.ui.fragment.onboarding

enum class Goal(val backendName: String) {
    MED_REMINDERS("goal_remember_medication"),
    LEARN         ("goal_learn_about_epilepsy"),
    SEIZURE_TRACKING    ("goal_track_seizures"),
    APPOINTMENTS  ("goal_improve_doctor_appointments")
}
