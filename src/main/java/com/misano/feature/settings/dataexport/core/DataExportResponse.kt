/*
 * Carries one boolean flag, exportUserData, as an internal response.
 */
package com.misano.feature.settings.dataexport.core

internal data class DataExportResponse(
    val exportUserData: Boolean,
)
