/*
 * Turns one Health Connect menstruation flow reading into a record whose start and end are the
 * same instant, with a random id and a flow-type name, and supplies the two names given to
 * HealthDataModel.
 */
package com.misano.feature.settings.healthconnect

import androidx.health.connect.client.records.MenstruationFlowRecord
import com.amplifyframework.core.model.temporal.Temporal
import com.misano.core.ext.asAmplifyDateTime
import java.time.ZoneId
import java.util.UUID

data class MenstruationDataRecord(
    val id: String,
    val startDate: Temporal.DateTime,
    val endDate: Temporal.DateTime?,
    val valueType: String
) : HealthModel{
    override val dataTypeModel: HealthDataModel get() {
        return  HealthDataModel("HealthDataMenstruationListInput", "healthDataPutMenstruation")
    }

    companion object{
        fun create(it:MenstruationFlowRecord):MenstruationDataRecord {
            // The reading's own zone offset is used if present, otherwise the device's default
            // zone.
            val flowDate = it.time.atZone(it.zoneOffset?:ZoneId.systemDefault()).asAmplifyDateTime()
            return MenstruationDataRecord(UUID.randomUUID().toString(),flowDate,flowDate,it.asHealthDataMenstruationTypeEnum().name)
        }
    }
}
