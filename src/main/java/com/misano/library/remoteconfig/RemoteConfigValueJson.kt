/*
 * Lists remote config keys whose values are JSON strings, each with a flag name, a default value
 * and an experiment name. The companion indexes entries by flag name once, so fromFlagName can map
 * a fetched key back to its entry.
 */
package com.misano.library.remoteconfig

import com.misano.library.remoteconfig.models.ProfileCardOrder
import com.google.gson.Gson

enum class RemoteConfigValueJson(
    val flagName: String,
    val defaultValue: String,
    val experimentName: String
) : RemoteConfigValue {
    /**
     * The default is the Gson serialization of ProfileCardOrder.asSeen(), computed once when the
     * enum constants are created.
     */
    KEY_PROFILE_COMPLETION_ORDER(
        "android-profile-completion-nudge-order",
        Gson().toJson(ProfileCardOrder.asSeen()),
        ""
    ),

    MOBILE_POPULAR_AS_NEEDED_MEDS(
        "mobile-popular-as-needed-meds", "", ""
    ),
    MOBILE_POPULAR_MEDS(
        "mobile-popular-meds", "", ""
    ),
    MOBILE_POPULAR_SIDE_EFFECTS(
        "mobile-popular-side-effects", "", ""
    ),
    MOBILE_POPULAR_SEIZURE_TYPES(
        "mobile-popular-seizure-types", "", ""
    ),
    MOBILE_COPPA_NOTICE_TO_PARENTS(
        "mobile-coppa-notice-to-parents", "", ""
    ),
    /**
     * trimIndent strips the common indentation and the leading blank line, so the default is a
     * JSON object setting every listed task to true.
     */
    HOME_TASKS_ENABLE_SWITCH(
        "android-tasks-switch-enabled", """
        {
            "ADD_MEDICATION": true,
            "LOG_FIRST_EVENT": true,
            "LOG_FIRST_MED": true,
            "LOG_MEDS_TRIED": true,
            "READ_DRE_ARTICLE": true,
            "VNS_THERAPY_CONTACT_FORM": true,
            "VNS_THERAPY_LINK": true,
            "HEALTH_CONNECT": true,
            "CAREGIVERS": true
            }""".trimIndent(), ""
    );

    override val remoteFlagName: String
        get() = flagName

    companion object {
        /**
         * If two entries shared a flag name, associateBy would keep only the last one.
         */
        private val map = entries.associateBy(RemoteConfigValueJson::flagName)
        /**
         * Returns null for a flag name that no entry declares.
         */
        fun fromFlagName(flagName: String) = map[flagName]
    }
}
