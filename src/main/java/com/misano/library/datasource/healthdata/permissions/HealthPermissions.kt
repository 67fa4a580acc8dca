/*
 * Declares the Health Connect permissions the library requests: reading menstruation periods,
 * sleep sessions, steps, total calories burned and past health data history.
 */
package com.misano.library.datasource.healthdata.permissions

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.MenstruationPeriodRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord

internal object HealthPermissions {
    val permissions = setOf(
        HealthPermission.getReadPermission(MenstruationPeriodRecord::class),
        HealthPermission.getReadPermission(SleepSessionRecord::class),
        HealthPermission.getReadPermission(StepsRecord::class),
        HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class),
        "android.permission.health.READ_HEALTH_DATA_HISTORY",
    )
}
