package com.misano.library.analytics

import org.json.JSONObject

/**
 * Implementations return the analytics configuration as an org.json JSONObject, or null when
 * there is none yet.
 */
interface AnalyticsConfigProvider {

    fun getConfig() : JSONObject?

}
