/*
 * Turns a date callback in epoch milliseconds into a DateChanged action passed to execute.
 */
package com.misano.feature.logging.medication.view

private class DateChangedHandler(private val execute: (MedicationViewAction) -> Unit) :
    (Long) -> Unit {
    override fun invoke(epochMillis: Long) = execute(MedicationViewAction.DateChanged(epochMillis))
}
