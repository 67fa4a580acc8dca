package com.misano.library.remoteconfig.models

/**
 * The order of the profile cards for the profile completion nudge, by card name (the names the
 * profile card analytics use).
 */
data class ProfileCardOrder(val order: List<String>) {
    companion object {
        /** The cards in the order the profile screen shows them. */
        @JvmStatic
        fun asSeen() = ProfileCardOrder(
            listOf(
                "medication",
                "questionnaires",
                "connection",
                "personal",
                "logging",
                "sharing",
                "caregivers",
                "interests",
            )
        )
    }
}
