/*
 * Forwards a picked date, given as a Long, to the executor as UpdateDate.
 */
package com.misano.feature.logging.journal

private class UpdateDateAction(
    private val execute: (action: ViewAction) -> Unit
): (Long) -> Unit {
    override fun invoke(date: Long) {
        execute.invoke(ViewAction.UpdateDate(date))
    }
}
