/*
 * Hands the analytics library the same JSON config that AmplifyConfigProvider returns, passing
 * null through when there is none.
 */
package com.misano.epsy.binding

import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.library.analytics.AnalyticsConfigProvider
import org.json.JSONObject

class AnalyticsConfigProviderBinder(private val amplifyConfigProvider: AmplifyConfigProvider) :
    AnalyticsConfigProvider {
    override fun getConfig(): JSONObject? = amplifyConfigProvider.getConfig()
}
