/*
 * Abstract reset step; subclasses implement the suspending await that callers wait on.
 */
package com.misano.library.medreminders

abstract class ReminderResetStep {

    abstract suspend fun await()

}
