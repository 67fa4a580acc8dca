/*
 * Declares a suspending source that answers query and process requests, exposes a shared DEFAULT
 * object, and creates Readiness runners.
 */
package app.compat

import request.ProcessRequest
import request.QueryRequest

interface SuspendingSource {
    suspend fun query(request: QueryRequest): Any?
    suspend fun process(request: ProcessRequest): Any?

    companion object {
        @JvmField
        val DEFAULT: SuspendingSourceDefaults = SuspendingSourceDefaults.INSTANCE
    }

    fun createRunner(): Readiness
}
