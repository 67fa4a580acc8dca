/*
 * Converts Health Connect sleep stage codes and menstruation flow codes into the generated Amplify
 * enums, sending every code without its own branch to UNSPECIFIED.
 */
package com.misano.feature.settings.healthconnect

import androidx.health.connect.client.records.MenstruationFlowRecord
import androidx.health.connect.client.records.SleepSessionRecord
import com.amplifyframework.datastore.generated.model.HealthDataMenstruationTypeEnum
import com.amplifyframework.datastore.generated.model.HealthDataSleepEnum

fun SleepSessionRecord.Stage.asHealthDataSleepEnum(): HealthDataSleepEnum =
    when (this.stage) {
        SleepSessionRecord.STAGE_TYPE_UNKNOWN -> HealthDataSleepEnum.UNSPECIFIED
        SleepSessionRecord.STAGE_TYPE_AWAKE -> HealthDataSleepEnum.AWAKE
        // Generic sleeping maps to UNSPECIFIED, the same as unknown; only light, deep and REM get
        // a specific sleep stage.
        SleepSessionRecord.STAGE_TYPE_SLEEPING -> HealthDataSleepEnum.UNSPECIFIED
        SleepSessionRecord.STAGE_TYPE_OUT_OF_BED -> HealthDataSleepEnum.OUT_OF_BED
        // Light sleep is reported as CORE.
        SleepSessionRecord.STAGE_TYPE_LIGHT -> HealthDataSleepEnum.CORE
        SleepSessionRecord.STAGE_TYPE_DEEP -> HealthDataSleepEnum.DEEP
        SleepSessionRecord.STAGE_TYPE_REM -> HealthDataSleepEnum.REM
        else -> HealthDataSleepEnum.UNSPECIFIED
    }

fun MenstruationFlowRecord.asHealthDataMenstruationTypeEnum(): HealthDataMenstruationTypeEnum =
    when (this.flow) {
        MenstruationFlowRecord.FLOW_UNKNOWN -> HealthDataMenstruationTypeEnum.UNSPECIFIED
        MenstruationFlowRecord.FLOW_LIGHT -> HealthDataMenstruationTypeEnum.LIGHT
        MenstruationFlowRecord.FLOW_MEDIUM -> HealthDataMenstruationTypeEnum.MEDIUM
        MenstruationFlowRecord.FLOW_HEAVY -> HealthDataMenstruationTypeEnum.HEAVY
        else -> HealthDataMenstruationTypeEnum.UNSPECIFIED
    }
