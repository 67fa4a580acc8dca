/*
 * Declares one internal string constant, KEY_DATA_EXPORT, for module-wide use.
 */
package com.misano.feature.settings.datasource

internal const val KEY_DATA_EXPORT = "key_data_export"
