/*
 * Ties each health record type to the HealthDataModel that formats its mutation.
 */
package com.misano.feature.settings.healthconnect

interface HealthModel {
    val dataTypeModel: HealthDataModel
}
