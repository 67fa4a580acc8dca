/*
 * Forwards a picked hour and minute to the executor as one UpdateTime action.
 */
package com.misano.feature.logging.journal

private class UpdateTimeAction(
    private val execute: (action: ViewAction) -> Unit
): (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {
        execute.invoke(ViewAction.UpdateTime(hour, minute))
    }
}
