package com.misano.library.analytics

import org.json.JSONObject

/**
 * Implementations return the analytics configuration as an org.json JSONObject.
 */
interface AnalyticsConfigProvider {

    fun getConfig() : JSONObject

}
