/*
 * Turns one stage of a Health Connect sleep session into a record covering that stage, with a
 * fresh random id each call, so one session can yield one record per stage.
 */
package com.misano.feature.settings.healthconnect

import androidx.health.connect.client.records.SleepSessionRecord
import com.amplifyframework.core.model.temporal.Temporal
import com.misano.core.ext.asAmplifyDateTime
import java.time.ZoneId
import java.util.UUID

data class SleepDataRecord(
    val id: String,
    val startDate: Temporal.DateTime,
    val endDate: Temporal.DateTime,
    val valueType: String
) : HealthModel{
    override val dataTypeModel: HealthDataModel get() {
        return  HealthDataModel("HealthDataSleepListInput", "healthDataPutSleep")
    }

    companion object{
        fun create(it:SleepSessionRecord,stage:SleepSessionRecord.Stage):SleepDataRecord{
            return SleepDataRecord(id   = UUID.randomUUID().toString(),
                startDate   = stage.startTime.atZone(it.startZoneOffset?:ZoneId.systemDefault()).asAmplifyDateTime(),
                endDate = stage.endTime.atZone(it.endZoneOffset?:ZoneId.systemDefault()).asAmplifyDateTime(),
                valueType  = stage.asHealthDataSleepEnum().name)

        }
    }
}
