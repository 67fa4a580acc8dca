/*
 * Declares one suspending call, awaitReady, that callers suspend on.
 */
package app.compat

interface Readiness {
    suspend fun awaitReady()
}
