/*
 * Turns a date callback's Long value into a DateChanged action and passes it to execute.
 */
package com.misano.feature.logging.singlemeddose

class DateChangeHandler(
    private val execute:  (SingleDoseViewAction) -> Unit,
) : (Long) -> Unit {
    override fun invoke(time: Long) = execute(SingleDoseViewAction.DateChanged(time))
}
