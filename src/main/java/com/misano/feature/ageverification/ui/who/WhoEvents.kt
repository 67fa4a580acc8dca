package com.misano.feature.ageverification.ui.who

/** View event once "myself" passed the age rules: the user logs for themselves. */
data object LogMyselfEvent : ExportResult

/** View event once "someone else" passed the age rules: the user logs for a patient. */
data object LogPatientEvent : ExportResult

/** View event after the data export succeeded; the screen shows the exported toast. */
data object ShowExportedToastEvent : ExportResult

/** Sheets the view model asks for besides [InvalidRemediationSheet]. */
sealed interface AVModalEvent : SheetState {
    /** A patient under 13: a sheet that cannot be closed. */
    data object Dismiss : AVModalEvent
}

/** A caregiver under 18 outside an adult session: a sheet the user closes to choose again. */
data object AVThirdPartyDataFlowEvent : SheetState
