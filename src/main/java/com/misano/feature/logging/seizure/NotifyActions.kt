/*
 * One-off notifications for the seizure logging screen: a video-delete confirmation, or toasts
 * that each carry a ToasterType.
 */
package com.misano.feature.logging.seizure

import com.misano.library.toaster.ToasterType

internal sealed interface NotifyActions {
    data object ShowDeleteVideoConfirmation : NotifyActions
    data class ShowNewSeizureAdded(val toasterType: ToasterType) : NotifyActions
    data class ShowSuccess(val toasterType: ToasterType) : NotifyActions
}
