/*
 * Turns an hour and minute callback into a TimeChanged action and passes it to execute.
 */
package com.misano.feature.logging.singlemeddose

class TimeChangeHandler(
    private val execute:  (SingleDoseViewAction) -> Unit,
) : (Int, Int) -> Unit {
    override fun invoke(hour:Int, minute: Int) = execute(SingleDoseViewAction.TimeChanged(hour,minute))
}
