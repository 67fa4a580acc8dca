/*
 * Persists the chosen default seizure detail card type as its name string through the updater's
 * preference store, replacing the previous choice.
 */
package com.misano.feature.insights.insights.processor

import com.misano.feature.insights.insights.core.SeizureDetailCardType

suspend fun SettingsProcessor.updateSeizureDetailCardType(seizureDetailCardType: SeizureDetailCardType) {
    seizureDetailCardUpdater.preferenceStore.updateDefaultSeizureDetailCard(seizureDetailCardType.name)
}
