/*
 * Returns the default side-effect-by-cause card selection from the flow's first emission, cast to
 * SideEffectCauseEnum, which throws on a mismatched type.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import kotlinx.coroutines.flow.first

suspend fun SettingsProcessor.retrieveSideEffectByCauseCardType(): SideEffectCauseEnum {
    return sideEffectCardSource.defaultSideEffectCauseCardFlow().first() as SideEffectCauseEnum
}
