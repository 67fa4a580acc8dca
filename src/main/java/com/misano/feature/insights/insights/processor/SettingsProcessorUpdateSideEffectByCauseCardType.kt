/*
 * Stores the default side-effect-by-cause card selection as the name of the given
 * SideEffectCauseEnum value in the preference store.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum

suspend fun SettingsProcessor.updateSideEffectByCauseCardType(sideEffectCause: SideEffectCauseEnum) {
    sideEffectCardUpdater.preferenceStore.updateDefaultSideEffectCauseCard(sideEffectCause.name)
}
