/*
 * Identifies each home task; the adapter matches list items across updates by it.
 */
package com.misano.epsy.ui.home.tasks

enum class HomeTasksType {
    ADD_MEDICATION,
    LOG_FIRST_MED,
    LOG_FIRST_EVENT,
    LOG_MEDS_TRIED,
    READ_DRE_ARTICLE,
    HEALTH_CONNECT,
    CAREGIVERS,
    APPOINTMENT
}
