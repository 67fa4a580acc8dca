/*
 * Tells the analytics library whether dark mode is in use, reading the dark boolean resource on
 * every access.
 */
package com.misano.epsy.binding

import android.content.Context
import com.misano.epsy.R
import com.misano.library.analytics.AnalyticsValueProvider

class AnalyticsValueProviderBinder(private val context: Context) : AnalyticsValueProvider {
    override val usingDarkMode: Boolean
        get() = context.resources.getBoolean(R.bool.dark)
}
